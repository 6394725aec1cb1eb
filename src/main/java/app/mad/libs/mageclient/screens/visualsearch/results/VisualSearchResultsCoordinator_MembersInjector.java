/*
 * Sets the two injectable fields of an existing VisualSearchResultsCoordinator, the page
 * transition and the router service, from Providers it has held since construction. injectMembers
 * pulls one value from each provider and passes it to the static setters. The coordinator Factory
 * in the same package calls those same setters directly.
 */
package app.mad.libs.mageclient.screens.visualsearch.results;

import app.mad.libs.mageclient.framework.ui.RouterService;
import app.mad.libs.mageclient.screens.product.detail.transition.PDPTransition;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisualSearchResultsCoordinator_MembersInjector implements MembersInjector<VisualSearchResultsCoordinator> {
  private final Provider<PDPTransition> pdpTransitionProvider;

  private final Provider<RouterService> routerServiceProvider;

  public VisualSearchResultsCoordinator_MembersInjector(Provider<PDPTransition> pdpTransitionProvider,
      Provider<RouterService> routerServiceProvider) {
    this.pdpTransitionProvider = pdpTransitionProvider;
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<VisualSearchResultsCoordinator> create(
      Provider<PDPTransition> pdpTransitionProvider, Provider<RouterService> routerServiceProvider) {
    return new VisualSearchResultsCoordinator_MembersInjector(pdpTransitionProvider, routerServiceProvider);
  }

  /**
   * Values are fetched when this is called, so injecting the same coordinator twice overwrites
   * both fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(VisualSearchResultsCoordinator instance) {
    injectPdpTransition(instance, pdpTransitionProvider.get());
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * The field is assigned directly, so the coordinator must not declare it private. A null
   * argument is stored without any check.
   */
  public static void injectPdpTransition(VisualSearchResultsCoordinator instance,
      PDPTransition pdpTransition) {
    instance.pdpTransition = pdpTransition;
  }

  public static void injectRouterService(VisualSearchResultsCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}

/*
 * Builds VisualSearchResultsCoordinator objects for Dagger. get() calls the no-argument
 * constructor and then fills the page transition and router service fields, each from its own
 * Provider, through the members injector's static setters. Because the constructor runs before
 * either field is set, code inside it sees both fields as null.
 */
package app.mad.libs.mageclient.screens.visualsearch.results;

import app.mad.libs.mageclient.framework.ui.RouterService;
import app.mad.libs.mageclient.screens.product.detail.transition.PDPTransition;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisualSearchResultsCoordinator_Factory implements Factory<VisualSearchResultsCoordinator> {
  private final Provider<PDPTransition> pdpTransitionProvider;

  private final Provider<RouterService> routerServiceProvider;

  public VisualSearchResultsCoordinator_Factory(Provider<PDPTransition> pdpTransitionProvider,
      Provider<RouterService> routerServiceProvider) {
    this.pdpTransitionProvider = pdpTransitionProvider;
    this.routerServiceProvider = routerServiceProvider;
  }

  /**
   * Each call creates a new coordinator and asks both providers again. The transition is set
   * before the router service, so a failing router provider leaves a half-wired coordinator that
   * is never returned.
   */
  @Override
  public VisualSearchResultsCoordinator get() {
    VisualSearchResultsCoordinator instance = newInstance();
    VisualSearchResultsCoordinator_MembersInjector.injectPdpTransition(instance, pdpTransitionProvider.get());
    VisualSearchResultsCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static VisualSearchResultsCoordinator_Factory create(
      Provider<PDPTransition> pdpTransitionProvider, Provider<RouterService> routerServiceProvider) {
    return new VisualSearchResultsCoordinator_Factory(pdpTransitionProvider, routerServiceProvider);
  }

  public static VisualSearchResultsCoordinator newInstance() {
    return new VisualSearchResultsCoordinator();
  }
}

/*
 * Assigns a RouterService to the routerService field of a CheckoutProcessingCoordinator that
 * already exists. injectMembers reads the provider and passes the value to the static
 * injectRouterService, which the coordinator factory also calls after construction.
 */
package app.mad.libs.mageclient.screens.bag.processing.base;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutProcessingCoordinator_MembersInjector implements MembersInjector<CheckoutProcessingCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public CheckoutProcessingCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<CheckoutProcessingCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new CheckoutProcessingCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(CheckoutProcessingCoordinator instance) {
    // The provider is asked again on every call, so repeated injection can replace the stored
    // router service.
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(CheckoutProcessingCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}

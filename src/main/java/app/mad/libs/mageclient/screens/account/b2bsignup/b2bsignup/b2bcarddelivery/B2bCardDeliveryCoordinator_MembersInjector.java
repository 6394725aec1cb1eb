/*
 * Sets the routerService field on a B2bCardDeliveryCoordinator that already exists.
 * injectMembers() reads the stored provider once and passes the value to the static
 * injectRouterService(), which the coordinator factory also calls directly, so both creation paths
 * assign the field the same way.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bCardDeliveryCoordinator_MembersInjector
    implements MembersInjector<B2bCardDeliveryCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public B2bCardDeliveryCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<B2bCardDeliveryCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new B2bCardDeliveryCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(B2bCardDeliveryCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(B2bCardDeliveryCoordinator instance,
      RouterService routerService) {
    // Plain field write with no check, so a null argument leaves the coordinator with a null
    // routerService; the field cannot be private for this assignment to compile.
    instance.routerService = routerService;
  }
}

/*
 * Fills the routerService field of a BagPaymentCoordinator that has already been built.
 * injectMembers asks the stored provider for the value, while the static injectRouterService takes
 * a value the caller already holds.
 */
package app.mad.libs.mageclient.screens.bag.payment;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagPaymentCoordinator_MembersInjector implements MembersInjector<BagPaymentCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public BagPaymentCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<BagPaymentCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new BagPaymentCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(BagPaymentCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(BagPaymentCoordinator instance,
      RouterService routerService) {
    // Writes the field directly with no null check, so the field must be visible to this package.
    instance.routerService = routerService;
  }
}

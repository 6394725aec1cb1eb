/*
 * Sets routerService on a ScanToPayTransactionCoordinator that already exists. injectMembers reads
 * one value from the stored provider and forwards it to the static injectRouterService, the same
 * method ScanToPayTransactionCoordinator_Factory uses after constructing a coordinator.
 */
package app.mad.libs.mageclient.screens.scantopay.transaction;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanToPayTransactionCoordinator_MembersInjector implements MembersInjector<ScanToPayTransactionCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public ScanToPayTransactionCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<ScanToPayTransactionCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new ScanToPayTransactionCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(ScanToPayTransactionCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(ScanToPayTransactionCoordinator instance,
      RouterService routerService) {
    // A direct assignment to a non-private field, so calling it again replaces the earlier router
    // service.
    instance.routerService = routerService;
  }
}

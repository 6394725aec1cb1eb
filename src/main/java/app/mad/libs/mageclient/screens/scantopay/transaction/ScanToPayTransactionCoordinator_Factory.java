/*
 * Builds ScanToPayTransactionCoordinator objects for the transaction screen. get() creates one
 * with the no-argument constructor and then sets its routerService from the stored provider, using
 * the static setter of ScanToPayTransactionCoordinator_MembersInjector.
 */
package app.mad.libs.mageclient.screens.scantopay.transaction;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanToPayTransactionCoordinator_Factory implements Factory<ScanToPayTransactionCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public ScanToPayTransactionCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public ScanToPayTransactionCoordinator get() {
    ScanToPayTransactionCoordinator instance = newInstance();
    // The provider is queried on each get(), so each new coordinator gets the RouterService the
    // provider returns at that time rather than one cached in this factory.
    ScanToPayTransactionCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static ScanToPayTransactionCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new ScanToPayTransactionCoordinator_Factory(routerServiceProvider);
  }

  public static ScanToPayTransactionCoordinator newInstance() {
    return new ScanToPayTransactionCoordinator();
  }
}

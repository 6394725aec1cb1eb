/*
 * Creates VoucherHistoryCoordinator objects for dependency injection. get() builds a bare
 * coordinator, then hands it to the members injector's static injectRouterService() with a
 * RouterService taken from the stored provider. The static create() and newInstance() helpers let
 * wiring code get a factory, or a plain instance with no injection.
 */
package app.mad.libs.mageclient.screens.account.vas.voucherHistory;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherHistoryCoordinator_Factory implements Factory<VoucherHistoryCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public VoucherHistoryCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public VoucherHistoryCoordinator get() {
    VoucherHistoryCoordinator instance = newInstance();
    // The field is set only after the constructor returns, so code in the coordinator's
    // constructor cannot use routerService yet.
    VoucherHistoryCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static VoucherHistoryCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new VoucherHistoryCoordinator_Factory(routerServiceProvider);
  }

  /**
   * This only calls the constructor, so a caller that uses it directly must set routerService
   * itself.
   */
  public static VoucherHistoryCoordinator newInstance() {
    return new VoucherHistoryCoordinator();
  }
}

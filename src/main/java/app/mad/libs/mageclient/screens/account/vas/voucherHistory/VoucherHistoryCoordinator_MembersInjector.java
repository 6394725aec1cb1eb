/*
 * Fills the routerService field of a coordinator that already exists. injectMembers() takes one
 * RouterService from the provider it was built with and passes it to the static
 * injectRouterService(). The coordinator factory calls that same static method, so both paths
 * write the field the same way.
 */
package app.mad.libs.mageclient.screens.account.vas.voucherHistory;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherHistoryCoordinator_MembersInjector implements MembersInjector<VoucherHistoryCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public VoucherHistoryCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<VoucherHistoryCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new VoucherHistoryCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(VoucherHistoryCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * Plain field assignment, so the field must be visible from this package, and a second call
   * replaces the earlier value without any check.
   */
  public static void injectRouterService(VoucherHistoryCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}

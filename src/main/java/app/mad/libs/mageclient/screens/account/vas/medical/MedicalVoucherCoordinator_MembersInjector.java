/*
 * Fills the routerService field of a MedicalVoucherCoordinator that is already constructed, either
 * from the held provider through injectMembers() or directly through the static
 * injectRouterService(), which the coordinator factory also calls.
 */
package app.mad.libs.mageclient.screens.account.vas.medical;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedicalVoucherCoordinator_MembersInjector implements MembersInjector<MedicalVoucherCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public MedicalVoucherCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<MedicalVoucherCoordinator> create(Provider<RouterService> routerServiceProvider) {
    return new MedicalVoucherCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(MedicalVoucherCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * A plain field write that replaces any value already set and stores null as is; the field must
   * stay visible within this package for the assignment to compile.
   */
  public static void injectRouterService(MedicalVoucherCoordinator instance, RouterService routerService) {
    instance.routerService = routerService;
  }
}

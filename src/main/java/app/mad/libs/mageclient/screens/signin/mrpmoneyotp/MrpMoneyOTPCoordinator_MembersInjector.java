/*
 * Sets the routerService field of an MrpMoneyOTPCoordinator that already exists. injectMembers
 * takes the value from the held provider, while the static helper takes it as an argument and is
 * also called by the coordinator factory.
 */
package app.mad.libs.mageclient.screens.signin.mrpmoneyotp;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyOTPCoordinator_MembersInjector implements MembersInjector<MrpMoneyOTPCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public MrpMoneyOTPCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<MrpMoneyOTPCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new MrpMoneyOTPCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(MrpMoneyOTPCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(MrpMoneyOTPCoordinator instance,
      RouterService routerService) {
    // Because this is a direct field write, routerService must stay non-private within this
    // package. A null argument is stored without any check.
    instance.routerService = routerService;
  }
}

/*
 * Sets the routerService field on a ForgotPasswordCoordinator that already exists. injectMembers
 * fetches a value from the provider and hands it to the static injectRouterService, which the
 * factory also calls directly, so both paths write the field the same way.
 */
package app.mad.libs.mageclient.screens.signin.forgotpassword;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordCoordinator_MembersInjector implements MembersInjector<ForgotPasswordCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public ForgotPasswordCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<ForgotPasswordCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new ForgotPasswordCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * Writes straight into the coordinator's field with no null check, so whatever is passed, null
   * included, is stored as given.
   */
  public static void injectRouterService(ForgotPasswordCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}

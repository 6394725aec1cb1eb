/*
 * Builds ResetPasswordCoordinator objects for Dagger. get() calls the no-argument constructor,
 * then sets routerService from the provider through ResetPasswordCoordinator_MembersInjector's
 * static setter, so building a coordinator and injecting one later assign the field the same way.
 */
package app.mad.libs.mageclient.screens.signin.resetpassword;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordCoordinator_Factory implements Factory<ResetPasswordCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public ResetPasswordCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public ResetPasswordCoordinator get() {
    // The service is set only after the constructor returns, so the constructor cannot rely on
    // routerService.
    ResetPasswordCoordinator instance = newInstance();
    ResetPasswordCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static ResetPasswordCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new ResetPasswordCoordinator_Factory(routerServiceProvider);
  }

  public static ResetPasswordCoordinator newInstance() {
    return new ResetPasswordCoordinator();
  }
}

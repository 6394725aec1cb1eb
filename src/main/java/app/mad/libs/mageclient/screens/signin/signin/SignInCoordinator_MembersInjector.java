/*
 * Sets routerService on a SignInCoordinator that already exists. Each injectMembers call takes one
 * RouterService from the provider and writes it through the static injectRouterService.
 */
package app.mad.libs.mageclient.screens.signin.signin;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInCoordinator_MembersInjector implements MembersInjector<SignInCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public SignInCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<SignInCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new SignInCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(SignInCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(SignInCoordinator instance, RouterService routerService) {
    // This is a direct write with no null check, so the field must be accessible from this
    // package, and repeat calls replace the previous service.
    instance.routerService = routerService;
  }
}

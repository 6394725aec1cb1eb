/*
 * Sets routerService on a ResetPasswordCoordinator that already exists. injectMembers asks the
 * provider for one RouterService on each call and passes it to the static injectRouterService,
 * which the coordinator factory's get() also calls after construction.
 */
package app.mad.libs.mageclient.screens.signin.resetpassword;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordCoordinator_MembersInjector implements MembersInjector<ResetPasswordCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public ResetPasswordCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<ResetPasswordCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new ResetPasswordCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(ResetPasswordCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(ResetPasswordCoordinator instance,
      RouterService routerService) {
    // This is a direct field write, so routerService must be accessible from this package; a
    // repeat call replaces the earlier service.
    instance.routerService = routerService;
  }
}

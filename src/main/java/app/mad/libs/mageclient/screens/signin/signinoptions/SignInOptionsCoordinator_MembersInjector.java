/*
 * Sets the routerService field of a SignInOptionsCoordinator that has already been constructed.
 * injectMembers asks the provider for a RouterService on each call. The static injectRouterService
 * lets the factory assign a value it already holds, so both paths write the field the same way.
 */
package app.mad.libs.mageclient.screens.signin.signinoptions;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInOptionsCoordinator_MembersInjector implements MembersInjector<SignInOptionsCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public SignInOptionsCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<SignInOptionsCoordinator> create(Provider<RouterService> routerServiceProvider) {
    return new SignInOptionsCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(SignInOptionsCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(SignInOptionsCoordinator instance,
      RouterService routerService) {
    // A plain field write, so a second call replaces the service stored by the first.
    instance.routerService = routerService;
  }
}

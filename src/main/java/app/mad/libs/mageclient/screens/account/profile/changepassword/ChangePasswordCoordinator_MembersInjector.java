/*
 * Sets the routerService field of an existing ChangePasswordCoordinator in one of two ways.
 * injectMembers looks the router up through the stored provider. The static injectRouterService
 * takes the router as an argument, and ChangePasswordCoordinator_Factory also calls it.
 */
package app.mad.libs.mageclient.screens.account.profile.changepassword;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordCoordinator_MembersInjector implements MembersInjector<ChangePasswordCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public ChangePasswordCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<ChangePasswordCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new ChangePasswordCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(ChangePasswordCoordinator instance) {
    // The provider is asked on every call, so injecting the same coordinator twice can replace its
    // router with a different instance when the provider is unscoped.
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(ChangePasswordCoordinator instance,
      RouterService routerService) {
    // This is a direct field write, which compiles only because routerService is not private. Any
    // router set earlier is overwritten.
    instance.routerService = routerService;
  }
}

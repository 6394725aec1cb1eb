/*
 * Sets the routerService field of a UserDetailsCoordinator that already exists, in one of two
 * ways. injectMembers draws a value from the held provider. The static injectRouterService takes a
 * value the caller already has, and the factory calls it directly.
 */
package app.mad.libs.mageclient.screens.account.profile.userdetails;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailsCoordinator_MembersInjector
    implements MembersInjector<UserDetailsCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public UserDetailsCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<UserDetailsCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new UserDetailsCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(UserDetailsCoordinator instance) {
    // Each call draws again from the provider, so injecting the same coordinator twice can replace
    // its router service.
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * Injects the routerService property.
   */
  public static void injectRouterService(UserDetailsCoordinator instance,
      RouterService routerService) {
    // Writes the field directly, so the field must be reachable from this package; a null argument
    // is stored as given.
    instance.routerService = routerService;
  }
}

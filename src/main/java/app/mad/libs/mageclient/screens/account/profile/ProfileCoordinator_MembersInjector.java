/*
 * Sets the routerService field on a ProfileCoordinator that already exists. injectMembers takes
 * the value from the held provider. The static injectRouterService is the single setter, and
 * ProfileCoordinator_Factory also calls it after it constructs a coordinator.
 */
package app.mad.libs.mageclient.screens.account.profile;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileCoordinator_MembersInjector implements MembersInjector<ProfileCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public ProfileCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<ProfileCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new ProfileCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(ProfileCoordinator instance) {
    // The provider is queried on each call, so injecting the same coordinator twice stores
    // whatever the provider returns the second time.
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null argument is stored as is.
   */
  public static void injectRouterService(ProfileCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}

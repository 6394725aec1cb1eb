/*
 * Builds a ProfileCoordinator for Dagger: get constructs a coordinator with its no-argument
 * constructor, then fills its routerService field through ProfileCoordinator_MembersInjector
 * before returning it.
 */
package app.mad.libs.mageclient.screens.account.profile;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileCoordinator_Factory implements Factory<ProfileCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public ProfileCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public ProfileCoordinator get() {
    // The provider is asked again on every get call, so the provider's scope decides whether
    // coordinators share one RouterService.
    ProfileCoordinator instance = newInstance();
    ProfileCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static ProfileCoordinator_Factory create(Provider<RouterService> routerServiceProvider) {
    return new ProfileCoordinator_Factory(routerServiceProvider);
  }

  /**
   * Leaves routerService unset, so a coordinator made here must be injected before use.
   */
  public static ProfileCoordinator newInstance() {
    return new ProfileCoordinator();
  }
}

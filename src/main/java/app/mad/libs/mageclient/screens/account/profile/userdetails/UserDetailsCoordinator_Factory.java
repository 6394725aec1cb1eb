/*
 * Builds UserDetailsCoordinator objects for Dagger. get() first makes a coordinator with its
 * no-argument constructor, then sets its routerService field through the members injector, so each
 * call returns a new coordinator holding whatever router service the provider returns on that
 * call.
 */
package app.mad.libs.mageclient.screens.account.profile.userdetails;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDetailsCoordinator_Factory implements Factory<UserDetailsCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public UserDetailsCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public UserDetailsCoordinator get() {
    // The field is set only after construction, so the coordinator's constructor still sees
    // routerService unset.
    UserDetailsCoordinator instance = newInstance();
    UserDetailsCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static UserDetailsCoordinator_Factory create(Provider<RouterService> routerServiceProvider) {
    return new UserDetailsCoordinator_Factory(routerServiceProvider);
  }

  public static UserDetailsCoordinator newInstance() {
    return new UserDetailsCoordinator();
  }
}

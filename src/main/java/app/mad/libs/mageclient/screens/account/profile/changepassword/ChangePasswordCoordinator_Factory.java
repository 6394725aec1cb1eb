/*
 * Supplies ChangePasswordCoordinator instances to Dagger: get() builds one with the no-argument
 * constructor and then sets its routerService field from the stored provider.
 */
package app.mad.libs.mageclient.screens.account.profile.changepassword;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordCoordinator_Factory implements Factory<ChangePasswordCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public ChangePasswordCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public ChangePasswordCoordinator get() {
    ChangePasswordCoordinator instance = newInstance();
    // Injection has to follow construction because the coordinator takes no constructor arguments.
    // Each get() asks the provider again, so whether coordinators share one router depends on the
    // provider's scope.
    ChangePasswordCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static ChangePasswordCoordinator_Factory create(Provider<RouterService> routerServiceProvider) {
    return new ChangePasswordCoordinator_Factory(routerServiceProvider);
  }

  public static ChangePasswordCoordinator newInstance() {
    return new ChangePasswordCoordinator();
  }
}

/*
 * Sets the routerService field of a RegisterCoordinator that already exists. injectMembers draws
 * one RouterService from the stored provider per call and hands it to the static
 * injectRouterService. RegisterCoordinator_Factory.get() also calls that method directly, so both
 * routes assign the field the same way.
 */
package app.mad.libs.mageclient.screens.signin.register;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterCoordinator_MembersInjector implements MembersInjector<RegisterCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public RegisterCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<RegisterCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new RegisterCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(RegisterCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(RegisterCoordinator instance,
      RouterService routerService) {
    // This is a plain field write, so routerService must be visible to this package. A null
    // argument is stored as it is, and any earlier value is replaced.
    instance.routerService = routerService;
  }
}

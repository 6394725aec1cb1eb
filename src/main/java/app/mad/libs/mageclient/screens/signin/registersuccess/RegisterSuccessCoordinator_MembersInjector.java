/*
 * Sets routerService on a RegisterSuccessCoordinator that was created elsewhere. injectMembers
 * draws one RouterService from the provider per call and passes it to the static
 * injectRouterService. RegisterSuccessCoordinator_Factory.get() uses that same method, so both
 * routes assign the field identically.
 */
package app.mad.libs.mageclient.screens.signin.registersuccess;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterSuccessCoordinator_MembersInjector implements MembersInjector<RegisterSuccessCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public RegisterSuccessCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<RegisterSuccessCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new RegisterSuccessCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(RegisterSuccessCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(RegisterSuccessCoordinator instance,
      RouterService routerService) {
    // This is a direct field write. It replaces any earlier value and accepts null without a
    // check.
    instance.routerService = routerService;
  }
}

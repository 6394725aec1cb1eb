/*
 * Builds SignInOptionsCoordinator objects: get() calls the no-argument constructor, then sets the
 * routerService field through SignInOptionsCoordinator_MembersInjector. create and the constructor
 * only store the provider.
 */
package app.mad.libs.mageclient.screens.signin.signinoptions;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInOptionsCoordinator_Factory implements Factory<SignInOptionsCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public SignInOptionsCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public SignInOptionsCoordinator get() {
    SignInOptionsCoordinator instance = newInstance();
    // A RouterService is requested on every get() call, after construction, so each new
    // coordinator receives whatever the provider returns at that moment.
    SignInOptionsCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static SignInOptionsCoordinator_Factory create(Provider<RouterService> routerServiceProvider) {
    return new SignInOptionsCoordinator_Factory(routerServiceProvider);
  }

  public static SignInOptionsCoordinator newInstance() {
    return new SignInOptionsCoordinator();
  }
}

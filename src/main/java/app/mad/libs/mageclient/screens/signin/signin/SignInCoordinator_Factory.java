/*
 * Builds SignInCoordinator objects. get() calls the no-argument constructor, then sets
 * routerService from the provider through SignInCoordinator_MembersInjector's static setter, so
 * construction and later injection assign the field identically.
 */
package app.mad.libs.mageclient.screens.signin.signin;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInCoordinator_Factory implements Factory<SignInCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public SignInCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public SignInCoordinator get() {
    // The constructor runs before routerService is injected.
    SignInCoordinator instance = newInstance();
    SignInCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  /**
   * create() only stores the provider; no RouterService is requested until get() is called.
   */
  public static SignInCoordinator_Factory create(Provider<RouterService> routerServiceProvider) {
    return new SignInCoordinator_Factory(routerServiceProvider);
  }

  public static SignInCoordinator newInstance() {
    return new SignInCoordinator();
  }
}

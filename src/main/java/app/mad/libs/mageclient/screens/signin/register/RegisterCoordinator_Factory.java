/*
 * Builds a new RegisterCoordinator on each get(). The no-argument constructor runs first, then the
 * RouterService from the provider is written into the coordinator's routerService field through
 * the members injector. The coordinator holds whatever that provider returned at the moment of the
 * call.
 */
package app.mad.libs.mageclient.screens.signin.register;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterCoordinator_Factory implements Factory<RegisterCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public RegisterCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public RegisterCoordinator get() {
    RegisterCoordinator instance = newInstance();
    // Injection happens after construction, so this RouterService is not yet set while the
    // constructor runs.
    RegisterCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static RegisterCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    // Only stores the provider. No RouterService is requested until get() is called.
    return new RegisterCoordinator_Factory(routerServiceProvider);
  }

  public static RegisterCoordinator newInstance() {
    return new RegisterCoordinator();
  }
}

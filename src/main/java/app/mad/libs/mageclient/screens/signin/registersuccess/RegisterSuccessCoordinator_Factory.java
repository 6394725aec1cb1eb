/*
 * Produces a new RegisterSuccessCoordinator on each get(). The no-argument constructor runs first,
 * then the RouterService obtained from the provider is written into its routerService field. This
 * follows the same pattern as RegisterCoordinator_Factory, with the same single dependency.
 */
package app.mad.libs.mageclient.screens.signin.registersuccess;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterSuccessCoordinator_Factory implements Factory<RegisterSuccessCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public RegisterSuccessCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public RegisterSuccessCoordinator get() {
    RegisterSuccessCoordinator instance = newInstance();
    // The coordinator is constructed before this injection, so its constructor runs while
    // routerService is still unset.
    RegisterSuccessCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static RegisterSuccessCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    // Only stores the provider. No RouterService is requested until get() is called.
    return new RegisterSuccessCoordinator_Factory(routerServiceProvider);
  }

  public static RegisterSuccessCoordinator newInstance() {
    return new RegisterSuccessCoordinator();
  }
}

/*
 * Builds a ForgotPasswordCoordinator for Dagger's object graph. get() creates a bare instance
 * through newInstance() and then sets its routerService field through the members injector,
 * pulling a value from the stored provider on each call.
 */
package app.mad.libs.mageclient.screens.signin.forgotpassword;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordCoordinator_Factory implements Factory<ForgotPasswordCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public ForgotPasswordCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  /**
   * The field is set after construction, so routerService is still unset while the coordinator's
   * constructor runs. Each call makes a new coordinator and asks the provider once.
   */
  @Override
  public ForgotPasswordCoordinator get() {
    ForgotPasswordCoordinator instance = newInstance();
    ForgotPasswordCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static ForgotPasswordCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new ForgotPasswordCoordinator_Factory(routerServiceProvider);
  }

  public static ForgotPasswordCoordinator newInstance() {
    return new ForgotPasswordCoordinator();
  }
}

/*
 * Creates a ForgotPasswordSentCoordinator for Dagger with a no-argument constructor, then sets its
 * routerService field from the stored RouterService provider. These are the same steps used for
 * the forgot-password coordinator in the sibling package.
 */
package app.mad.libs.mageclient.screens.signin.forgotpasswordsent;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordSentCoordinator_Factory implements
    Factory<ForgotPasswordSentCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public ForgotPasswordSentCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  /**
   * Each call yields a fresh coordinator and one provider lookup. routerService is still unset
   * while the constructor runs.
   */
  @Override
  public ForgotPasswordSentCoordinator get() {
    ForgotPasswordSentCoordinator instance = newInstance();
    ForgotPasswordSentCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static ForgotPasswordSentCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new ForgotPasswordSentCoordinator_Factory(routerServiceProvider);
  }

  public static ForgotPasswordSentCoordinator newInstance() {
    return new ForgotPasswordSentCoordinator();
  }
}

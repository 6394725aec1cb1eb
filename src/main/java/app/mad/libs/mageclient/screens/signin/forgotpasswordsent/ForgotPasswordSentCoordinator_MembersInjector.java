/*
 * Writes a RouterService into the routerService field of an already built
 * ForgotPasswordSentCoordinator. injectMembers takes one value from the provider per call and
 * routes it through injectRouterService, which the coordinator factory also calls, so both
 * creation paths set the field alike.
 */
package app.mad.libs.mageclient.screens.signin.forgotpasswordsent;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordSentCoordinator_MembersInjector implements
    MembersInjector<ForgotPasswordSentCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public ForgotPasswordSentCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<ForgotPasswordSentCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new ForgotPasswordSentCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordSentCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * Direct field assignment with no checks; a second call simply replaces the earlier value.
   */
  public static void injectRouterService(ForgotPasswordSentCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}

/*
 * Sets the router field of an existing ForgotPasswordSentViewModel. injectMembers asks the
 * provider for one ForgotPasswordSentRouter and passes it to injectRouter, the same setter the
 * view model factory calls after construction.
 */
package app.mad.libs.mageclient.screens.signin.forgotpasswordsent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordSentViewModel_MembersInjector implements
    MembersInjector<ForgotPasswordSentViewModel> {
  private final Provider<ForgotPasswordSentRouter> routerProvider;

  public ForgotPasswordSentViewModel_MembersInjector(
      Provider<ForgotPasswordSentRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<ForgotPasswordSentViewModel> create(
      Provider<ForgotPasswordSentRouter> routerProvider) {
    return new ForgotPasswordSentViewModel_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordSentViewModel instance) {
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Bare field write with no checks; repeating it replaces the earlier router.
   */
  public static void injectRouter(ForgotPasswordSentViewModel instance,
      ForgotPasswordSentRouter router) {
    instance.router = router;
  }
}

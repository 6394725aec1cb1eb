/*
 * Builds a ForgotPasswordSentViewModel by calling its no-argument constructor, then sets its
 * router field from the stored ForgotPasswordSentRouter provider.
 */
package app.mad.libs.mageclient.screens.signin.forgotpasswordsent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordSentViewModel_Factory implements Factory<ForgotPasswordSentViewModel> {
  private final Provider<ForgotPasswordSentRouter> routerProvider;

  public ForgotPasswordSentViewModel_Factory(Provider<ForgotPasswordSentRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  /**
   * One router lookup is made per call. The router is still unset while the view model's
   * constructor runs, and if the provider throws, no instance is returned.
   */
  @Override
  public ForgotPasswordSentViewModel get() {
    ForgotPasswordSentViewModel instance = newInstance();
    ForgotPasswordSentViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  public static ForgotPasswordSentViewModel_Factory create(
      Provider<ForgotPasswordSentRouter> routerProvider) {
    return new ForgotPasswordSentViewModel_Factory(routerProvider);
  }

  public static ForgotPasswordSentViewModel newInstance() {
    return new ForgotPasswordSentViewModel();
  }
}

/*
 * Builds a ForgotPasswordSentRouter for Dagger. get() constructs it, then puts a
 * ForgotPasswordSentCoordinator from the stored provider into the router's coordinatorForgot field
 * through the members injector's static setter.
 */
package app.mad.libs.mageclient.screens.signin.forgotpasswordsent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordSentRouter_Factory implements
    Factory<ForgotPasswordSentRouter> {
  private final Provider<ForgotPasswordSentCoordinator> coordinatorForgotProvider;

  public ForgotPasswordSentRouter_Factory(
      Provider<ForgotPasswordSentCoordinator> coordinatorForgotProvider) {
    this.coordinatorForgotProvider = coordinatorForgotProvider;
  }

  /**
   * The coordinator is fetched once per call and set after construction, so the router's
   * constructor cannot use coordinatorForgot.
   */
  @Override
  public ForgotPasswordSentRouter get() {
    ForgotPasswordSentRouter instance = newInstance();
    ForgotPasswordSentRouter_MembersInjector.injectCoordinatorForgot(instance, coordinatorForgotProvider.get());
    return instance;
  }

  public static ForgotPasswordSentRouter_Factory create(
      Provider<ForgotPasswordSentCoordinator> coordinatorForgotProvider) {
    return new ForgotPasswordSentRouter_Factory(coordinatorForgotProvider);
  }

  public static ForgotPasswordSentRouter newInstance() {
    return new ForgotPasswordSentRouter();
  }
}

/*
 * Builds a ForgotPasswordRouter for Dagger. get() constructs it with no arguments, then fills its
 * coordinator field with a ForgotPasswordCoordinator pulled from the stored provider through the
 * members injector's static setter.
 */
package app.mad.libs.mageclient.screens.signin.forgotpassword;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordRouter_Factory implements
    Factory<ForgotPasswordRouter> {
  private final Provider<ForgotPasswordCoordinator> coordinatorProvider;

  public ForgotPasswordRouter_Factory(
      Provider<ForgotPasswordCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * One coordinator is requested per call, after construction, so the router's constructor runs
   * before coordinator is set.
   */
  @Override
  public ForgotPasswordRouter get() {
    ForgotPasswordRouter instance = newInstance();
    ForgotPasswordRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static ForgotPasswordRouter_Factory create(
      Provider<ForgotPasswordCoordinator> coordinatorProvider) {
    return new ForgotPasswordRouter_Factory(coordinatorProvider);
  }

  public static ForgotPasswordRouter newInstance() {
    return new ForgotPasswordRouter();
  }
}

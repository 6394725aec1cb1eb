/*
 * Fills the coordinator field of a ForgotPasswordRouter that already exists. injectMembers pulls
 * one coordinator from the provider and delegates to the static injectCoordinator, the same setter
 * the router factory calls.
 */
package app.mad.libs.mageclient.screens.signin.forgotpassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordRouter_MembersInjector implements
    MembersInjector<ForgotPasswordRouter> {
  private final Provider<ForgotPasswordCoordinator> coordinatorProvider;

  public ForgotPasswordRouter_MembersInjector(
      Provider<ForgotPasswordCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<ForgotPasswordRouter> create(
      Provider<ForgotPasswordCoordinator> coordinatorProvider) {
    return new ForgotPasswordRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Plain field assignment with no null check, so whatever the caller passes, null included,
   * becomes the router's coordinator.
   */
  public static void injectCoordinator(ForgotPasswordRouter instance,
      ForgotPasswordCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}

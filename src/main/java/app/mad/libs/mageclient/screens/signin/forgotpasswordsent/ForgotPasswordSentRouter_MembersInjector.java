/*
 * Fills the coordinatorForgot field of an existing ForgotPasswordSentRouter. injectMembers pulls
 * one coordinator from the provider and calls injectCoordinatorForgot, the setter the router
 * factory also uses after construction.
 */
package app.mad.libs.mageclient.screens.signin.forgotpasswordsent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordSentRouter_MembersInjector implements
    MembersInjector<ForgotPasswordSentRouter> {
  private final Provider<ForgotPasswordSentCoordinator> coordinatorForgotProvider;

  public ForgotPasswordSentRouter_MembersInjector(
      Provider<ForgotPasswordSentCoordinator> coordinatorForgotProvider) {
    this.coordinatorForgotProvider = coordinatorForgotProvider;
  }

  public static MembersInjector<ForgotPasswordSentRouter> create(
      Provider<ForgotPasswordSentCoordinator> coordinatorForgotProvider) {
    return new ForgotPasswordSentRouter_MembersInjector(coordinatorForgotProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordSentRouter instance) {
    injectCoordinatorForgot(instance, coordinatorForgotProvider.get());
  }

  /**
   * Plain assignment with no null check; calling it again overwrites the earlier coordinator.
   */
  public static void injectCoordinatorForgot(ForgotPasswordSentRouter instance,
      ForgotPasswordSentCoordinator coordinatorForgot) {
    instance.coordinatorForgot = coordinatorForgot;
  }
}

/*
 * Fills the coordinator field of an existing ResetPasswordRouter. injectMembers pulls one
 * ResetPasswordCoordinator from the provider per call, and the static injectCoordinator does the
 * write; the router factory reuses that same setter.
 */
package app.mad.libs.mageclient.screens.signin.resetpassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordRouter_MembersInjector implements MembersInjector<ResetPasswordRouter> {
  private final Provider<ResetPasswordCoordinator> coordinatorProvider;

  public ResetPasswordRouter_MembersInjector(
      Provider<ResetPasswordCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<ResetPasswordRouter> create(
      Provider<ResetPasswordCoordinator> coordinatorProvider) {
    return new ResetPasswordRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(ResetPasswordRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(ResetPasswordRouter instance,
      ResetPasswordCoordinator coordinator) {
    // This is a plain assignment with no null check, so calling it twice replaces the earlier
    // coordinator.
    instance.coordinator = coordinator;
  }
}

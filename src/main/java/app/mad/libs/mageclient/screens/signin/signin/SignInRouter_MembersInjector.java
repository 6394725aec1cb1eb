/*
 * Writes a SignInCoordinator from the provider into the coordinator field of an existing
 * SignInRouter. The static injectCoordinator performs the assignment and is shared with
 * SignInRouter_Factory.
 */
package app.mad.libs.mageclient.screens.signin.signin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInRouter_MembersInjector implements MembersInjector<SignInRouter> {
  private final Provider<SignInCoordinator> coordinatorProvider;

  public SignInRouter_MembersInjector(Provider<SignInCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<SignInRouter> create(
      Provider<SignInCoordinator> coordinatorProvider) {
    return new SignInRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(SignInRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(SignInRouter instance, SignInCoordinator coordinator) {
    // This is a plain assignment: null is stored as is, and a later call overwrites the earlier
    // value.
    instance.coordinator = coordinator;
  }
}

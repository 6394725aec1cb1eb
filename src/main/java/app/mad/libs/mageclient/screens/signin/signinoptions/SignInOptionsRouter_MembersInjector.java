/*
 * Writes a SignInOptionsCoordinator into the coordinator field of an existing SignInOptionsRouter.
 * injectMembers fetches the coordinator from the stored provider each time it runs. The static
 * injectCoordinator performs the same assignment and is what SignInOptionsRouter_Factory.get
 * calls, so factory-built and later-injected routers get the field set identically.
 */
package app.mad.libs.mageclient.screens.signin.signinoptions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInOptionsRouter_MembersInjector implements MembersInjector<SignInOptionsRouter> {
  private final Provider<SignInOptionsCoordinator> coordinatorProvider;

  public SignInOptionsRouter_MembersInjector(
      Provider<SignInOptionsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<SignInOptionsRouter> create(
      Provider<SignInOptionsCoordinator> coordinatorProvider) {
    return new SignInOptionsRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(SignInOptionsRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(SignInOptionsRouter instance,
      SignInOptionsCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}

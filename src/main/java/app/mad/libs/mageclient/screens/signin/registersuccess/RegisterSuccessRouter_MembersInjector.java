/*
 * Assigns the coordinator of a RegisterSuccessRouter that already exists. Each injectMembers call
 * obtains one coordinator from the provider and hands it to the static injectCoordinator.
 * RegisterSuccessRouter_Factory also uses that method right after construction, so both paths set
 * the field the same way.
 */
package app.mad.libs.mageclient.screens.signin.registersuccess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterSuccessRouter_MembersInjector implements MembersInjector<RegisterSuccessRouter> {
  private final Provider<RegisterSuccessCoordinator> coordinatorProvider;

  public RegisterSuccessRouter_MembersInjector(
      Provider<RegisterSuccessCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<RegisterSuccessRouter> create(
      Provider<RegisterSuccessCoordinator> coordinatorProvider) {
    return new RegisterSuccessRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(RegisterSuccessRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(RegisterSuccessRouter instance,
      RegisterSuccessCoordinator coordinator) {
    // There is no null check, and injecting again overwrites the router's current coordinator.
    instance.coordinator = coordinator;
  }
}

/*
 * Sets the coordinator field on a RegisterRouter that already exists. injectMembers fetches one
 * coordinator from the provider for each call. If the provider is not scoped, injecting the same
 * router twice replaces its coordinator with a second instance.
 */
package app.mad.libs.mageclient.screens.signin.register;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterRouter_MembersInjector implements MembersInjector<RegisterRouter> {
  private final Provider<RegisterCoordinator> coordinatorProvider;

  public RegisterRouter_MembersInjector(Provider<RegisterCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<RegisterRouter> create(
      Provider<RegisterCoordinator> coordinatorProvider) {
    return new RegisterRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(RegisterRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(RegisterRouter instance,
      RegisterCoordinator coordinator) {
    // This is a plain assignment with no null check, and the field must be at least
    // package-visible.
    instance.coordinator = coordinator;
  }
}

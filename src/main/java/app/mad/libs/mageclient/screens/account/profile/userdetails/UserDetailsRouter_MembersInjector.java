/*
 * Sets the coordinator field of a UserDetailsRouter that already exists. injectMembers draws a
 * coordinator from the held provider and passes it to the static injectCoordinator, which the
 * factory also calls directly.
 */
package app.mad.libs.mageclient.screens.account.profile.userdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailsRouter_MembersInjector
    implements MembersInjector<UserDetailsRouter> {
  private final Provider<UserDetailsCoordinator> coordinatorProvider;

  public UserDetailsRouter_MembersInjector(Provider<UserDetailsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<UserDetailsRouter> create(
      Provider<UserDetailsCoordinator> coordinatorProvider) {
    return new UserDetailsRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(UserDetailsRouter instance) {
    // A fresh value is drawn on every call, so injecting twice can swap the router's coordinator.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Injects the coordinator property.
   */
  public static void injectCoordinator(UserDetailsRouter instance,
      UserDetailsCoordinator coordinator) {
    // Plain field write with no checks; null is stored as given, and any earlier value is
    // replaced.
    instance.coordinator = coordinator;
  }
}

/*
 * Gives an existing ProfileRouter its coordinator field. injectMembers fetches the value from the
 * held provider each time it runs. The static injectCoordinator is the shared setter that
 * ProfileRouter_Factory also uses right after it constructs a router.
 */
package app.mad.libs.mageclient.screens.account.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileRouter_MembersInjector implements MembersInjector<ProfileRouter> {
  private final Provider<ProfileCoordinator> coordinatorProvider;

  public ProfileRouter_MembersInjector(Provider<ProfileCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<ProfileRouter> create(
      Provider<ProfileCoordinator> coordinatorProvider) {
    return new ProfileRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(ProfileRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * A second call replaces any coordinator set earlier, and a null argument is stored without a
   * check.
   */
  public static void injectCoordinator(ProfileRouter instance, ProfileCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}

/*
 * Sets the coordinator field of a SettingsRouter that already exists. injectMembers draws a
 * coordinator from the held provider and passes it to the static injectCoordinator, which the
 * factory also calls directly.
 */
package app.mad.libs.mageclient.screens.account.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsRouter_MembersInjector implements MembersInjector<SettingsRouter> {
  private final Provider<SettingsCoordinator> coordinatorProvider;

  public SettingsRouter_MembersInjector(Provider<SettingsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<SettingsRouter> create(
      Provider<SettingsCoordinator> coordinatorProvider) {
    return new SettingsRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(SettingsRouter instance) {
    // A fresh value is drawn per call, so injecting twice can replace the coordinator.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Injects the coordinator property.
   */
  public static void injectCoordinator(SettingsRouter instance,
      SettingsCoordinator coordinator) {
    // Plain field write; null is stored as given, and any earlier value is replaced.
    instance.coordinator = coordinator;
  }
}

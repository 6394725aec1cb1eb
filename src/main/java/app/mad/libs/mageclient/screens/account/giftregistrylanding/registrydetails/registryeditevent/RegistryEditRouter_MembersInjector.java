/*
 * Assigns the coordinator field of an existing RegistryEditRouter. injectMembers pulls one
 * RegistryEditCoordinator from the held provider and passes it to injectCoordinator. The router
 * factory calls that same setter after construction.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistryEditRouter_MembersInjector implements MembersInjector<RegistryEditRouter> {
  private final Provider<RegistryEditCoordinator> coordinatorProvider;

  public RegistryEditRouter_MembersInjector(Provider<RegistryEditCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<RegistryEditRouter> create(
      Provider<RegistryEditCoordinator> coordinatorProvider) {
    return new RegistryEditRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(RegistryEditRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * A direct field write with no check. It replaces any earlier coordinator and accepts null, so
   * the router only has a usable coordinator once this has run.
   */
  public static void injectCoordinator(RegistryEditRouter instance,
      RegistryEditCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}

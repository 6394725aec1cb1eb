/*
 * Sets the coordinator field of an existing RegistrySummaryRouter from a held Provider.
 * RegistrySummaryRouter_Factory calls the static injectCoordinator directly after construction.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registrysummary;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrySummaryRouter_MembersInjector implements MembersInjector<RegistrySummaryRouter> {
  private final Provider<RegistrySummaryCoordinator> coordinatorProvider;

  public RegistrySummaryRouter_MembersInjector(
      Provider<RegistrySummaryCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<RegistrySummaryRouter> create(
      Provider<RegistrySummaryCoordinator> coordinatorProvider) {
    return new RegistrySummaryRouter_MembersInjector(coordinatorProvider);
  }

  /**
   * One provider lookup per call; a second call overwrites the coordinator already set.
   */
  @Override
  public void injectMembers(RegistrySummaryRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Assigns without checks, so a null coordinator is stored as given.
   */
  public static void injectCoordinator(RegistrySummaryRouter instance,
      RegistrySummaryCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}

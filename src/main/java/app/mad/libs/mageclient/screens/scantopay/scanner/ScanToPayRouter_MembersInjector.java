/*
 * Sets the coordinator field on a ScanToPayRouter after it is constructed. injectMembers fetches
 * the coordinator from the stored provider and passes it to the static injectCoordinator, which
 * ScanToPayRouter_Factory also uses.
 */
package app.mad.libs.mageclient.screens.scantopay.scanner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanToPayRouter_MembersInjector implements MembersInjector<ScanToPayRouter> {
  private final Provider<ScanToPayCoordinator> coordinatorProvider;

  public ScanToPayRouter_MembersInjector(Provider<ScanToPayCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<ScanToPayRouter> create(
      Provider<ScanToPayCoordinator> coordinatorProvider) {
    return new ScanToPayRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(ScanToPayRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(ScanToPayRouter instance,
      ScanToPayCoordinator coordinator) {
    // A plain field assignment with no null check, so a null coordinator is stored as it is.
    instance.coordinator = coordinator;
  }
}

/*
 * Fills the coordinator field of a ScanToPayTransactionRouter that already exists. injectMembers
 * takes one coordinator from the stored provider per call and passes it to the static
 * injectCoordinator, which ScanToPayTransactionRouter_Factory also calls after building a router.
 */
package app.mad.libs.mageclient.screens.scantopay.transaction;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanToPayTransactionRouter_MembersInjector implements MembersInjector<ScanToPayTransactionRouter> {
  private final Provider<ScanToPayTransactionCoordinator> coordinatorProvider;

  public ScanToPayTransactionRouter_MembersInjector(
      Provider<ScanToPayTransactionCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<ScanToPayTransactionRouter> create(
      Provider<ScanToPayTransactionCoordinator> coordinatorProvider) {
    return new ScanToPayTransactionRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(ScanToPayTransactionRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(ScanToPayTransactionRouter instance,
      ScanToPayTransactionCoordinator coordinator) {
    // Only this field is touched, and the rest of the router's state is left as the constructor
    // set it.
    instance.coordinator = coordinator;
  }
}

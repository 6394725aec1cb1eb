/*
 * Fills the coordinator field of an existing ReceiptDetailsRouter, either from the held provider
 * in injectMembers or, through the static injectCoordinator, from a value the caller passes in.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptDetailsRouter_MembersInjector implements MembersInjector<ReceiptDetailsRouter> {
  private final Provider<ReceiptDetailsCoordinator> coordinatorProvider;

  public ReceiptDetailsRouter_MembersInjector(
      Provider<ReceiptDetailsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<ReceiptDetailsRouter> create(
      Provider<ReceiptDetailsCoordinator> coordinatorProvider) {
    return new ReceiptDetailsRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(ReceiptDetailsRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * This is a bare field write. A null coordinator is kept as given, and repeated calls overwrite
   * the field.
   */
  public static void injectCoordinator(ReceiptDetailsRouter instance,
      ReceiptDetailsCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}

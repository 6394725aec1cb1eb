/*
 * Builds ReceiptDetailsRouter objects. get constructs one with no arguments, asks the coordinator
 * provider for a ReceiptDetailsCoordinator, and stores it through
 * ReceiptDetailsRouter_MembersInjector.injectCoordinator.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptDetailsRouter_Factory implements Factory<ReceiptDetailsRouter> {
  private final Provider<ReceiptDetailsCoordinator> coordinatorProvider;

  public ReceiptDetailsRouter_Factory(
      Provider<ReceiptDetailsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ReceiptDetailsRouter get() {
    ReceiptDetailsRouter instance = newInstance();
    // Each get call asks the provider again, so whether routers share one coordinator depends on
    // how that binding is scoped.
    ReceiptDetailsRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static ReceiptDetailsRouter_Factory create(
      Provider<ReceiptDetailsCoordinator> coordinatorProvider) {
    return new ReceiptDetailsRouter_Factory(coordinatorProvider);
  }

  public static ReceiptDetailsRouter newInstance() {
    return new ReceiptDetailsRouter();
  }
}

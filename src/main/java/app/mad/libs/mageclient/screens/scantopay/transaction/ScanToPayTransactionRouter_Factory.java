/*
 * Builds ScanToPayTransactionRouter objects. get() constructs the router, then fetches a
 * ScanToPayTransactionCoordinator from the stored provider and assigns it through
 * ScanToPayTransactionRouter_MembersInjector before returning.
 */
package app.mad.libs.mageclient.screens.scantopay.transaction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanToPayTransactionRouter_Factory implements Factory<ScanToPayTransactionRouter> {
  private final Provider<ScanToPayTransactionCoordinator> coordinatorProvider;

  public ScanToPayTransactionRouter_Factory(
      Provider<ScanToPayTransactionCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ScanToPayTransactionRouter get() {
    ScanToPayTransactionRouter instance = newInstance();
    // The coordinator is set after construction, so nothing in the router's constructor can use
    // it, and a null from the provider is stored as it is.
    ScanToPayTransactionRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static ScanToPayTransactionRouter_Factory create(
      Provider<ScanToPayTransactionCoordinator> coordinatorProvider) {
    return new ScanToPayTransactionRouter_Factory(coordinatorProvider);
  }

  public static ScanToPayTransactionRouter newInstance() {
    return new ScanToPayTransactionRouter();
  }
}

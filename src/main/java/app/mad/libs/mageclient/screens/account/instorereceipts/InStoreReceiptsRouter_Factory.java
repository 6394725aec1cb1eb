/*
 * Builds InStoreReceiptsRouter objects. get constructs one with no arguments, asks the coordinator
 * provider for an InStoreReceiptsCoordinator, and stores it through
 * InStoreReceiptsRouter_MembersInjector.injectCoordinator.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InStoreReceiptsRouter_Factory implements Factory<InStoreReceiptsRouter> {
  private final Provider<InStoreReceiptsCoordinator> coordinatorProvider;

  public InStoreReceiptsRouter_Factory(
      Provider<InStoreReceiptsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public InStoreReceiptsRouter get() {
    InStoreReceiptsRouter instance = newInstance();
    // Each get call asks the provider again, so whether routers share one coordinator depends on
    // how that binding is scoped.
    InStoreReceiptsRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static InStoreReceiptsRouter_Factory create(
      Provider<InStoreReceiptsCoordinator> coordinatorProvider) {
    return new InStoreReceiptsRouter_Factory(coordinatorProvider);
  }

  public static InStoreReceiptsRouter newInstance() {
    return new InStoreReceiptsRouter();
  }
}

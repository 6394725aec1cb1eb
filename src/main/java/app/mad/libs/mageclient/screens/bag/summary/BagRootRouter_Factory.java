/*
 * Builds BagRootRouter objects: get() constructs a router, then asks the coordinator provider for
 * a BagRootCoordinator and assigns it through the members injector.
 */
package app.mad.libs.mageclient.screens.bag.summary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagRootRouter_Factory implements Factory<BagRootRouter> {
  private final Provider<BagRootCoordinator> coordinatorProvider;

  public BagRootRouter_Factory(Provider<BagRootCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public BagRootRouter get() {
    BagRootRouter instance = newInstance();
    // Asking the provider here means each router gets its coordinator at build time, not later on
    // first use.
    BagRootRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static BagRootRouter_Factory create(
      Provider<BagRootCoordinator> coordinatorProvider) {
    return new BagRootRouter_Factory(coordinatorProvider);
  }

  public static BagRootRouter newInstance() {
    return new BagRootRouter();
  }
}

/*
 * Creates FindInStoreRouter objects: get constructs a router with no arguments, then stores a
 * coordinator from the coordinator provider into it through FindInStoreRouter_MembersInjector.
 */
package app.mad.libs.mageclient.screens.product.detail.findinstore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindInStoreRouter_Factory implements Factory<FindInStoreRouter> {
  private final Provider<FindInStoreCoordinator> coordinatorProvider;

  public FindInStoreRouter_Factory(Provider<FindInStoreCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public FindInStoreRouter get() {
    // The coordinator provider is asked on every get, so each router receives whatever coordinator
    // that provider hands out at that moment.
    FindInStoreRouter instance = newInstance();
    FindInStoreRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static FindInStoreRouter_Factory create(
      Provider<FindInStoreCoordinator> coordinatorProvider) {
    return new FindInStoreRouter_Factory(coordinatorProvider);
  }

  public static FindInStoreRouter newInstance() {
    return new FindInStoreRouter();
  }
}

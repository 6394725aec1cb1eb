/*
 * Builds a FindAStoreRouter the same way the coordinator factory builds its coordinator: it
 * constructs the router with no arguments, then assigns the coordinator field from the provider
 * before returning it. The router's coordinator comes from whichever FindAStoreCoordinator
 * provider was passed to create().
 */
package app.mad.libs.mageclient.screens.map.findastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindAStoreRouter_Factory implements Factory<FindAStoreRouter> {
  private final Provider<FindAStoreCoordinator> coordinatorProvider;

  public FindAStoreRouter_Factory(Provider<FindAStoreCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public FindAStoreRouter get() {
    // Each call makes a new router and asks the provider for a coordinator once.
    FindAStoreRouter instance = newInstance();
    FindAStoreRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static FindAStoreRouter_Factory create(
      Provider<FindAStoreCoordinator> coordinatorProvider) {
    return new FindAStoreRouter_Factory(coordinatorProvider);
  }

  public static FindAStoreRouter newInstance() {
    return new FindAStoreRouter();
  }
}

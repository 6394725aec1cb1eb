/*
 * Builds a FindAStoreCoordinator: get() creates it with the no-argument constructor, then sets its
 * routerService field through the members injector, so the instance comes back fully wired.
 * create() only stores the RouterService provider. newInstance() returns a bare coordinator whose
 * field is still unset.
 */
package app.mad.libs.mageclient.screens.map.findastore;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindAStoreCoordinator_Factory implements Factory<FindAStoreCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public FindAStoreCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public FindAStoreCoordinator get() {
    FindAStoreCoordinator instance = newInstance();
    // The provider is asked for a RouterService once per get() call, and each call builds a new
    // coordinator.
    FindAStoreCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static FindAStoreCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new FindAStoreCoordinator_Factory(routerServiceProvider);
  }

  public static FindAStoreCoordinator newInstance() {
    return new FindAStoreCoordinator();
  }
}

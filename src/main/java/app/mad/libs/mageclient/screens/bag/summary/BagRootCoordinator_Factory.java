/*
 * Builds BagRootCoordinator objects for Dagger: get() makes a coordinator with the no-argument
 * constructor, then sets its routerService field through the members injector, using a value
 * pulled from the stored provider.
 */
package app.mad.libs.mageclient.screens.bag.summary;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagRootCoordinator_Factory implements Factory<BagRootCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public BagRootCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public BagRootCoordinator get() {
    BagRootCoordinator instance = newInstance();
    // Field injection happens after construction, so the coordinator's constructor cannot use
    // routerService yet.
    BagRootCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static BagRootCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new BagRootCoordinator_Factory(routerServiceProvider);
  }

  public static BagRootCoordinator newInstance() {
    return new BagRootCoordinator();
  }
}

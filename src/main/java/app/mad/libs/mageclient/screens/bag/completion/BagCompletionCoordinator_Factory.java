/*
 * Builds BagCompletionCoordinator objects: get() creates an empty coordinator, then gives it a
 * RouterService taken from the stored provider through BagCompletionCoordinator_MembersInjector's
 * static setter. create() wraps a provider in a new factory.
 */
package app.mad.libs.mageclient.screens.bag.completion;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagCompletionCoordinator_Factory implements Factory<BagCompletionCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public BagCompletionCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public BagCompletionCoordinator get() {
    // The coordinator is built before the service is set, so its constructor cannot use the router
    // service.
    BagCompletionCoordinator instance = newInstance();
    BagCompletionCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static BagCompletionCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new BagCompletionCoordinator_Factory(routerServiceProvider);
  }

  /**
   * Returns a coordinator without a router service set.
   */
  public static BagCompletionCoordinator newInstance() {
    return new BagCompletionCoordinator();
  }
}

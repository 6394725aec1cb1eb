/*
 * Creates CybersourceProcessingCoordinator objects for Dagger by calling the no-argument
 * constructor and then setting the routerService field via
 * CybersourceProcessingCoordinator_MembersInjector.injectRouterService.
 */
package app.mad.libs.mageclient.screens.bag.processing.cybersource;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CybersourceProcessingCoordinator_Factory implements Factory<CybersourceProcessingCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public CybersourceProcessingCoordinator_Factory(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public CybersourceProcessingCoordinator get() {
    CybersourceProcessingCoordinator instance = newInstance();
    // The field is assigned only after the constructor has returned, so the coordinator's
    // constructor cannot see the injected service.
    CybersourceProcessingCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static CybersourceProcessingCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new CybersourceProcessingCoordinator_Factory(routerServiceProvider);
  }

  public static CybersourceProcessingCoordinator newInstance() {
    return new CybersourceProcessingCoordinator();
  }
}

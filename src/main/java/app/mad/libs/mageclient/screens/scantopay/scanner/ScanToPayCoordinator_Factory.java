/*
 * Builds ScanToPayCoordinator objects. get() calls the no-argument constructor through
 * newInstance() and then sets the routerService field with the members injector, so callers
 * receive a coordinator whose router service is already filled in.
 */
package app.mad.libs.mageclient.screens.scantopay.scanner;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanToPayCoordinator_Factory implements Factory<ScanToPayCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public ScanToPayCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public ScanToPayCoordinator get() {
    ScanToPayCoordinator instance = newInstance();
    // The router service is set only after construction, so the coordinator's constructor cannot
    // use routerService.
    ScanToPayCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static ScanToPayCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new ScanToPayCoordinator_Factory(routerServiceProvider);
  }

  public static ScanToPayCoordinator newInstance() {
    return new ScanToPayCoordinator();
  }
}

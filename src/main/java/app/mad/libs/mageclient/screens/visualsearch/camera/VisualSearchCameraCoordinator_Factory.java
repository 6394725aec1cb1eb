/*
 * Supplies VisualSearchCameraCoordinator objects: get() constructs the coordinator, then assigns
 * its routerService field with a value freshly requested from the stored provider. create and the
 * constructor only store that provider, so no RouterService is requested until get() runs.
 */
package app.mad.libs.mageclient.screens.visualsearch.camera;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisualSearchCameraCoordinator_Factory implements Factory<VisualSearchCameraCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public VisualSearchCameraCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public VisualSearchCameraCoordinator get() {
    VisualSearchCameraCoordinator instance = newInstance();
    VisualSearchCameraCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static VisualSearchCameraCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new VisualSearchCameraCoordinator_Factory(routerServiceProvider);
  }

  public static VisualSearchCameraCoordinator newInstance() {
    return new VisualSearchCameraCoordinator();
  }
}

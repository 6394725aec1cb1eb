/*
 * Builds VisualSearchCropCoordinator objects in two steps: get() runs the no-argument constructor
 * through newInstance(), then takes a RouterService from the stored provider and passes it to the
 * members injector's static setter. Because the field is set only after construction, the
 * coordinator's constructor cannot rely on routerService being present.
 */
package app.mad.libs.mageclient.screens.visualsearch.crop;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisualSearchCropCoordinator_Factory implements Factory<VisualSearchCropCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public VisualSearchCropCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public VisualSearchCropCoordinator get() {
    VisualSearchCropCoordinator instance = newInstance();
    VisualSearchCropCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static VisualSearchCropCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new VisualSearchCropCoordinator_Factory(routerServiceProvider);
  }

  public static VisualSearchCropCoordinator newInstance() {
    return new VisualSearchCropCoordinator();
  }
}

/*
 * Injects a RouterService into an already constructed CybersourceProcessingCoordinator.
 * injectMembers reads one value from the stored Provider and passes it to the static
 * injectRouterService, which CybersourceProcessingCoordinator_Factory also calls right after it
 * constructs a coordinator.
 */
package app.mad.libs.mageclient.screens.bag.processing.cybersource;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CybersourceProcessingCoordinator_MembersInjector implements MembersInjector<CybersourceProcessingCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public CybersourceProcessingCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<CybersourceProcessingCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new CybersourceProcessingCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(CybersourceProcessingCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(CybersourceProcessingCoordinator instance,
      RouterService routerService) {
    // Writes the field directly, so routerService must stay visible to this package rather than
    // private.
    instance.routerService = routerService;
  }
}

/*
 * Fills the routerService field of a ScanToPayCoordinator that already exists. Each injectMembers
 * call takes one RouterService from the stored provider and hands it to the static
 * injectRouterService, which ScanToPayCoordinator_Factory also calls directly.
 */
package app.mad.libs.mageclient.screens.scantopay.scanner;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanToPayCoordinator_MembersInjector
    implements MembersInjector<ScanToPayCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public ScanToPayCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<ScanToPayCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new ScanToPayCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(ScanToPayCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(ScanToPayCoordinator instance,
      RouterService routerService) {
    // Writes the non-private field directly, and a second call simply overwrites the earlier
    // value.
    instance.routerService = routerService;
  }
}

/*
 * Sets the routerService field of an existing RegistrySummaryCoordinator.
 * RegistrySummaryCoordinator_Factory uses the static injectRouterService right after construction.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registrysummary;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrySummaryCoordinator_MembersInjector implements MembersInjector<RegistrySummaryCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public RegistrySummaryCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<RegistrySummaryCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new RegistrySummaryCoordinator_MembersInjector(routerServiceProvider);
  }

  /**
   * Reads the provider once per call, so repeated injection replaces the field with the provider's
   * latest value.
   */
  @Override
  public void injectMembers(RegistrySummaryCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * Plain field assignment with no null check, also callable without an injector instance.
   */
  public static void injectRouterService(RegistrySummaryCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}

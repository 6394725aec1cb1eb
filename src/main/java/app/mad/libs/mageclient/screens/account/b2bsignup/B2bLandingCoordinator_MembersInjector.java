/*
 * Sets the routerService field of an existing B2bLandingCoordinator. injectMembers reads one
 * RouterService from the provider and passes it to injectRouterService, the same static setter
 * that B2bLandingCoordinator_Factory uses after it constructs a coordinator.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bLandingCoordinator_MembersInjector
    implements MembersInjector<B2bLandingCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public B2bLandingCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<B2bLandingCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new B2bLandingCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(B2bLandingCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * Writes straight into the field, which therefore cannot be private. A null service is stored
   * without complaint.
   */
  public static void injectRouterService(B2bLandingCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}

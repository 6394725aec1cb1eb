/*
 * Fills the routerService field of a ValueAddedServiceCoordinator that already exists.
 * injectMembers takes the value from the stored provider. The static injectRouterService takes a
 * value that is already resolved, and the coordinator factory uses it that way.
 */
package app.mad.libs.mageclient.screens.account.vas;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValueAddedServiceCoordinator_MembersInjector implements MembersInjector<ValueAddedServiceCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public ValueAddedServiceCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<ValueAddedServiceCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new ValueAddedServiceCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(ValueAddedServiceCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(ValueAddedServiceCoordinator instance,
      RouterService routerService) {
    // This is a direct field write, so the coordinator's routerService field must stay visible to
    // this package. A repeated call overwrites the earlier value.
    instance.routerService = routerService;
  }
}

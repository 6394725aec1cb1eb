/*
 * Sets the routerService field of an existing BagGuestPromptCoordinator from a stored provider,
 * calling the provider once per injectMembers call. The coordinator factory uses the same static
 * setter after it constructs the coordinator.
 */
package app.mad.libs.mageclient.screens.bag.guestprompt;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagGuestPromptCoordinator_MembersInjector implements MembersInjector<BagGuestPromptCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public BagGuestPromptCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<BagGuestPromptCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new BagGuestPromptCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(BagGuestPromptCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(BagGuestPromptCoordinator instance,
      RouterService routerService) {
    // A second injection replaces the previous router service, and the value passed in is not
    // checked for null.
    instance.routerService = routerService;
  }
}

/*
 * Builds a BagGuestPromptCoordinator with its no-argument constructor, then assigns routerService
 * through BagGuestPromptCoordinator_MembersInjector. The stored provider is asked for a router
 * service on every get().
 */
package app.mad.libs.mageclient.screens.bag.guestprompt;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagGuestPromptCoordinator_Factory implements Factory<BagGuestPromptCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public BagGuestPromptCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public BagGuestPromptCoordinator get() {
    // Construction comes before injection, so the coordinator's constructor cannot use
    // routerService; the field is set only on the next line.
    BagGuestPromptCoordinator instance = newInstance();
    BagGuestPromptCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static BagGuestPromptCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new BagGuestPromptCoordinator_Factory(routerServiceProvider);
  }

  public static BagGuestPromptCoordinator newInstance() {
    return new BagGuestPromptCoordinator();
  }
}

/*
 * Builds a LinkMRPMoneyCoordinator for Dagger. get() calls the no-argument constructor, then hands
 * the new object to the members injector so that its routerService field is filled from the
 * provider. Every get() makes a new coordinator, so any reuse has to come from whatever wraps this
 * factory.
 */
package app.mad.libs.mageclient.screens.signin.linkmrpmoney;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkMRPMoneyCoordinator_Factory implements Factory<LinkMRPMoneyCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public LinkMRPMoneyCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public LinkMRPMoneyCoordinator get() {
    LinkMRPMoneyCoordinator instance = newInstance();
    // The provider is asked once per get(), so which router service a coordinator receives depends
    // on how that provider is scoped.
    LinkMRPMoneyCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static LinkMRPMoneyCoordinator_Factory create(Provider<RouterService> routerServiceProvider) {
    return new LinkMRPMoneyCoordinator_Factory(routerServiceProvider);
  }

  public static LinkMRPMoneyCoordinator newInstance() {
    return new LinkMRPMoneyCoordinator();
  }
}

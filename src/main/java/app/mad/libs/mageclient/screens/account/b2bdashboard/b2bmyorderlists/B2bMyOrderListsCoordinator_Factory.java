/*
 * Builds B2bMyOrderListsCoordinator objects. get() constructs one with its no-argument
 * constructor, then assigns routerService through the members injector's static setter, using a
 * RouterService fetched from the held provider.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2bMyOrderListsCoordinator_Factory implements Factory<B2bMyOrderListsCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public B2bMyOrderListsCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public B2bMyOrderListsCoordinator get() {
    B2bMyOrderListsCoordinator instance = newInstance();
    // Because the field is set after the constructor returns, the coordinator cannot use
    // routerService while it is being constructed.
    B2bMyOrderListsCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static B2bMyOrderListsCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new B2bMyOrderListsCoordinator_Factory(routerServiceProvider);
  }

  public static B2bMyOrderListsCoordinator newInstance() {
    return new B2bMyOrderListsCoordinator();
  }
}

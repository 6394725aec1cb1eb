/*
 * Builds MyOrdersCoordinator objects for the dependency graph. get() calls the no-argument
 * constructor, then sets the routerService field through the members injector, so each call yields
 * a new coordinator holding whatever RouterService the provider returns at that moment.
 */
package app.mad.libs.mageclient.screens.account.myorders;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MyOrdersCoordinator_Factory implements Factory<MyOrdersCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public MyOrdersCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public MyOrdersCoordinator get() {
    MyOrdersCoordinator instance = newInstance();
    // The field is set after construction, so the coordinator's constructor cannot use
    // routerService.
    MyOrdersCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static MyOrdersCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new MyOrdersCoordinator_Factory(routerServiceProvider);
  }

  public static MyOrdersCoordinator newInstance() {
    return new MyOrdersCoordinator();
  }
}

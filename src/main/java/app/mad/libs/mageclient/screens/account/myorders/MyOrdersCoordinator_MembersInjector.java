/*
 * Fills the routerService field of a MyOrdersCoordinator that already exists. injectMembers takes
 * the value from the stored provider, while the static injectRouterService takes a value already
 * fetched, which lets MyOrdersCoordinator_Factory inject without creating an injector.
 */
package app.mad.libs.mageclient.screens.account.myorders;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MyOrdersCoordinator_MembersInjector implements MembersInjector<MyOrdersCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public MyOrdersCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<MyOrdersCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new MyOrdersCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(MyOrdersCoordinator instance) {
    // Each call asks the provider again, so whether coordinators share one RouterService depends
    // on how the provider is bound.
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(MyOrdersCoordinator instance,
      RouterService routerService) {
    // Writes the field directly, so the field must be visible within this package; a null argument
    // is stored as is.
    instance.routerService = routerService;
  }
}

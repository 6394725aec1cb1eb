/*
 * Builds B2bEditListCoordinator objects for the Dagger graph. get() makes a new coordinator with
 * its no-argument constructor and then sets its routerService field through the members injector,
 * pulling the service from the stored provider at that moment.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2bEditListCoordinator_Factory implements Factory<B2bEditListCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public B2bEditListCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public B2bEditListCoordinator get() {
    // The coordinator is constructed before anything is injected, so its constructor runs while
    // routerService is still unset.
    B2bEditListCoordinator instance = newInstance();
    B2bEditListCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static B2bEditListCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new B2bEditListCoordinator_Factory(routerServiceProvider);
  }

  public static B2bEditListCoordinator newInstance() {
    return new B2bEditListCoordinator();
  }
}

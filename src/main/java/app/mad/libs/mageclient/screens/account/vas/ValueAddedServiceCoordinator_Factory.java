/*
 * Builds ValueAddedServiceCoordinator objects for Dagger. get creates a bare instance with the
 * no-argument constructor, then passes it to the members injector, which fills its routerService
 * field from the stored provider.
 */
package app.mad.libs.mageclient.screens.account.vas;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValueAddedServiceCoordinator_Factory implements Factory<ValueAddedServiceCoordinator> {
  /**
   * The provider is asked once per get call, so each coordinator receives whatever RouterService
   * the provider returns at that moment.
   */
  private final Provider<RouterService> routerServiceProvider;

  public ValueAddedServiceCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public ValueAddedServiceCoordinator get() {
    ValueAddedServiceCoordinator instance = newInstance();
    ValueAddedServiceCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static ValueAddedServiceCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new ValueAddedServiceCoordinator_Factory(routerServiceProvider);
  }

  public static ValueAddedServiceCoordinator newInstance() {
    return new ValueAddedServiceCoordinator();
  }
}

/*
 * Builds a RegistryEditCoordinator for Dagger. get first creates the object with its no-argument
 * constructor, then sets its routerService field to whatever the held provider returns at that
 * moment. Each call therefore yields a new coordinator.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistryEditCoordinator_Factory implements Factory<RegistryEditCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public RegistryEditCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public RegistryEditCoordinator get() {
    RegistryEditCoordinator instance = newInstance();
    // Field injection happens after construction, so the coordinator's constructor runs while
    // routerService is still unset. The value is written through the members injector's static
    // setter, which keeps one place that assigns this field.
    RegistryEditCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static RegistryEditCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new RegistryEditCoordinator_Factory(routerServiceProvider);
  }

  public static RegistryEditCoordinator newInstance() {
    return new RegistryEditCoordinator();
  }
}

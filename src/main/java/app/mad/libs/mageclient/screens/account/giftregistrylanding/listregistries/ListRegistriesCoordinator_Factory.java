/*
 * Produces ListRegistriesCoordinator objects: get builds one with the no-argument constructor and
 * then sets its routerService field via the members injector, asking the stored provider for a
 * RouterService each time.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.listregistries;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListRegistriesCoordinator_Factory implements Factory<ListRegistriesCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public ListRegistriesCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  // The field is filled after construction, so the constructor itself sees no router service from
  // this path.
  @Override
  public ListRegistriesCoordinator get() {
    ListRegistriesCoordinator instance = newInstance();
    ListRegistriesCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  // create only wraps the provider; no RouterService is requested until get.
  public static ListRegistriesCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new ListRegistriesCoordinator_Factory(routerServiceProvider);
  }

  public static ListRegistriesCoordinator newInstance() {
    return new ListRegistriesCoordinator();
  }
}

/*
 * Produces AddressBookCoordinator objects: get constructs a coordinator with no arguments and then
 * assigns its routerService from the held provider through AddressBookCoordinator_MembersInjector
 * before returning it.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookCoordinator_Factory implements Factory<AddressBookCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public AddressBookCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public AddressBookCoordinator get() {
    // A RouterService is requested on every get, so the provider's scope decides whether
    // coordinators share one.
    AddressBookCoordinator instance = newInstance();
    AddressBookCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static AddressBookCoordinator_Factory create(Provider<RouterService> routerServiceProvider) {
    return new AddressBookCoordinator_Factory(routerServiceProvider);
  }

  /**
   * The coordinator returned here has no routerService yet and must be injected before use.
   */
  public static AddressBookCoordinator newInstance() {
    return new AddressBookCoordinator();
  }
}

/*
 * Builds AddAddressCoordinator objects for Dagger: get makes a bare coordinator through
 * newInstance, then sets its routerService field through AddAddressCoordinator_MembersInjector,
 * using a RouterService asked from the stored provider on each call.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAddressCoordinator_Factory implements Factory<AddAddressCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public AddAddressCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public AddAddressCoordinator get() {
    AddAddressCoordinator instance = newInstance();
    // Injection follows construction, so the coordinator's routerService stays unset until this
    // line runs, and nothing may use it in between.
    AddAddressCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static AddAddressCoordinator_Factory create(Provider<RouterService> routerServiceProvider) {
    return new AddAddressCoordinator_Factory(routerServiceProvider);
  }

  public static AddAddressCoordinator newInstance() {
    return new AddAddressCoordinator();
  }
}

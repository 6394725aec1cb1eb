/*
 * Sets the routerService field on an AddAddressCoordinator that already exists: injectMembers asks
 * the stored provider for a RouterService and passes it to the static injectRouterService, which
 * AddAddressCoordinator_Factory also calls right after construction.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAddressCoordinator_MembersInjector implements MembersInjector<AddAddressCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public AddAddressCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<AddAddressCoordinator> create(Provider<RouterService> routerServiceProvider) {
    return new AddAddressCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(AddAddressCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(AddAddressCoordinator instance, RouterService routerService) {
    // A direct field write, so the field cannot be private; a second call replaces the earlier
    // value.
    instance.routerService = routerService;
  }
}

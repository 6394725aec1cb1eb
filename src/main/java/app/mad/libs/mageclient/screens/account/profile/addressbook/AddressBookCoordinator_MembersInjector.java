/*
 * Sets routerService on an AddressBookCoordinator that already exists. injectMembers reads the
 * value from the held provider. The static injectRouterService is the one setter for that field,
 * and AddressBookCoordinator_Factory also calls it after construction.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBookCoordinator_MembersInjector implements MembersInjector<AddressBookCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public AddressBookCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<AddressBookCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new AddressBookCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(AddressBookCoordinator instance) {
    // The provider is asked again on each call, so re-injecting a coordinator may replace its
    // RouterService with a different object.
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * Direct field write with no null check, so a null argument is stored unchanged.
   */
  public static void injectRouterService(AddressBookCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}

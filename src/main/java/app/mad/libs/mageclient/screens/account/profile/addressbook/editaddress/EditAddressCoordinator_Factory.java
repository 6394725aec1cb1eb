/*
 * Builds EditAddressCoordinator objects for Dagger: get makes a bare coordinator with newInstance,
 * then sets its routerService field through EditAddressCoordinator_MembersInjector, using a
 * RouterService asked from the stored provider on each call.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAddressCoordinator_Factory implements Factory<EditAddressCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public EditAddressCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public EditAddressCoordinator get() {
    EditAddressCoordinator instance = newInstance();
    // The coordinator exists without its routerService until this line, so nothing should use it
    // between construction and injection.
    EditAddressCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static EditAddressCoordinator_Factory create(Provider<RouterService> routerServiceProvider) {
    return new EditAddressCoordinator_Factory(routerServiceProvider);
  }

  public static EditAddressCoordinator newInstance() {
    return new EditAddressCoordinator();
  }
}

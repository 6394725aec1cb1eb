/*
 * Builds AccountCoordinator objects for Dagger. get creates the object with its no-argument
 * constructor. It then assigns the router service and the current-divisions provider through the
 * static setters of AccountCoordinator_MembersInjector. Both dependencies are fetched from their
 * providers on each get.
 */
package app.mad.libs.mageclient.screens.account;

import app.mad.libs.mageclient.framework.ui.RouterService;
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountCoordinator_Factory implements Factory<AccountCoordinator> {
  private final Provider<RouterService> routerProviderServiceProvider;

  private final Provider<CurrentDivisionsProvider> currentDivisionsProvider;

  public AccountCoordinator_Factory(Provider<RouterService> routerProviderServiceProvider,
      Provider<CurrentDivisionsProvider> currentDivisionsProvider) {
    this.routerProviderServiceProvider = routerProviderServiceProvider;
    this.currentDivisionsProvider = currentDivisionsProvider;
  }

  @Override
  public AccountCoordinator get() {
    // The object exists with both fields unset until the next two lines run, so its constructor
    // cannot use them; the router service is assigned before the divisions provider.
    AccountCoordinator instance = newInstance();
    AccountCoordinator_MembersInjector.injectRouterProviderService(instance, routerProviderServiceProvider.get());
    AccountCoordinator_MembersInjector.injectCurrentDivisionsProvider(instance, currentDivisionsProvider.get());
    return instance;
  }

  public static AccountCoordinator_Factory create(
      Provider<RouterService> routerProviderServiceProvider,
      Provider<CurrentDivisionsProvider> currentDivisionsProvider) {
    return new AccountCoordinator_Factory(routerProviderServiceProvider, currentDivisionsProvider);
  }

  /**
   * Returns a bare coordinator with neither field set; a caller using it directly must inject the
   * fields itself.
   */
  public static AccountCoordinator newInstance() {
    return new AccountCoordinator();
  }
}

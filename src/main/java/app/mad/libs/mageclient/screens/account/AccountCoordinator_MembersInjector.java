/*
 * Fills the routerProviderService and currentDivisionsProvider fields of an AccountCoordinator
 * that already exists. injectMembers takes one value from each provider and passes it to the
 * static inject methods. AccountCoordinator_Factory also calls those methods, so both paths set
 * the fields the same way. The fields are written by direct assignment, so they must stay
 * reachable from this package and cannot be private.
 */
package app.mad.libs.mageclient.screens.account;

import app.mad.libs.mageclient.framework.ui.RouterService;
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountCoordinator_MembersInjector implements MembersInjector<AccountCoordinator> {
  private final Provider<RouterService> routerProviderServiceProvider;

  private final Provider<CurrentDivisionsProvider> currentDivisionsProvider;

  public AccountCoordinator_MembersInjector(Provider<RouterService> routerProviderServiceProvider,
      Provider<CurrentDivisionsProvider> currentDivisionsProvider) {
    this.routerProviderServiceProvider = routerProviderServiceProvider;
    this.currentDivisionsProvider = currentDivisionsProvider;
  }

  public static MembersInjector<AccountCoordinator> create(
      Provider<RouterService> routerProviderServiceProvider,
      Provider<CurrentDivisionsProvider> currentDivisionsProvider) {
    return new AccountCoordinator_MembersInjector(routerProviderServiceProvider, currentDivisionsProvider);
  }

  @Override
  public void injectMembers(AccountCoordinator instance) {

    // Each call takes fresh values from both providers and overwrites whatever the fields held
    // before; the router service is set first, then the divisions provider.
    injectRouterProviderService(instance, routerProviderServiceProvider.get());
    injectCurrentDivisionsProvider(instance, currentDivisionsProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectRouterProviderService(AccountCoordinator instance,
      RouterService routerProviderService) {
    instance.routerProviderService = routerProviderService;
  }

  public static void injectCurrentDivisionsProvider(AccountCoordinator instance,
      CurrentDivisionsProvider currentDivisionsProvider) {
    instance.currentDivisionsProvider = currentDivisionsProvider;
  }
}

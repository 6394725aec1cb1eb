/*
 * Sets the routerService field of an InStoreReceiptsCoordinator that already exists. injectMembers
 * pulls a RouterService from the held provider. The static injectRouterService does the same write
 * for a value the caller already has, which is how InStoreReceiptsCoordinator_Factory.get uses it.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InStoreReceiptsCoordinator_MembersInjector implements MembersInjector<InStoreReceiptsCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public InStoreReceiptsCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<InStoreReceiptsCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new InStoreReceiptsCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(InStoreReceiptsCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * This is a plain field write with no null check, so a null RouterService is stored as given. A
   * second call replaces the earlier value.
   */
  public static void injectRouterService(InStoreReceiptsCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}

/*
 * Sets the routerService field of a ReceiptDetailsCoordinator that already exists. injectMembers
 * pulls a RouterService from the held provider. The static injectRouterService does the same write
 * for a value the caller already has, which is how ReceiptDetailsCoordinator_Factory.get uses it.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptDetailsCoordinator_MembersInjector implements MembersInjector<ReceiptDetailsCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public ReceiptDetailsCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<ReceiptDetailsCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new ReceiptDetailsCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(ReceiptDetailsCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * This is a plain field write with no null check, so a null RouterService is stored as given. A
   * second call replaces the earlier value.
   */
  public static void injectRouterService(ReceiptDetailsCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}

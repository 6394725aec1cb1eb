/*
 * Builds ReceiptDetailsCoordinator objects. get makes a bare coordinator with the no-argument
 * constructor, then fills its routerService field from the held provider through
 * ReceiptDetailsCoordinator_MembersInjector.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptDetailsCoordinator_Factory implements Factory<ReceiptDetailsCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public ReceiptDetailsCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public ReceiptDetailsCoordinator get() {
    ReceiptDetailsCoordinator instance = newInstance();
    // The provider is asked once per get call, so the scope of that binding decides whether
    // coordinators share a RouterService.
    ReceiptDetailsCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static ReceiptDetailsCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new ReceiptDetailsCoordinator_Factory(routerServiceProvider);
  }

  /**
   * The coordinator returned here has no routerService yet; only get sets it.
   */
  public static ReceiptDetailsCoordinator newInstance() {
    return new ReceiptDetailsCoordinator();
  }
}

/*
 * Builds InStoreReceiptsCoordinator objects for the dependency graph. get makes a bare coordinator
 * with the no-argument constructor, then fills its routerService field from the held provider
 * through InStoreReceiptsCoordinator_MembersInjector.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InStoreReceiptsCoordinator_Factory implements Factory<InStoreReceiptsCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public InStoreReceiptsCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public InStoreReceiptsCoordinator get() {
    InStoreReceiptsCoordinator instance = newInstance();
    // The provider is asked once per get call, so the scope of that binding decides whether
    // coordinators share a RouterService.
    InStoreReceiptsCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static InStoreReceiptsCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new InStoreReceiptsCoordinator_Factory(routerServiceProvider);
  }

  /**
   * The coordinator returned here has no routerService yet; only get sets it.
   */
  public static InStoreReceiptsCoordinator newInstance() {
    return new InStoreReceiptsCoordinator();
  }
}

/*
 * Builds a CategoryListingCoordinator for Dagger. It calls the no-argument constructor, then fills
 * the routerService field through the members injector's static setter. Each get() call makes a
 * new coordinator and asks the provider for a RouterService at that moment.
 */
package app.mad.libs.mageclient.screens.category.listing;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryListingCoordinator_Factory implements Factory<CategoryListingCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public CategoryListingCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public CategoryListingCoordinator get() {
    // Construction comes first and field injection second, so the coordinator's constructor always
    // runs before routerService is set.
    CategoryListingCoordinator instance = newInstance();
    CategoryListingCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static CategoryListingCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new CategoryListingCoordinator_Factory(routerServiceProvider);
  }

  public static CategoryListingCoordinator newInstance() {
    return new CategoryListingCoordinator();
  }
}

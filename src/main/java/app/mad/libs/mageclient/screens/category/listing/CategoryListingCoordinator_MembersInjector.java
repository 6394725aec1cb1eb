/*
 * Sets the routerService field on a CategoryListingCoordinator that is already built. One way is
 * injectMembers, which pulls a value from the stored provider. The other is the static
 * injectRouterService, which the factory also calls with a value it has already obtained.
 */
package app.mad.libs.mageclient.screens.category.listing;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryListingCoordinator_MembersInjector implements MembersInjector<CategoryListingCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public CategoryListingCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<CategoryListingCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new CategoryListingCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(CategoryListingCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(CategoryListingCoordinator instance,
      RouterService routerService) {
    // This is a plain field write with no check, so a null from the provider is stored as is and
    // any earlier value is overwritten.
    instance.routerService = routerService;
  }
}

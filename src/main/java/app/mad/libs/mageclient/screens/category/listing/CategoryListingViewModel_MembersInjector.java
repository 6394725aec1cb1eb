/*
 * Injects the router, catalog use case and connectivity use case into an existing
 * CategoryListingViewModel. injectMembers takes one value from each stored provider, in that
 * order, and hands it to the matching static setter. CategoryListingViewModel_Factory calls the
 * same setters right after construction, so both routes fill the same three fields.
 */
package app.mad.libs.mageclient.screens.category.listing;

import app.mad.libs.domain.usecases.CatalogUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryListingViewModel_MembersInjector implements MembersInjector<CategoryListingViewModel> {
  private final Provider<CategoryListingRouter> routerProvider;

  private final Provider<CatalogUseCase> catalogUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  public CategoryListingViewModel_MembersInjector(
      Provider<CategoryListingRouter> routerProvider,
      Provider<CatalogUseCase> catalogUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.catalogUseCaseProvider = catalogUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
  }

  public static MembersInjector<CategoryListingViewModel> create(
      Provider<CategoryListingRouter> routerProvider,
      Provider<CatalogUseCase> catalogUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    return new CategoryListingViewModel_MembersInjector(routerProvider, catalogUseCaseProvider, connectivityUseCaseProvider);
  }

  @Override
  public void injectMembers(CategoryListingViewModel instance) {
    // If any provider's get() throws, the sequence stops there and the later fields stay unset on
    // the instance.
    injectRouter(instance, routerProvider.get());
    injectCatalogUseCase(instance, catalogUseCaseProvider.get());
    injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
  }

  public static void injectRouter(CategoryListingViewModel instance,
      CategoryListingRouter router) {
    // Each setter writes its field with no null check and overwrites any earlier value, so calling
    // one again replaces that dependency.
    instance.router = router;
  }

  public static void injectCatalogUseCase(CategoryListingViewModel instance,
      CatalogUseCase catalogUseCase) {
    instance.catalogUseCase = catalogUseCase;
  }

  public static void injectConnectivityUseCase(CategoryListingViewModel instance,
      ConnectivityUseCase connectivityUseCase) {
    instance.connectivityUseCase = connectivityUseCase;
  }
}

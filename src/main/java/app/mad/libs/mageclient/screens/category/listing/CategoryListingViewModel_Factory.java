/*
 * Builds a CategoryListingViewModel and wires in its router, catalog use case and connectivity use
 * case. get() constructs the view model with no arguments. It then sets each field through the
 * static setters of CategoryListingViewModel_MembersInjector, pulling a value from the matching
 * provider on every call.
 */
package app.mad.libs.mageclient.screens.category.listing;

import app.mad.libs.domain.usecases.CatalogUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryListingViewModel_Factory implements Factory<CategoryListingViewModel> {
  private final Provider<CategoryListingRouter> routerProvider;

  private final Provider<CatalogUseCase> catalogUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  public CategoryListingViewModel_Factory(
      Provider<CategoryListingRouter> routerProvider,
      Provider<CatalogUseCase> catalogUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.catalogUseCaseProvider = catalogUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
  }

  @Override
  public CategoryListingViewModel get() {
    // The constructor takes no dependencies, so at this point all three fields are still unset.
    // The instance is returned only after the three setters below have run.
    CategoryListingViewModel instance = newInstance();
    CategoryListingViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    CategoryListingViewModel_MembersInjector.injectCatalogUseCase(instance, catalogUseCaseProvider.get());
    CategoryListingViewModel_MembersInjector.injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
    return instance;
  }

  public static CategoryListingViewModel_Factory create(
      Provider<CategoryListingRouter> routerProvider,
      Provider<CatalogUseCase> catalogUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    return new CategoryListingViewModel_Factory(routerProvider, catalogUseCaseProvider, connectivityUseCaseProvider);
  }

  /**
   * Returns a bare view model with no injection at all. Code that uses it directly must set
   * router, catalogUseCase and connectivityUseCase itself, for example through the members
   * injector.
   */
  public static CategoryListingViewModel newInstance() {
    return new CategoryListingViewModel();
  }
}

/*
 * Builds a ProductSearchRootViewModel with its router, search use case and division filled in. get
 * creates the object through its no-argument constructor and then writes the three fields through
 * the static setters of ProductSearchRootViewModel_MembersInjector, so the field writes live in
 * that class rather than here. The three Providers are kept for the factory's lifetime, and each
 * get call asks every one of them once.
 */
package app.mad.libs.mageclient.screens.product.search.root;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.SearchUseCase;
import app.mad.libs.mageclient.screens.product.search.ProductSearchRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ProductSearchRootViewModel_Factory implements Factory<ProductSearchRootViewModel> {
  private final Provider<ProductSearchRouter> routerProvider;

  private final Provider<SearchUseCase> searchUseCaseProvider;

  private final Provider<Division> divisionProvider;

  public ProductSearchRootViewModel_Factory(Provider<ProductSearchRouter> routerProvider,
      Provider<SearchUseCase> searchUseCaseProvider, Provider<Division> divisionProvider) {
    this.routerProvider = routerProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.divisionProvider = divisionProvider;
  }

  @Override
  public ProductSearchRootViewModel get() {
    // The constructor runs before any field is set, so code in it cannot rely on router,
    // searchUseCase or division because they are not yet assigned.
    ProductSearchRootViewModel instance = newInstance();
    ProductSearchRootViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    ProductSearchRootViewModel_MembersInjector.injectSearchUseCase(instance, searchUseCaseProvider.get());
    ProductSearchRootViewModel_MembersInjector.injectDivision(instance, divisionProvider.get());
    return instance;
  }

  public static ProductSearchRootViewModel_Factory create(
      Provider<ProductSearchRouter> routerProvider, Provider<SearchUseCase> searchUseCaseProvider,
      Provider<Division> divisionProvider) {
    return new ProductSearchRootViewModel_Factory(routerProvider, searchUseCaseProvider, divisionProvider);
  }

  public static ProductSearchRootViewModel newInstance() {
    return new ProductSearchRootViewModel();
  }
}

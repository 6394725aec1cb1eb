/*
 * Writes the router, search use case and division fields of an existing
 * ProductSearchRootViewModel. injectMembers pulls one value from each stored Provider in that
 * order, router first, and passes each to a static setter. ProductSearchRootViewModel_Factory
 * calls the same setters directly after constructing the object, so a change to a setter affects
 * both paths.
 */
package app.mad.libs.mageclient.screens.product.search.root;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.SearchUseCase;
import app.mad.libs.mageclient.screens.product.search.ProductSearchRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ProductSearchRootViewModel_MembersInjector implements MembersInjector<ProductSearchRootViewModel> {
  private final Provider<ProductSearchRouter> routerProvider;

  private final Provider<SearchUseCase> searchUseCaseProvider;

  private final Provider<Division> divisionProvider;

  public ProductSearchRootViewModel_MembersInjector(
      Provider<ProductSearchRouter> routerProvider,
      Provider<SearchUseCase> searchUseCaseProvider, Provider<Division> divisionProvider) {
    this.routerProvider = routerProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.divisionProvider = divisionProvider;
  }

  public static MembersInjector<ProductSearchRootViewModel> create(
      Provider<ProductSearchRouter> routerProvider,
      Provider<SearchUseCase> searchUseCaseProvider, Provider<Division> divisionProvider) {
    return new ProductSearchRootViewModel_MembersInjector(routerProvider, searchUseCaseProvider, divisionProvider);
  }

  @Override
  public void injectMembers(ProductSearchRootViewModel instance) {
    // Each call to injectMembers calls get on every Provider again, so injecting twice can hand
    // over different objects when a binding is not shared.
    injectRouter(instance, routerProvider.get());
    injectSearchUseCase(instance, searchUseCaseProvider.get());
    injectDivision(instance, divisionProvider.get());
  }

  /**
   * Setters assign straight to the field with no null check, so the target fields must be
   * reachable from this package.
   */
  public static void injectRouter(ProductSearchRootViewModel instance, ProductSearchRouter router) {
    instance.router = router;
  }

  public static void injectSearchUseCase(ProductSearchRootViewModel instance, SearchUseCase searchUseCase) {
    instance.searchUseCase = searchUseCase;
  }

  public static void injectDivision(ProductSearchRootViewModel instance, Division division) {
    instance.division = division;
  }
}

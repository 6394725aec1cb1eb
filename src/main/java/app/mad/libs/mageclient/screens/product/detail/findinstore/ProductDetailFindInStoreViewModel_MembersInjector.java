/*
 * Writes the stores use case, division and find-in-store router into the package-visible fields of
 * an existing ProductDetailFindInStoreViewModel. injectMembers fetches one value from each
 * provider, in the order use case, division, router, and passes it to the matching static method.
 * ProductDetailFindInStoreViewModel_Factory calls those same static methods right after
 * constructing a view model, so both paths set the fields the same way.
 */
package app.mad.libs.mageclient.screens.product.detail.findinstore;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.StoresUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailFindInStoreViewModel_MembersInjector
    implements MembersInjector<ProductDetailFindInStoreViewModel> {
  private final Provider<StoresUseCase> storeUseCaseProvider;

  private final Provider<Division> divisionProvider;

  private final Provider<FindInStoreRouter> routerProvider;

  public ProductDetailFindInStoreViewModel_MembersInjector(
      Provider<StoresUseCase> storeUseCaseProvider,
      Provider<Division> divisionProvider,
      Provider<FindInStoreRouter> routerProvider) {
    this.storeUseCaseProvider = storeUseCaseProvider;
    this.divisionProvider = divisionProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<ProductDetailFindInStoreViewModel> create(
      Provider<StoresUseCase> storeUseCaseProvider,
      Provider<Division> divisionProvider,
      Provider<FindInStoreRouter> routerProvider) {
    return new ProductDetailFindInStoreViewModel_MembersInjector(
        storeUseCaseProvider, divisionProvider, routerProvider);
  }

  @Override
  public void injectMembers(ProductDetailFindInStoreViewModel instance) {
    // Each call requests values from all three providers, and calling it again on the same view
    // model replaces the existing references.
    injectStoreUseCase(instance, storeUseCaseProvider.get());
    injectDivision(instance, divisionProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectStoreUseCase(
      ProductDetailFindInStoreViewModel instance, StoresUseCase storeUseCase) {
    // No validation is done, and whatever reference is passed, including null, is stored as is.
    instance.storeUseCase = storeUseCase;
  }

  public static void injectDivision(ProductDetailFindInStoreViewModel instance, Division division) {
    instance.division = division;
  }

  public static void injectRouter(
      ProductDetailFindInStoreViewModel instance, FindInStoreRouter router) {
    // Assigns the field directly, so renaming the view model's router field requires changing this
    // line.
    instance.router = router;
  }
}

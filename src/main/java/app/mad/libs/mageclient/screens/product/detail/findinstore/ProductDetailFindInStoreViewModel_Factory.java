/*
 * Produces ProductDetailFindInStoreViewModel objects wired with a stores use case, a division and
 * a find-in-store router. get builds the view model through its no-argument constructor, then asks
 * the three providers in that order and hands each value to the matching setter of
 * ProductDetailFindInStoreViewModel_MembersInjector. The router it receives is a
 * FindInStoreRouter, the type that FindInStoreRouter_Factory builds.
 */
package app.mad.libs.mageclient.screens.product.detail.findinstore;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.StoresUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailFindInStoreViewModel_Factory
    implements Factory<ProductDetailFindInStoreViewModel> {
  private final Provider<StoresUseCase> storeUseCaseProvider;

  private final Provider<Division> divisionProvider;

  private final Provider<FindInStoreRouter> routerProvider;

  public ProductDetailFindInStoreViewModel_Factory(
      Provider<StoresUseCase> storeUseCaseProvider,
      Provider<Division> divisionProvider,
      Provider<FindInStoreRouter> routerProvider) {
    this.storeUseCaseProvider = storeUseCaseProvider;
    this.divisionProvider = divisionProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ProductDetailFindInStoreViewModel get() {
    // The view model exists with all three fields unset until the following injections finish, so
    // its constructor cannot use them.
    ProductDetailFindInStoreViewModel instance = newInstance();
    ProductDetailFindInStoreViewModel_MembersInjector.injectStoreUseCase(
        instance, storeUseCaseProvider.get());
    ProductDetailFindInStoreViewModel_MembersInjector.injectDivision(
        instance, divisionProvider.get());
    // The router is requested last; if an earlier provider throws, get fails before the router
    // provider is ever asked.
    ProductDetailFindInStoreViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  public static ProductDetailFindInStoreViewModel_Factory create(
      Provider<StoresUseCase> storeUseCaseProvider,
      Provider<Division> divisionProvider,
      Provider<FindInStoreRouter> routerProvider) {
    return new ProductDetailFindInStoreViewModel_Factory(
        storeUseCaseProvider, divisionProvider, routerProvider);
  }

  /**
   * Gives a view model with no fields injected; the caller must supply the use case, division and
   * router before use.
   */
  public static ProductDetailFindInStoreViewModel newInstance() {
    return new ProductDetailFindInStoreViewModel();
  }
}

/*
 * Builds a ProductDetailInfoViewModel for Dagger in two steps. It first calls the no-argument
 * constructor, then sets six fields from the held providers through the static setters of
 * ProductDetailInfoViewModel_MembersInjector. The providers are stored once, by the constructor or
 * by create. Every call to get repeats the whole sequence and asks each provider for a value
 * again.
 */
package app.mad.libs.mageclient.screens.product.detail.info;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.CatalogUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.WishlistUseCase;
import app.mad.libs.mageclient.screens.product.detail.ProductDetailRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailInfoViewModel_Factory implements Factory<ProductDetailInfoViewModel> {
  private final Provider<WishlistUseCase> wishlistUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<CatalogUseCase> catalogUseCaseProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<Division> divisionProvider;

  private final Provider<ProductDetailRouter> routerProvider;

  /**
   * Only stores the six providers; none is asked for a value until get runs.
   */
  public ProductDetailInfoViewModel_Factory(
      Provider<WishlistUseCase> wishlistUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<CatalogUseCase> catalogUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<Division> divisionProvider,
      Provider<ProductDetailRouter> routerProvider) {
    this.wishlistUseCaseProvider = wishlistUseCaseProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.catalogUseCaseProvider = catalogUseCaseProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.divisionProvider = divisionProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ProductDetailInfoViewModel get() {
    // The view model's constructor runs before any of the six fields is assigned, so code inside
    // that constructor sees every dependency as unset.
    ProductDetailInfoViewModel instance = newInstance();
    // Dependencies are fetched and assigned one at a time in a fixed order: wishlist, customers,
    // catalog, money, division, router. If a provider's get throws, the partly filled instance is
    // never returned and the exception reaches the caller.
    ProductDetailInfoViewModel_MembersInjector.injectWishlistUseCase(instance, wishlistUseCaseProvider.get());
    ProductDetailInfoViewModel_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    ProductDetailInfoViewModel_MembersInjector.injectCatalogUseCase(instance, catalogUseCaseProvider.get());
    ProductDetailInfoViewModel_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    ProductDetailInfoViewModel_MembersInjector.injectDivision(instance, divisionProvider.get());
    ProductDetailInfoViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor that keeps the same six providers for later get calls.
   */
  public static ProductDetailInfoViewModel_Factory create(
      Provider<WishlistUseCase> wishlistUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<CatalogUseCase> catalogUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<Division> divisionProvider,
      Provider<ProductDetailRouter> routerProvider) {
    return new ProductDetailInfoViewModel_Factory(wishlistUseCaseProvider, customersUseCaseProvider, catalogUseCaseProvider, mrpMoneyUseCaseProvider, divisionProvider, routerProvider);
  }

  /**
   * Constructs with no injection at all, so a caller using this directly must set the fields
   * itself, for example through the members injector's static setters.
   */
  public static ProductDetailInfoViewModel newInstance() {
    return new ProductDetailInfoViewModel();
  }
}

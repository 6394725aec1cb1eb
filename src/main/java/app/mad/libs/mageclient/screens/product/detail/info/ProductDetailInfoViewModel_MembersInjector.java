/*
 * Sets six dependency fields on a ProductDetailInfoViewModel that already exists. It can fill all
 * of them at once from held providers through injectMembers, or one at a time through public
 * static setters, which ProductDetailInfoViewModel_Factory also calls after construction. Each
 * setter writes straight into a field of the view model, so those fields cannot be private. No
 * setter checks its argument, so a null value from a provider is stored as is.
 */
package app.mad.libs.mageclient.screens.product.detail.info;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.CatalogUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.WishlistUseCase;
import app.mad.libs.mageclient.screens.product.detail.ProductDetailRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailInfoViewModel_MembersInjector implements MembersInjector<ProductDetailInfoViewModel> {
  private final Provider<WishlistUseCase> wishlistUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<CatalogUseCase> catalogUseCaseProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<Division> divisionProvider;

  private final Provider<ProductDetailRouter> routerProvider;

  /**
   * Providers are kept unchanged and only consulted when injectMembers runs, so one injector can
   * fill any number of instances.
   */
  public ProductDetailInfoViewModel_MembersInjector(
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

  /**
   * Returns the interface type, so callers depend only on injectMembers and not on this class.
   */
  public static MembersInjector<ProductDetailInfoViewModel> create(Provider<WishlistUseCase> wishlistUseCaseProvider, Provider<CustomersUseCase> customersUseCaseProvider, Provider<CatalogUseCase> catalogUseCaseProvider, Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider, Provider<Division> divisionProvider, Provider<ProductDetailRouter> routerProvider) {
    return new ProductDetailInfoViewModel_MembersInjector(wishlistUseCaseProvider, customersUseCaseProvider, catalogUseCaseProvider, mrpMoneyUseCaseProvider, divisionProvider, routerProvider);
  }

  @Override
  public void injectMembers(ProductDetailInfoViewModel instance) {
    injectWishlistUseCase(instance, wishlistUseCaseProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
    injectCatalogUseCase(instance, catalogUseCaseProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    injectDivision(instance, divisionProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Each static setter replaces the field's current value, so calling it twice keeps only the last
   * argument. The setters use no injector state, which is why the factory can call them without
   * creating an injector.
   */
  public static void injectWishlistUseCase(ProductDetailInfoViewModel instance,
      WishlistUseCase wishlistUseCase) {
    instance.wishlistUseCase = wishlistUseCase;
  }

  public static void injectCustomersUseCase(ProductDetailInfoViewModel instance,
      CustomersUseCase customersUseCase) {
    instance.customersUseCase = customersUseCase;
  }

  public static void injectCatalogUseCase(ProductDetailInfoViewModel instance,
      CatalogUseCase catalogUseCase) {
    instance.catalogUseCase = catalogUseCase;
  }

  public static void injectMrpMoneyUseCase(ProductDetailInfoViewModel instance,
      MrpMoneyUseCase mrpMoneyUseCase) {
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }

  public static void injectDivision(ProductDetailInfoViewModel instance,
      Division division) {
    instance.division = division;
  }

  public static void injectRouter(ProductDetailInfoViewModel instance,
      ProductDetailRouter router) {
    instance.router = router;
  }
}

/*
 * Fills the eight dependency fields of an existing ProductDetailBagViewModel. This happens either
 * through injectMembers, using the providers captured at construction, or through the static
 * per-field methods. ProductDetailBagViewModel_Factory also calls those static methods after it
 * creates an object, so changing a field name or type here affects both paths. Each method writes
 * straight into the target's field, so those fields must be visible to this package.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.B2BUseCase;
import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;
import app.mad.libs.domain.usecases.WishlistUseCase;
import app.mad.libs.mageclient.screens.product.detail.ProductDetailRouter;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailBagViewModel_MembersInjector
    implements MembersInjector<ProductDetailBagViewModel> {
  /**
   * Providers are held rather than values, so every injectMembers call fetches the dependencies
   * anew.
   */
  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<B2BUseCase> b2bUseCaseProvider;

  private final Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<ProductDetailRouter> routerProvider;

  private final Provider<Division> divisionProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<WishlistUseCase> wishlistUseCaseProvider;

  public ProductDetailBagViewModel_MembersInjector(
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<B2BUseCase> b2bUseCaseProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ProductDetailRouter> routerProvider,
      Provider<Division> divisionProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<WishlistUseCase> wishlistUseCaseProvider) {
    this.cartsUseCaseProvider = cartsUseCaseProvider;
    this.b2bUseCaseProvider = b2bUseCaseProvider;
    this.giftRegistryUseCaseProvider = giftRegistryUseCaseProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.routerProvider = routerProvider;
    this.divisionProvider = divisionProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.wishlistUseCaseProvider = wishlistUseCaseProvider;
  }

  /**
   * Wraps the eight providers in a new injector and returns it as the MembersInjector interface
   * type. Argument order matches the field order.
   */
  public static MembersInjector<ProductDetailBagViewModel> create(
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<B2BUseCase> b2bUseCaseProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ProductDetailRouter> routerProvider,
      Provider<Division> divisionProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<WishlistUseCase> wishlistUseCaseProvider) {
    return new ProductDetailBagViewModel_MembersInjector(
        cartsUseCaseProvider,
        b2bUseCaseProvider,
        giftRegistryUseCaseProvider,
        customersUseCaseProvider,
        routerProvider,
        divisionProvider,
        analyticsServiceProvider,
        wishlistUseCaseProvider);
  }

  /**
   * Sets the fields in a fixed order: carts, B2B, gift registry, customers, router, division,
   * analytics, wishlist. Each provider's get is called once. Fields already set on the instance
   * are overwritten, and a provider that throws stops the sequence and leaves the later fields
   * untouched.
   */
  @Override
  public void injectMembers(ProductDetailBagViewModel instance) {
    injectCartsUseCase(instance, cartsUseCaseProvider.get());
    injectB2bUseCase(instance, b2bUseCaseProvider.get());
    injectGiftRegistryUseCase(instance, giftRegistryUseCaseProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
    injectRouter(instance, routerProvider.get());
    injectDivision(instance, divisionProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectWishlistUseCase(instance, wishlistUseCaseProvider.get());
  }

  /**
   * Plain assignment with no check, so a null argument leaves the field null. The same holds for
   * every inject method below.
   */
  public static void injectCartsUseCase(
      ProductDetailBagViewModel instance, CartsUseCase cartsUseCase) {
    instance.cartsUseCase = cartsUseCase;
  }

  public static void injectB2bUseCase(
      ProductDetailBagViewModel instance, B2BUseCase b2bUseCase) {
    instance.b2bUseCase = b2bUseCase;
  }

  public static void injectGiftRegistryUseCase(
      ProductDetailBagViewModel instance, GiftRegistryUseCase giftRegistryUseCase) {
    instance.giftRegistryUseCase = giftRegistryUseCase;
  }

  public static void injectCustomersUseCase(
      ProductDetailBagViewModel instance, CustomersUseCase customersUseCase) {
    instance.customersUseCase = customersUseCase;
  }

  /**
   * Sets the router field. It is called both from injectMembers and from
   * ProductDetailBagViewModel_Factory.get.
   */
  public static void injectRouter(
      ProductDetailBagViewModel instance, ProductDetailRouter router) {
    instance.router = router;
  }

  /**
   * The division value is stored as the same reference that was passed in, with no copy made here,
   * so the view model shares the object the provider returned.
   */
  public static void injectDivision(ProductDetailBagViewModel instance, Division division) {
    instance.division = division;
  }

  public static void injectAnalyticsService(
      ProductDetailBagViewModel instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  /**
   * Last field in the injection order. When called through injectMembers, it runs only after all
   * seven other providers have returned.
   */
  public static void injectWishlistUseCase(
      ProductDetailBagViewModel instance, WishlistUseCase wishlistUseCase) {
    instance.wishlistUseCase = wishlistUseCase;
  }
}

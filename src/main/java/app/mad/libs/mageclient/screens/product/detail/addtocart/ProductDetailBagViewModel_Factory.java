/*
 * Builds ProductDetailBagViewModel objects for the Dagger graph. It calls the no-argument
 * constructor, then fills eight fields from the providers it holds. Field writes go through the
 * static inject methods of ProductDetailBagViewModel_MembersInjector, so both classes set the same
 * fields the same way. The providers are fixed at construction. Each call to get asks every
 * provider once and yields a fresh view model object.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailBagViewModel_Factory
    implements Factory<ProductDetailBagViewModel> {
  /**
   * There is one provider per injected field. get reads all eight each time it runs, and none is
   * replaced after construction.
   */
  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<B2BUseCase> b2bUseCaseProvider;

  private final Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<ProductDetailRouter> routerProvider;

  private final Provider<Division> divisionProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<WishlistUseCase> wishlistUseCaseProvider;

  public ProductDetailBagViewModel_Factory(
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
   * Creation and injection happen in one call: the object is created empty, then its eight fields
   * are set in a fixed order, carts first and wishlist last. If any provider throws, the exception
   * leaves get and the partly filled object is never returned.
   */
  @Override
  public ProductDetailBagViewModel get() {
    ProductDetailBagViewModel instance = newInstance();
    ProductDetailBagViewModel_MembersInjector.injectCartsUseCase(
        instance, cartsUseCaseProvider.get());
    ProductDetailBagViewModel_MembersInjector.injectB2bUseCase(instance, b2bUseCaseProvider.get());
    ProductDetailBagViewModel_MembersInjector.injectGiftRegistryUseCase(
        instance, giftRegistryUseCaseProvider.get());
    ProductDetailBagViewModel_MembersInjector.injectCustomersUseCase(
        instance, customersUseCaseProvider.get());
    ProductDetailBagViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    ProductDetailBagViewModel_MembersInjector.injectDivision(instance, divisionProvider.get());
    ProductDetailBagViewModel_MembersInjector.injectAnalyticsService(
        instance, analyticsServiceProvider.get());
    ProductDetailBagViewModel_MembersInjector.injectWishlistUseCase(
        instance, wishlistUseCaseProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, taking the eight providers in the same order
   * as the fields.
   */
  public static ProductDetailBagViewModel_Factory create(
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<B2BUseCase> b2bUseCaseProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ProductDetailRouter> routerProvider,
      Provider<Division> divisionProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<WishlistUseCase> wishlistUseCaseProvider) {
    return new ProductDetailBagViewModel_Factory(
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
   * Makes a bare object with no fields set. Callers that use it directly must inject all eight
   * fields themselves, for example through the members injector.
   */
  public static ProductDetailBagViewModel newInstance() {
    return new ProductDetailBagViewModel();
  }
}

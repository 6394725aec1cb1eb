/*
 * Builds GiftVoucherInfoViewModel objects wired with customer, validation and cart use cases plus
 * the product detail router. get constructs the view model without arguments, then requests a
 * value from each of the four providers in the order customers, validation, router, carts. It
 * stores each value through a static setter of GiftVoucherInfoViewModel_MembersInjector. The
 * router is a ProductDetailRouter from the parent product detail package rather than a router of
 * its own.
 */
package app.mad.libs.mageclient.screens.product.detail.giftvoucher;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;
import app.mad.libs.mageclient.screens.product.detail.ProductDetailRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftVoucherInfoViewModel_Factory implements Factory<GiftVoucherInfoViewModel> {
  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<ValidationUseCase> validationProvider;

  private final Provider<ProductDetailRouter> routerProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  public GiftVoucherInfoViewModel_Factory(
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<ProductDetailRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider) {
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.validationProvider = validationProvider;
    this.routerProvider = routerProvider;
    this.cartsUseCaseProvider = cartsUseCaseProvider;
  }

  @Override
  public GiftVoucherInfoViewModel get() {
    // The view model is constructed before any field is set, so its constructor sees all four
    // dependencies unset.
    GiftVoucherInfoViewModel instance = newInstance();
    GiftVoucherInfoViewModel_MembersInjector.injectCustomersUseCase(
        instance, customersUseCaseProvider.get());
    // The provider supplies a ValidationUseCase, but the target field is named validation.
    GiftVoucherInfoViewModel_MembersInjector.injectValidation(instance, validationProvider.get());
    GiftVoucherInfoViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    // The cart use case is set last; if an earlier provider throws, the cart provider is never
    // asked and no instance is returned.
    GiftVoucherInfoViewModel_MembersInjector.injectCartsUseCase(
        instance, cartsUseCaseProvider.get());
    return instance;
  }

  public static GiftVoucherInfoViewModel_Factory create(
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<ProductDetailRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider) {
    return new GiftVoucherInfoViewModel_Factory(
        customersUseCaseProvider, validationProvider, routerProvider, cartsUseCaseProvider);
  }

  /**
   * Gives an instance with none of the four fields set, so the caller must inject them before use.
   */
  public static GiftVoucherInfoViewModel newInstance() {
    return new GiftVoucherInfoViewModel();
  }
}

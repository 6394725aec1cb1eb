/*
 * Fills the four dependency fields of an existing GiftVoucherInfoViewModel: customers use case,
 * validation use case, product detail router and carts use case. injectMembers asks each stored
 * provider once, in that order, and hands the value to the matching static method, which assigns
 * the package-visible field directly. GiftVoucherInfoViewModel_Factory calls the same static
 * methods after constructing a view model, so an instance from the factory and one injected here
 * end up with the same fields set.
 */
package app.mad.libs.mageclient.screens.product.detail.giftvoucher;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;
import app.mad.libs.mageclient.screens.product.detail.ProductDetailRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftVoucherInfoViewModel_MembersInjector
    implements MembersInjector<GiftVoucherInfoViewModel> {
  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<ValidationUseCase> validationProvider;

  private final Provider<ProductDetailRouter> routerProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  public GiftVoucherInfoViewModel_MembersInjector(
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<ProductDetailRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider) {
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.validationProvider = validationProvider;
    this.routerProvider = routerProvider;
    this.cartsUseCaseProvider = cartsUseCaseProvider;
  }

  public static MembersInjector<GiftVoucherInfoViewModel> create(
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<ProductDetailRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider) {
    return new GiftVoucherInfoViewModel_MembersInjector(
        customersUseCaseProvider, validationProvider, routerProvider, cartsUseCaseProvider);
  }

  @Override
  public void injectMembers(GiftVoucherInfoViewModel instance) {
    // Every call fetches new values from all four providers and overwrites the previous
    // references, with no check that the instance was already injected.
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
    injectValidation(instance, validationProvider.get());
    injectRouter(instance, routerProvider.get());
    injectCartsUseCase(instance, cartsUseCaseProvider.get());
  }

  public static void injectCustomersUseCase(
      GiftVoucherInfoViewModel instance, CustomersUseCase customersUseCase) {
    // Plain assignment with no null check, so a null use case is stored as given.
    instance.customersUseCase = customersUseCase;
  }

  public static void injectValidation(
      GiftVoucherInfoViewModel instance, ValidationUseCase validation) {
    // Writes the field named validation, not validationUseCase, so renaming that field in the view
    // model requires changing this assignment.
    instance.validation = validation;
  }

  public static void injectRouter(GiftVoucherInfoViewModel instance, ProductDetailRouter router) {
    // The router type is ProductDetailRouter, the router shared with the product detail package,
    // not a gift-voucher-specific one.
    instance.router = router;
  }

  public static void injectCartsUseCase(
      GiftVoucherInfoViewModel instance, CartsUseCase cartsUseCase) {
    // The cart use case is stored as given, with no null check.
    instance.cartsUseCase = cartsUseCase;
  }
}

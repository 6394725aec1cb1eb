/*
 * Builds VASPaymentViewModel.VASPaymentViewModelProvider instances. get() makes one with its
 * no-argument constructor, then sets router, checkoutUseCase, customersUseCase, mrpMoneyUseCase
 * and connectivity in that order through the static setters of the matching MembersInjector. The
 * router is a BagPaymentRouter imported from the bag payment package, so this object shares its
 * router type with that package. Each of the five providers is queried once per get() call.
 */
package app.mad.libs.mageclient.screens.account.vas.payment;

import app.mad.libs.domain.usecases.CheckoutUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VASPaymentViewModel_VASPaymentViewModelProvider_Factory implements Factory<VASPaymentViewModel.VASPaymentViewModelProvider> {
  /**
   * Typed to BagPaymentRouter, imported from the bag.payment package, so changing it means
   * changing the matching field type in the injector too.
   */
  private final Provider<BagPaymentRouter> routerProvider;

  private final Provider<CheckoutUseCase> checkoutUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public VASPaymentViewModel_VASPaymentViewModelProvider_Factory(
      Provider<BagPaymentRouter> routerProvider, Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public VASPaymentViewModel.VASPaymentViewModelProvider get() {
    // Construction comes first, so the five fields are still unset while the constructor runs.
    VASPaymentViewModel.VASPaymentViewModelProvider instance = newInstance();
    VASPaymentViewModel_VASPaymentViewModelProvider_MembersInjector.injectRouter(instance, routerProvider.get());
    VASPaymentViewModel_VASPaymentViewModelProvider_MembersInjector.injectCheckoutUseCase(instance, checkoutUseCaseProvider.get());
    VASPaymentViewModel_VASPaymentViewModelProvider_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    VASPaymentViewModel_VASPaymentViewModelProvider_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    VASPaymentViewModel_VASPaymentViewModelProvider_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  /**
   * Parameter order is router, checkout, customers, money, connectivity, the same as in the
   * constructor and in the injector's create.
   */
  public static VASPaymentViewModel_VASPaymentViewModelProvider_Factory create(
      Provider<BagPaymentRouter> routerProvider, Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new VASPaymentViewModel_VASPaymentViewModelProvider_Factory(routerProvider, checkoutUseCaseProvider, customersUseCaseProvider, mrpMoneyUseCaseProvider, connectivityProvider);
  }

  /**
   * Returns an object with no fields injected.
   */
  public static VASPaymentViewModel.VASPaymentViewModelProvider newInstance() {
    return new VASPaymentViewModel.VASPaymentViewModelProvider();
  }
}

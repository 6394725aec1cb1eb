/*
 * Assigns the five injected fields of an existing VASPaymentViewModel.VASPaymentViewModelProvider.
 * injectMembers fetches one value from each stored provider and writes them in the order router,
 * checkoutUseCase, customersUseCase, mrpMoneyUseCase, connectivity. The public static setters make
 * the same writes with values the caller passes, and the matching factory calls them right after
 * it constructs the object. Fields are set by direct assignment, so they must stay visible from
 * this package.
 */
package app.mad.libs.mageclient.screens.account.vas.payment;

import app.mad.libs.domain.usecases.CheckoutUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VASPaymentViewModel_VASPaymentViewModelProvider_MembersInjector implements MembersInjector<VASPaymentViewModel.VASPaymentViewModelProvider> {
  private final Provider<BagPaymentRouter> routerProvider;

  private final Provider<CheckoutUseCase> checkoutUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  /**
   * Stores providers, not resolved values, so every injectMembers call asks each provider again.
   */
  public VASPaymentViewModel_VASPaymentViewModelProvider_MembersInjector(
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

  public static MembersInjector<VASPaymentViewModel.VASPaymentViewModelProvider> create(
      Provider<BagPaymentRouter> routerProvider, Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new VASPaymentViewModel_VASPaymentViewModelProvider_MembersInjector(routerProvider, checkoutUseCaseProvider, customersUseCaseProvider, mrpMoneyUseCaseProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(VASPaymentViewModel.VASPaymentViewModelProvider instance) {
    // Each get() happens right before its assignment, so if a provider throws, the fields set
    // earlier remain on the instance and the later ones are left as they were.
    injectRouter(instance, routerProvider.get());
    injectCheckoutUseCase(instance, checkoutUseCaseProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  /**
   * The router must be a BagPaymentRouter, the type imported from the bag payment package.
   */
  public static void injectRouter(VASPaymentViewModel.VASPaymentViewModelProvider instance,
      BagPaymentRouter router) {
    instance.router = router;
  }

  /**
   * Replaces checkoutUseCase even if the object is already in use, so calling it later swaps the
   * dependency out from under running code.
   */
  public static void injectCheckoutUseCase(VASPaymentViewModel.VASPaymentViewModelProvider instance,
      CheckoutUseCase checkoutUseCase) {
    instance.checkoutUseCase = checkoutUseCase;
  }

  public static void injectCustomersUseCase(
      VASPaymentViewModel.VASPaymentViewModelProvider instance,
      CustomersUseCase customersUseCase) {
    instance.customersUseCase = customersUseCase;
  }

  public static void injectMrpMoneyUseCase(VASPaymentViewModel.VASPaymentViewModelProvider instance,
      MrpMoneyUseCase mrpMoneyUseCase) {
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }

  /**
   * Like the other setters, it overwrites any earlier value and stores null without a check, while
   * a null instance throws NullPointerException.
   */
  public static void injectConnectivity(
      VASPaymentViewModel.VASPaymentViewModelProvider instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}

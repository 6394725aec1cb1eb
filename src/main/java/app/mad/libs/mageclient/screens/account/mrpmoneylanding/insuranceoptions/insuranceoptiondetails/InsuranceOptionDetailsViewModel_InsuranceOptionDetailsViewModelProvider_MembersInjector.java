/*
 * Assigns the connectivity, mrpMoneyUseCase, customersUseCase and router fields of an existing
 * InsuranceOptionDetailsViewModelProvider. injectMembers draws one value from each stored provider
 * and writes it through that field's static setter. The factory for the same type calls these
 * setters directly after construction, so both paths write the fields the same way.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails.InsuranceOptionDetailsViewModel.InsuranceOptionDetailsViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsuranceOptionDetailsViewModel_InsuranceOptionDetailsViewModelProvider_MembersInjector implements
        MembersInjector<InsuranceOptionDetailsViewModelProvider> {
  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<InsuranceOptionsDetailsRouter> routerProvider;

  /**
   * The four providers are kept for the life of this injector. They are read only when
   * injectMembers runs, never here.
   */
  public InsuranceOptionDetailsViewModel_InsuranceOptionDetailsViewModelProvider_MembersInjector(
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<InsuranceOptionsDetailsRouter> routerProvider) {
    this.connectivityProvider = connectivityProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<InsuranceOptionDetailsViewModelProvider> create(
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<InsuranceOptionsDetailsRouter> routerProvider) {
    return new InsuranceOptionDetailsViewModel_InsuranceOptionDetailsViewModelProvider_MembersInjector(connectivityProvider, mrpMoneyUseCaseProvider, customersUseCaseProvider, routerProvider);
  }

  @Override
  public void injectMembers(InsuranceOptionDetailsViewModelProvider instance) {
    // This is the same order as the factory's get: connectivity, money use case, customers use
    // case, router. If a provider throws, the fields after it keep whatever values they had.
    injectConnectivity(instance, connectivityProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * The field is set directly, so it must be reachable from this package. The argument is not
   * checked, and null is stored as given.
   */
  public static void injectConnectivity(InsuranceOptionDetailsViewModelProvider instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectMrpMoneyUseCase(InsuranceOptionDetailsViewModelProvider instance,
      MrpMoneyUseCase mrpMoneyUseCase) {
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }

  /**
   * Overwrites any existing customersUseCase, as each of these setters does with its own field.
   */
  public static void injectCustomersUseCase(InsuranceOptionDetailsViewModelProvider instance,
      CustomersUseCase customersUseCase) {
    instance.customersUseCase = customersUseCase;
  }

  /**
   * Takes an InsuranceOptionsDetailsRouter, the details-screen router, not the
   * InsuranceOptionsRouter that the list screen's view model receives.
   */
  public static void injectRouter(InsuranceOptionDetailsViewModelProvider instance,
      InsuranceOptionsDetailsRouter router) {
    instance.router = router;
  }
}

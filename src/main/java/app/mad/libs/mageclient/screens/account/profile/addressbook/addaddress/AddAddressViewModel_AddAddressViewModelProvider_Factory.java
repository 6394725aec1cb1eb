/*
 * Produces AddAddressViewModel.AddAddressViewModelProvider objects with all four dependencies set:
 * a router, a CustomersUseCase, a ConnectivityUseCase and a ValidationUseCase. The constructor and
 * create only store the four providers, and nothing is fetched until get runs. get builds the
 * object with its no-argument constructor through newInstance and then fills its fields through
 * the static setters of AddAddressViewModel_AddAddressViewModelProvider_MembersInjector, so both
 * classes assign the fields in the same way.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAddressViewModel_AddAddressViewModelProvider_Factory implements Factory<AddAddressViewModel.AddAddressViewModelProvider> {
  /**
   * Each field holds a provider rather than a value, so every get call asks it again instead of
   * reusing an earlier result.
   */
  private final Provider<AddAddressRouter> routerProvider;

  private final Provider<CustomersUseCase> customerUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  private final Provider<ValidationUseCase> validationProvider;

  public AddAddressViewModel_AddAddressViewModelProvider_Factory(
      Provider<AddAddressRouter> routerProvider, Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<ValidationUseCase> validationProvider) {
    this.routerProvider = routerProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
    this.validationProvider = validationProvider;
  }

  @Override
  public AddAddressViewModel.AddAddressViewModelProvider get() {
    AddAddressViewModel.AddAddressViewModelProvider instance = newInstance();
    // Fields are set in the order router, customer use case, connectivity, validation; if any
    // provider throws, the half-filled instance is dropped and never returned.
    AddAddressViewModel_AddAddressViewModelProvider_MembersInjector.injectRouter(instance, routerProvider.get());
    AddAddressViewModel_AddAddressViewModelProvider_MembersInjector.injectCustomerUseCase(instance, customerUseCaseProvider.get());
    AddAddressViewModel_AddAddressViewModelProvider_MembersInjector.injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
    AddAddressViewModel_AddAddressViewModelProvider_MembersInjector.injectValidation(instance, validationProvider.get());
    return instance;
  }

  public static AddAddressViewModel_AddAddressViewModelProvider_Factory create(
      Provider<AddAddressRouter> routerProvider, Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<ValidationUseCase> validationProvider) {
    return new AddAddressViewModel_AddAddressViewModelProvider_Factory(routerProvider, customerUseCaseProvider, connectivityUseCaseProvider, validationProvider);
  }

  public static AddAddressViewModel.AddAddressViewModelProvider newInstance() {
    return new AddAddressViewModel.AddAddressViewModelProvider();
  }
}

/*
 * Assigns the four dependencies of an AddAddressViewModel.AddAddressViewModelProvider to an
 * instance that already exists. injectMembers asks each stored provider once and passes the result
 * to a matching static setter; the setters are public and static so
 * AddAddressViewModel_AddAddressViewModelProvider_Factory can call them right after constructing
 * an instance. The setters write the fields directly with no checks, and calling injectMembers
 * again overwrites all four fields.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAddressViewModel_AddAddressViewModelProvider_MembersInjector implements MembersInjector<AddAddressViewModel.AddAddressViewModelProvider> {
  private final Provider<AddAddressRouter> routerProvider;

  private final Provider<CustomersUseCase> customerUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  private final Provider<ValidationUseCase> validationProvider;

  public AddAddressViewModel_AddAddressViewModelProvider_MembersInjector(
      Provider<AddAddressRouter> routerProvider, Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<ValidationUseCase> validationProvider) {
    this.routerProvider = routerProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
    this.validationProvider = validationProvider;
  }

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<AddAddressViewModel.AddAddressViewModelProvider> create(
      Provider<AddAddressRouter> routerProvider, Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<ValidationUseCase> validationProvider) {
    return new AddAddressViewModel_AddAddressViewModelProvider_MembersInjector(routerProvider, customerUseCaseProvider, connectivityUseCaseProvider, validationProvider);
  }

  @Override
  public void injectMembers(AddAddressViewModel.AddAddressViewModelProvider instance) {
    // Order is router, customer use case, connectivity, validation, matching the factory's get; a
    // provider that throws leaves the fields before it already set and those after it untouched.
    injectRouter(instance, routerProvider.get());
    injectCustomerUseCase(instance, customerUseCaseProvider.get());
    injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
    injectValidation(instance, validationProvider.get());
  }

  public static void injectRouter(
      AddAddressViewModel.AddAddressViewModelProvider instance, AddAddressRouter router) {
    // Each setter writes one field only, so a single field can be replaced alone, for example
    // swapping the router while keeping the three use cases.
    instance.router = router;
  }

  public static void injectCustomerUseCase(
      AddAddressViewModel.AddAddressViewModelProvider instance,
      CustomersUseCase customerUseCase) {
    instance.customerUseCase = customerUseCase;
  }

  public static void injectConnectivityUseCase(
      AddAddressViewModel.AddAddressViewModelProvider instance,
      ConnectivityUseCase connectivityUseCase) {
    instance.connectivityUseCase = connectivityUseCase;
  }

  public static void injectValidation(
      AddAddressViewModel.AddAddressViewModelProvider instance, ValidationUseCase validation) {
    instance.validation = validation;
  }
}

/*
 * Produces EditAddressViewModel.EditAddressViewModelProvider objects with all four dependencies
 * set: a router, a CustomersUseCase, a ConnectivityUseCase and a ValidationUseCase. The
 * constructor and create just keep the four providers, and none is asked until get runs. get
 * builds the object with its no-argument constructor via newInstance, then fills the fields
 * through the static setters of EditAddressViewModel_EditAddressViewModelProvider_MembersInjector,
 * so field assignment lives in one place for both classes.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAddressViewModel_EditAddressViewModelProvider_Factory implements Factory<EditAddressViewModel.EditAddressViewModelProvider> {
  /**
   * Each field keeps a provider rather than a value, so every get call asks it again instead of
   * reusing an earlier result.
   */
  private final Provider<EditAddressRouter> routerProvider;

  private final Provider<CustomersUseCase> customerUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  private final Provider<ValidationUseCase> validationProvider;

  public EditAddressViewModel_EditAddressViewModelProvider_Factory(
      Provider<EditAddressRouter> routerProvider, Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<ValidationUseCase> validationProvider) {
    this.routerProvider = routerProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
    this.validationProvider = validationProvider;
  }

  @Override
  public EditAddressViewModel.EditAddressViewModelProvider get() {
    EditAddressViewModel.EditAddressViewModelProvider instance = newInstance();
    // Fields are set in the order router, customer use case, connectivity, validation; if any
    // provider throws, the partly filled instance is discarded and never returned.
    EditAddressViewModel_EditAddressViewModelProvider_MembersInjector.injectRouter(instance, routerProvider.get());
    EditAddressViewModel_EditAddressViewModelProvider_MembersInjector.injectCustomerUseCase(instance, customerUseCaseProvider.get());
    EditAddressViewModel_EditAddressViewModelProvider_MembersInjector.injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
    EditAddressViewModel_EditAddressViewModelProvider_MembersInjector.injectValidation(instance, validationProvider.get());
    return instance;
  }

  public static EditAddressViewModel_EditAddressViewModelProvider_Factory create(
      Provider<EditAddressRouter> routerProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<ValidationUseCase> validationProvider) {
    return new EditAddressViewModel_EditAddressViewModelProvider_Factory(routerProvider, customerUseCaseProvider, connectivityUseCaseProvider, validationProvider);
  }

  public static EditAddressViewModel.EditAddressViewModelProvider newInstance() {
    return new EditAddressViewModel.EditAddressViewModelProvider();
  }
}

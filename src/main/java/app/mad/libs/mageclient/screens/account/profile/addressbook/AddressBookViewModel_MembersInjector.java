/*
 * Fills the router, customerUseCase and connectivityUseCase fields of an existing
 * AddressBookViewModel. It keeps one provider per field, and injectMembers takes a value from each
 * in turn and hands it to the matching static setter. The setters are public static so
 * AddressBookViewModel_Factory can reuse them after it constructs an instance, which keeps each
 * field written in one place.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBookViewModel_MembersInjector implements MembersInjector<AddressBookViewModel> {
  /**
   * The providers are typed per field, so a provider passed in the wrong constructor slot is
   * rejected at compile time.
   */
  private final Provider<AddressBookRouter> routerProvider;

  private final Provider<CustomersUseCase> customerUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  public AddressBookViewModel_MembersInjector(Provider<AddressBookRouter> routerProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
  }

  public static MembersInjector<AddressBookViewModel> create(
      Provider<AddressBookRouter> routerProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    return new AddressBookViewModel_MembersInjector(routerProvider, customerUseCaseProvider, connectivityUseCaseProvider);
  }

  @Override
  public void injectMembers(AddressBookViewModel instance) {
    // The order matches AddressBookViewModel_Factory.get. If a later provider throws, the fields
    // set before it stay set on the caller's instance, which is left only partly injected.
    injectRouter(instance, routerProvider.get());
    injectCustomerUseCase(instance, customerUseCaseProvider.get());
    injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
  }

  /**
   * Overwrites any router already present, and a null argument is stored unchanged.
   */
  public static void injectRouter(AddressBookViewModel instance, AddressBookRouter router) {
    instance.router = router;
  }

  public static void injectCustomerUseCase(AddressBookViewModel instance,
      CustomersUseCase customerUseCase) {
    instance.customerUseCase = customerUseCase;
  }

  /**
   * Direct assignment with no check. Calling it alone updates only this field and leaves router
   * and customerUseCase untouched.
   */
  public static void injectConnectivityUseCase(AddressBookViewModel instance,
      ConnectivityUseCase connectivityUseCase) {
    instance.connectivityUseCase = connectivityUseCase;
  }
}

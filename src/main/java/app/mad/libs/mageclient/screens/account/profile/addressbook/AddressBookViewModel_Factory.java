/*
 * Builds AddressBookViewModel instances and wires in an AddressBookRouter, a CustomersUseCase and
 * a ConnectivityUseCase. get constructs an empty view model, then fills each field through the
 * static setters of AddressBookViewModel_MembersInjector in router, customer, connectivity order.
 * The customer provider and its setter use the singular name customerUseCase, which matches the
 * view model's field rather than the type name.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookViewModel_Factory implements Factory<AddressBookViewModel> {
  private final Provider<AddressBookRouter> routerProvider;

  private final Provider<CustomersUseCase> customerUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  public AddressBookViewModel_Factory(Provider<AddressBookRouter> routerProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
  }

  @Override
  public AddressBookViewModel get() {
    // Three provider lookups happen for every view model built. If any of them throws, the partly
    // filled local instance is discarded and the exception reaches the caller.
    AddressBookViewModel instance = newInstance();
    AddressBookViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    AddressBookViewModel_MembersInjector.injectCustomerUseCase(instance, customerUseCaseProvider.get());
    AddressBookViewModel_MembersInjector.injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
    return instance;
  }

  public static AddressBookViewModel_Factory create(Provider<AddressBookRouter> routerProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    return new AddressBookViewModel_Factory(routerProvider, customerUseCaseProvider, connectivityUseCaseProvider);
  }

  /**
   * Leaves all three injected fields unset, so callers of newInstance must fill them, for example
   * with AddressBookViewModel_MembersInjector.
   */
  public static AddressBookViewModel newInstance() {
    return new AddressBookViewModel();
  }
}

/*
 * Produces RegistryEditAddressesViewModelProvider instances with five dependencies set: a
 * RegistryEditAddressesRouter plus validation, gift registry, connectivity and customers use
 * cases. get builds the object through newInstance, then fills each field through the static
 * setters of
 * RegistryEditAddressesViewModel_RegistryEditAddressesViewModelProvider_MembersInjector, in the
 * same order the constructor takes its providers. The structure matches the event edit view model
 * provider factory, with CustomersUseCase as the one extra input.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.registryediteventaddresses;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistryEditAddressesViewModel_RegistryEditAddressesViewModelProvider_Factory implements Factory<RegistryEditAddressesViewModel.RegistryEditAddressesViewModelProvider> {
  private final Provider<RegistryEditAddressesRouter> routerProvider;

  private final Provider<ValidationUseCase> validationProvider;

  private final Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  /**
   * The only dependency here beyond the event edit view model provider's four. It comes last in
   * the constructor and in create, and it is injected last in get.
   */
  private final Provider<CustomersUseCase> customerUseCaseProvider;

  public RegistryEditAddressesViewModel_RegistryEditAddressesViewModelProvider_Factory(
      Provider<RegistryEditAddressesRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<CustomersUseCase> customerUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.validationProvider = validationProvider;
    this.giftRegistryUseCaseProvider = giftRegistryUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
  }

  @Override
  public RegistryEditAddressesViewModel.RegistryEditAddressesViewModelProvider get() {
    RegistryEditAddressesViewModel.RegistryEditAddressesViewModelProvider instance = newInstance();
    // Each provider is asked for exactly one value per get call, in the order router, validation,
    // gift registry, connectivity, customers. An exception from any of them leaves the partly
    // filled instance unreturned.
    RegistryEditAddressesViewModel_RegistryEditAddressesViewModelProvider_MembersInjector.injectRouter(instance, routerProvider.get());
    RegistryEditAddressesViewModel_RegistryEditAddressesViewModelProvider_MembersInjector.injectValidation(instance, validationProvider.get());
    RegistryEditAddressesViewModel_RegistryEditAddressesViewModelProvider_MembersInjector.injectGiftRegistryUseCase(instance, giftRegistryUseCaseProvider.get());
    RegistryEditAddressesViewModel_RegistryEditAddressesViewModelProvider_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    RegistryEditAddressesViewModel_RegistryEditAddressesViewModelProvider_MembersInjector.injectCustomerUseCase(instance, customerUseCaseProvider.get());
    return instance;
  }

  /**
   * Only stores the five providers, in parameter order. Nothing is fetched until get, so building
   * the factory does not create any router or use case.
   */
  public static RegistryEditAddressesViewModel_RegistryEditAddressesViewModelProvider_Factory create(
      Provider<RegistryEditAddressesRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<CustomersUseCase> customerUseCaseProvider) {
    return new RegistryEditAddressesViewModel_RegistryEditAddressesViewModelProvider_Factory(routerProvider, validationProvider, giftRegistryUseCaseProvider, connectivityProvider, customerUseCaseProvider);
  }

  /**
   * No fields are set here. An object built this way needs all five setters applied before its
   * router or use cases are read.
   */
  public static RegistryEditAddressesViewModel.RegistryEditAddressesViewModelProvider newInstance(
      ) {
    return new RegistryEditAddressesViewModel.RegistryEditAddressesViewModelProvider();
  }
}

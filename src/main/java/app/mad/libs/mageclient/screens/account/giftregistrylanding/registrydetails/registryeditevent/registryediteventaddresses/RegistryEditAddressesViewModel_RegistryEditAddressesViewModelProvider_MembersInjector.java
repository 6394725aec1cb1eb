/*
 * Fills the five dependency fields of
 * RegistryEditAddressesViewModel.RegistryEditAddressesViewModelProvider (router, validation, gift
 * registry, connectivity and customer use cases) on an instance that already exists. injectMembers
 * pulls one value from each held Provider and hands it to the matching static setter. The static
 * setters can also be called on their own, one field at a time. The providers are fixed at
 * construction and shared by every later injectMembers call.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.registryediteventaddresses;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistryEditAddressesViewModel_RegistryEditAddressesViewModelProvider_MembersInjector implements MembersInjector<RegistryEditAddressesViewModel.RegistryEditAddressesViewModelProvider> {
  private final Provider<RegistryEditAddressesRouter> routerProvider;

  private final Provider<ValidationUseCase> validationProvider;

  private final Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<CustomersUseCase> customerUseCaseProvider;

  /**
   * Only stores the five providers. Nothing is fetched until injectMembers runs, so construction
   * does not touch the use cases.
   */
  public RegistryEditAddressesViewModel_RegistryEditAddressesViewModelProvider_MembersInjector(
      Provider<RegistryEditAddressesRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider, Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<CustomersUseCase> customerUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.validationProvider = validationProvider;
    this.giftRegistryUseCaseProvider = giftRegistryUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
  }

  /**
   * Static factory that does the same as the constructor, with the arguments in the same order.
   */
  public static MembersInjector<RegistryEditAddressesViewModel.RegistryEditAddressesViewModelProvider> create(
      Provider<RegistryEditAddressesRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider, Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<CustomersUseCase> customerUseCaseProvider) {
    return new RegistryEditAddressesViewModel_RegistryEditAddressesViewModelProvider_MembersInjector(routerProvider, validationProvider, giftRegistryUseCaseProvider, connectivityProvider, customerUseCaseProvider);
  }

  /**
   * Calls get() on each provider once per call, in the order router, validation, gift registry,
   * connectivity, customer, and writes each result straight into the instance. Whether a value is
   * new or shared is decided by the provider, and a null from a provider is stored as is.
   */
  @Override
  public void injectMembers(
      RegistryEditAddressesViewModel.RegistryEditAddressesViewModelProvider instance) {
    injectRouter(instance, routerProvider.get());
    injectValidation(instance, validationProvider.get());
    injectGiftRegistryUseCase(instance, giftRegistryUseCaseProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectCustomerUseCase(instance, customerUseCaseProvider.get());
  }

  /**
   * Each static inject method writes its argument into one field of the instance with no check, so
   * those fields must be visible from this package.
   */
  public static void injectRouter(
      RegistryEditAddressesViewModel.RegistryEditAddressesViewModelProvider instance,
      RegistryEditAddressesRouter router) {
    instance.router = router;
  }

  public static void injectValidation(
      RegistryEditAddressesViewModel.RegistryEditAddressesViewModelProvider instance,
      ValidationUseCase validation) {
    instance.validation = validation;
  }

  public static void injectGiftRegistryUseCase(
      RegistryEditAddressesViewModel.RegistryEditAddressesViewModelProvider instance,
      GiftRegistryUseCase giftRegistryUseCase) {
    instance.giftRegistryUseCase = giftRegistryUseCase;
  }

  public static void injectConnectivity(
      RegistryEditAddressesViewModel.RegistryEditAddressesViewModelProvider instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectCustomerUseCase(
      RegistryEditAddressesViewModel.RegistryEditAddressesViewModelProvider instance,
      CustomersUseCase customerUseCase) {
    instance.customerUseCase = customerUseCase;
  }
}

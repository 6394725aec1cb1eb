/*
 * Produces CreateGiftRegistryAddressViewModel.CreateGiftRegistryAddressViewModelProvider objects,
 * the nested type that holds the address screen's router, connectivity, customer, gift registry
 * and analytics dependencies. get() builds an empty instance through newInstance, then writes five
 * fields one after another using the static helpers of the matching members injector, with each
 * value drawn from its own provider. The factory keeps no instance between calls, so every get()
 * yields a new object. Whether the dependencies themselves are shared depends on the providers
 * passed to create or to the constructor.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.creategiftregistryaddress;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGiftRegistryAddressViewModel_CreateGiftRegistryAddressViewModelProvider_Factory implements Factory<CreateGiftRegistryAddressViewModel.CreateGiftRegistryAddressViewModelProvider> {
  /**
   * The five providers are held in the same order as the constructor and create parameters, and
   * get() injects them in that same order.
   */
  private final Provider<CreateGiftRegistryAddressRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<CustomersUseCase> customerUseCaseProvider;

  private final Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public CreateGiftRegistryAddressViewModel_CreateGiftRegistryAddressViewModelProvider_Factory(
      Provider<CreateGiftRegistryAddressRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
    this.giftRegistryUseCaseProvider = giftRegistryUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public CreateGiftRegistryAddressViewModel.CreateGiftRegistryAddressViewModelProvider get() {
    CreateGiftRegistryAddressViewModel.CreateGiftRegistryAddressViewModelProvider instance = newInstance();
    // Injection runs router first and analytics last. If any provider throws partway through, the
    // fields already written stay on an instance that is thrown away, because get() never returns
    // it.
    CreateGiftRegistryAddressViewModel_CreateGiftRegistryAddressViewModelProvider_MembersInjector.injectRouter(instance, routerProvider.get());
    CreateGiftRegistryAddressViewModel_CreateGiftRegistryAddressViewModelProvider_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    CreateGiftRegistryAddressViewModel_CreateGiftRegistryAddressViewModelProvider_MembersInjector.injectCustomerUseCase(instance, customerUseCaseProvider.get());
    CreateGiftRegistryAddressViewModel_CreateGiftRegistryAddressViewModelProvider_MembersInjector.injectGiftRegistryUseCase(instance, giftRegistryUseCaseProvider.get());
    CreateGiftRegistryAddressViewModel_CreateGiftRegistryAddressViewModelProvider_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static CreateGiftRegistryAddressViewModel_CreateGiftRegistryAddressViewModelProvider_Factory create(
      Provider<CreateGiftRegistryAddressRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new CreateGiftRegistryAddressViewModel_CreateGiftRegistryAddressViewModelProvider_Factory(routerProvider, connectivityProvider, customerUseCaseProvider, giftRegistryUseCaseProvider, analyticsServiceProvider);
  }

  /**
   * The no-argument constructor leaves every dependency to field injection, so an instance from
   * here alone has none of the five fields set by this code.
   */
  public static CreateGiftRegistryAddressViewModel.CreateGiftRegistryAddressViewModelProvider newInstance(
      ) {
    return new CreateGiftRegistryAddressViewModel.CreateGiftRegistryAddressViewModelProvider();
  }
}

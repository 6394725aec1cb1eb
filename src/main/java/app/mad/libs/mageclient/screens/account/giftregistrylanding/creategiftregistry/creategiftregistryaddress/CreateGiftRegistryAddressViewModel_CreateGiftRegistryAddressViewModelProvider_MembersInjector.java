/*
 * Writes the five dependencies of an existing
 * CreateGiftRegistryAddressViewModel.CreateGiftRegistryAddressViewModelProvider into its fields.
 * injectMembers takes each value from its stored provider and applies them in a fixed order. The
 * five static inject methods each set one field from a value supplied by the caller, and the
 * provider factory uses these same methods, so both routes assign the fields identically. No state
 * is kept beyond the providers, so one injector can fill any number of instances.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.creategiftregistryaddress;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateGiftRegistryAddressViewModel_CreateGiftRegistryAddressViewModelProvider_MembersInjector implements MembersInjector<CreateGiftRegistryAddressViewModel.CreateGiftRegistryAddressViewModelProvider> {
  private final Provider<CreateGiftRegistryAddressRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<CustomersUseCase> customerUseCaseProvider;

  private final Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public CreateGiftRegistryAddressViewModel_CreateGiftRegistryAddressViewModelProvider_MembersInjector(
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

  public static MembersInjector<CreateGiftRegistryAddressViewModel.CreateGiftRegistryAddressViewModelProvider> create(
      Provider<CreateGiftRegistryAddressRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new CreateGiftRegistryAddressViewModel_CreateGiftRegistryAddressViewModelProvider_MembersInjector(routerProvider, connectivityProvider, customerUseCaseProvider, giftRegistryUseCaseProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(CreateGiftRegistryAddressViewModel.CreateGiftRegistryAddressViewModelProvider instance) {
    // The order is router, connectivity, customer use case, gift registry use case, then
    // analytics. If a provider fails partway, the instance keeps only the earlier fields, and
    // because the instance belongs to the caller, that partial state stays visible.
    injectRouter(instance, routerProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectCustomerUseCase(instance, customerUseCaseProvider.get());
    injectGiftRegistryUseCase(instance, giftRegistryUseCaseProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectRouter(
      CreateGiftRegistryAddressViewModel.CreateGiftRegistryAddressViewModelProvider instance,
      CreateGiftRegistryAddressRouter router) {
    // Each static helper is a bare field write, with no null check and no guard against
    // overwriting an earlier value, and its target field must be accessible from this package.
    instance.router = router;
  }

  public static void injectConnectivity(
      CreateGiftRegistryAddressViewModel.CreateGiftRegistryAddressViewModelProvider instance,
      ConnectivityUseCase connectivity) {
    // Nothing here prevents reassignment, so this helper can be called on its own after full
    // injection to put a different ConnectivityUseCase into an already filled instance.
    instance.connectivity = connectivity;
  }

  public static void injectCustomerUseCase(
      CreateGiftRegistryAddressViewModel.CreateGiftRegistryAddressViewModelProvider instance,
      CustomersUseCase customerUseCase) {
    instance.customerUseCase = customerUseCase;
  }

  public static void injectGiftRegistryUseCase(
      CreateGiftRegistryAddressViewModel.CreateGiftRegistryAddressViewModelProvider instance,
      GiftRegistryUseCase giftRegistryUseCase) {
    instance.giftRegistryUseCase = giftRegistryUseCase;
  }

  public static void injectAnalyticsService(
      CreateGiftRegistryAddressViewModel.CreateGiftRegistryAddressViewModelProvider instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}

/*
 * Builds ListRegistriesViewModel objects: get calls the no-argument constructor and then fills
 * four fields, the router, gift registry use case, connectivity and customers use case, through
 * the members injector's static setters. The router provider yields a FindGiftRegistryRouter from
 * the find-gift-registry package, not a ListRegistriesRegistryRouter, so this view model holds
 * that router type. Each provider is queried once per get call.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.listregistries;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry.FindGiftRegistryRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListRegistriesViewModel_Factory implements Factory<ListRegistriesViewModel> {
  private final Provider<FindGiftRegistryRouter> routerProvider;

  private final Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  // All four providers are stored as given and none is called here; lookups wait for get.
  public ListRegistriesViewModel_Factory(Provider<FindGiftRegistryRouter> routerProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.giftRegistryUseCaseProvider = giftRegistryUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
  }

  // Order is router, gift registry use case, connectivity, customers use case; a throwing provider
  // aborts the call, so no half-filled instance escapes this method.
  @Override
  public ListRegistriesViewModel get() {
    ListRegistriesViewModel instance = newInstance();
    ListRegistriesViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    ListRegistriesViewModel_MembersInjector.injectGiftRegistryUseCase(instance, giftRegistryUseCaseProvider.get());
    ListRegistriesViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    ListRegistriesViewModel_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    return instance;
  }

  // Static entry point equal to the constructor, taking the providers in the same order as the
  // fields.
  public static ListRegistriesViewModel_Factory create(
      Provider<FindGiftRegistryRouter> routerProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    return new ListRegistriesViewModel_Factory(routerProvider, giftRegistryUseCaseProvider, connectivityProvider, customersUseCaseProvider);
  }

  public static ListRegistriesViewModel newInstance() {
    return new ListRegistriesViewModel();
  }
}

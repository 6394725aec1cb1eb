/*
 * Sets the four dependencies of an existing ListRegistriesViewModel: a FindGiftRegistryRouter, a
 * GiftRegistryUseCase, a ConnectivityUseCase and a CustomersUseCase. injectMembers fetches each
 * from its stored provider and passes it to a static setter; those setters are also what the view
 * model factory calls after construction, so both paths assign the same fields the same way.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.listregistries;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry.FindGiftRegistryRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListRegistriesViewModel_MembersInjector implements MembersInjector<ListRegistriesViewModel> {
  private final Provider<FindGiftRegistryRouter> routerProvider;

  private final Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  // Holds the providers until injectMembers; nothing is fetched at construction.
  public ListRegistriesViewModel_MembersInjector(Provider<FindGiftRegistryRouter> routerProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.giftRegistryUseCaseProvider = giftRegistryUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
  }

  public static MembersInjector<ListRegistriesViewModel> create(
      Provider<FindGiftRegistryRouter> routerProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    return new ListRegistriesViewModel_MembersInjector(routerProvider, giftRegistryUseCaseProvider, connectivityProvider, customersUseCaseProvider);
  }

  // Fetches and assigns one dependency at a time in declaration order; if one provider throws, the
  // fields after it keep their previous values.
  @Override
  public void injectMembers(ListRegistriesViewModel instance) {
    injectRouter(instance, routerProvider.get());
    injectGiftRegistryUseCase(instance, giftRegistryUseCaseProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
  }

  // The router parameter is typed FindGiftRegistryRouter, matching the field on
  // ListRegistriesViewModel; giving that field another router type requires changing this setter
  // and the factory together.
  public static void injectRouter(ListRegistriesViewModel instance,
      FindGiftRegistryRouter router) {
    instance.router = router;
  }

  public static void injectGiftRegistryUseCase(ListRegistriesViewModel instance,
      GiftRegistryUseCase giftRegistryUseCase) {
    instance.giftRegistryUseCase = giftRegistryUseCase;
  }

  public static void injectConnectivity(ListRegistriesViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }

  // Like the other setters, a direct write to a package-visible field with no null check,
  // overwriting any earlier customers use case.
  public static void injectCustomersUseCase(ListRegistriesViewModel instance,
      CustomersUseCase customersUseCase) {
    instance.customersUseCase = customersUseCase;
  }
}

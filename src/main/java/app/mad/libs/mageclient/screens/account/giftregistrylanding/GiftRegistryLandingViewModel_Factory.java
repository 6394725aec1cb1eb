/*
 * Builds a GiftRegistryLandingViewModel and fills its three dependencies before returning it.
 * get() makes a bare instance with newInstance(), then sets the router, customersUseCase and
 * connectivity fields through the static setters of GiftRegistryLandingViewModel_MembersInjector,
 * so both build paths write the same fields. create() only wraps the three providers in a new
 * factory; nothing is fetched until get() is called.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class GiftRegistryLandingViewModel_Factory implements Factory<GiftRegistryLandingViewModel> {
  /**
   * Source of the router; on each get() this provider may itself build a router and its
   * coordinator.
   */
  private final Provider<GiftRegistryLandingRouter> routerProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public GiftRegistryLandingViewModel_Factory(Provider<GiftRegistryLandingRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public GiftRegistryLandingViewModel get() {
    // The instance stays local until all three fields are set, so a caller never receives a partly
    // filled view model; if any provider throws, the exception leaves get() and the instance is
    // dropped.
    GiftRegistryLandingViewModel instance = newInstance();
    // Providers are asked in a fixed order: router, then customersUseCase, then connectivity, each
    // exactly once per get().
    GiftRegistryLandingViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    GiftRegistryLandingViewModel_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    GiftRegistryLandingViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static GiftRegistryLandingViewModel_Factory create(
      Provider<GiftRegistryLandingRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new GiftRegistryLandingViewModel_Factory(routerProvider, customersUseCaseProvider, connectivityProvider);
  }

  /**
   * Returns a view model with all three fields unset.
   */
  public static GiftRegistryLandingViewModel newInstance() {
    return new GiftRegistryLandingViewModel();
  }
}

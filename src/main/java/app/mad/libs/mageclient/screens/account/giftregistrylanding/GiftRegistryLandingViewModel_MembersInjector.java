/*
 * Fills the router, customersUseCase and connectivity fields of a GiftRegistryLandingViewModel
 * that already exists. injectMembers asks each held provider once and hands the result to one
 * static setter per field. Those static setters are also what GiftRegistryLandingViewModel_Factory
 * calls after building a new instance, so both paths write the same fields. create() only wraps
 * the providers.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")

public final class GiftRegistryLandingViewModel_MembersInjector implements MembersInjector<GiftRegistryLandingViewModel> {
  /**
   * Supplies the router written by injectRouter.
   */
  private final Provider<GiftRegistryLandingRouter> routerProvider;

  /**
   * Supplies the customers use case written by injectCustomersUseCase.
   */
  private final Provider<CustomersUseCase> customersUseCaseProvider;

  /**
   * Supplies the connectivity use case written by injectConnectivity.
   */
  private final Provider<ConnectivityUseCase> connectivityProvider;

  public GiftRegistryLandingViewModel_MembersInjector(
      Provider<GiftRegistryLandingRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<GiftRegistryLandingViewModel> create(
      Provider<GiftRegistryLandingRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new GiftRegistryLandingViewModel_MembersInjector(routerProvider, customersUseCaseProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(GiftRegistryLandingViewModel instance) {
    // Fields are written in order router, customersUseCase, connectivity; if a later provider
    // throws, the earlier fields are already set on the instance.
    injectRouter(instance, routerProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  /**
   * Each static setter is a plain field write that overwrites any earlier value and stores null as
   * is.
   */
  public static void injectRouter(GiftRegistryLandingViewModel instance,
      GiftRegistryLandingRouter router) {
    instance.router = router;
  }

  public static void injectCustomersUseCase(GiftRegistryLandingViewModel instance,
      CustomersUseCase customersUseCase) {
    instance.customersUseCase = customersUseCase;
  }

  public static void injectConnectivity(GiftRegistryLandingViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}

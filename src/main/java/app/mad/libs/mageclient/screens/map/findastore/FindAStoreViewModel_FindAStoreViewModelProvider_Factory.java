/*
 * Builds a FindAStoreViewModelProvider and sets all six of its dependencies: the router, the
 * stores, checkout and connectivity use cases, the places service and a Division. get() creates
 * the instance with its no-argument constructor, then fetches one value from each provider and
 * writes it through the matching static setter of the members injector, so the result is fully
 * filled when returned. The constructor and create() only store the six providers. Nothing is
 * fetched until get() runs.
 */
package app.mad.libs.mageclient.screens.map.findastore;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.CheckoutUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.StoresUseCase;
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreViewModel.FindAStoreViewModelProvider;
import app.mad.libs.mageclient.shared.location.PlacesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindAStoreViewModel_FindAStoreViewModelProvider_Factory implements Factory<FindAStoreViewModelProvider> {
  /**
   * Each provider field is kept unchanged and is queried only inside get(), once per call.
   */
  private final Provider<FindAStoreRouter> routerProvider;

  private final Provider<StoresUseCase> storesUseCaseProvider;

  private final Provider<PlacesService> placesServiceProvider;

  private final Provider<CheckoutUseCase> checkoutUseCaseProvider;

  /**
   * Division is supplied as a value, not a use case, so each built instance holds whichever
   * Division the provider returns at that moment.
   */
  private final Provider<Division> divisionProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public FindAStoreViewModel_FindAStoreViewModelProvider_Factory(
      Provider<FindAStoreRouter> routerProvider, Provider<StoresUseCase> storesUseCaseProvider,
      Provider<PlacesService> placesServiceProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider, Provider<Division> divisionProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.storesUseCaseProvider = storesUseCaseProvider;
    this.placesServiceProvider = placesServiceProvider;
    this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    this.divisionProvider = divisionProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public FindAStoreViewModelProvider get() {
    FindAStoreViewModelProvider instance = newInstance();
    FindAStoreViewModel_FindAStoreViewModelProvider_MembersInjector.injectRouter(instance, routerProvider.get());
    FindAStoreViewModel_FindAStoreViewModelProvider_MembersInjector.injectStoresUseCase(instance, storesUseCaseProvider.get());
    FindAStoreViewModel_FindAStoreViewModelProvider_MembersInjector.injectPlacesService(instance, placesServiceProvider.get());
    FindAStoreViewModel_FindAStoreViewModelProvider_MembersInjector.injectCheckoutUseCase(instance, checkoutUseCaseProvider.get());
    FindAStoreViewModel_FindAStoreViewModelProvider_MembersInjector.injectDivision(instance, divisionProvider.get());
    FindAStoreViewModel_FindAStoreViewModelProvider_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static FindAStoreViewModel_FindAStoreViewModelProvider_Factory create(
      Provider<FindAStoreRouter> routerProvider, Provider<StoresUseCase> storesUseCaseProvider,
      Provider<PlacesService> placesServiceProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider, Provider<Division> divisionProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new FindAStoreViewModel_FindAStoreViewModelProvider_Factory(routerProvider, storesUseCaseProvider, placesServiceProvider, checkoutUseCaseProvider, divisionProvider, connectivityProvider);
  }

  /**
   * Returns a bare instance with all six fields unset. A caller using it directly must set them,
   * for example through the injector's static setters.
   */
  public static FindAStoreViewModelProvider newInstance() {
    return new FindAStoreViewModelProvider();
  }
}

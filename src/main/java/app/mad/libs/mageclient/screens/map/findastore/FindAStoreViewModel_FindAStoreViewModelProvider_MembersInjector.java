/*
 * Writes the six dependency fields of a FindAStoreViewModelProvider that already exists. The
 * constructor and create() store one provider per field. injectMembers fetches a value from each
 * provider and passes it to the matching static setter.
 * FindAStoreViewModel_FindAStoreViewModelProvider_Factory calls the same setters one by one after
 * it builds an instance, so the field assignment lives in one place for both paths.
 */
package app.mad.libs.mageclient.screens.map.findastore;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.CheckoutUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.StoresUseCase;
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreViewModel.FindAStoreViewModelProvider;
import app.mad.libs.mageclient.shared.location.PlacesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindAStoreViewModel_FindAStoreViewModelProvider_MembersInjector implements MembersInjector<FindAStoreViewModelProvider> {
  private final Provider<FindAStoreRouter> routerProvider;

  private final Provider<StoresUseCase> storesUseCaseProvider;

  private final Provider<PlacesService> placesServiceProvider;

  private final Provider<CheckoutUseCase> checkoutUseCaseProvider;

  private final Provider<Division> divisionProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public FindAStoreViewModel_FindAStoreViewModelProvider_MembersInjector(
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

  /**
   * The result is typed as the MembersInjector interface, so callers reach only injectMembers and
   * not the concrete class or its static setters.
   */
  public static MembersInjector<FindAStoreViewModelProvider> create(
      Provider<FindAStoreRouter> routerProvider, Provider<StoresUseCase> storesUseCaseProvider,
      Provider<PlacesService> placesServiceProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider, Provider<Division> divisionProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new FindAStoreViewModel_FindAStoreViewModelProvider_MembersInjector(routerProvider, storesUseCaseProvider, placesServiceProvider, checkoutUseCaseProvider, divisionProvider, connectivityProvider);}

  @Override
  public void injectMembers(FindAStoreViewModelProvider instance) {
    injectRouter(instance, routerProvider.get());
    injectStoresUseCase(instance, storesUseCaseProvider.get());
    injectPlacesService(instance, placesServiceProvider.get());
    injectCheckoutUseCase(instance, checkoutUseCaseProvider.get());
    injectDivision(instance, divisionProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  /**
   * This setter and the five below it are bare assignments with no null check. The target fields
   * must be visible to this package for these writes to compile.
   */
  public static void injectRouter(FindAStoreViewModelProvider instance, FindAStoreRouter router) {
    instance.router = router;
  }

  public static void injectStoresUseCase(FindAStoreViewModelProvider instance,
      StoresUseCase storesUseCase) {
    instance.storesUseCase = storesUseCase;
  }

  public static void injectPlacesService(FindAStoreViewModelProvider instance,
      PlacesService placesService) {
    instance.placesService = placesService;
  }

  public static void injectCheckoutUseCase(FindAStoreViewModelProvider instance,
      CheckoutUseCase checkoutUseCase) {
    instance.checkoutUseCase = checkoutUseCase;
  }

  /**
   * Stores the single Division passed in. Later calls replace it, and the setter keeps no history.
   */
  public static void injectDivision(FindAStoreViewModelProvider instance, Division division) {
    instance.division = division;
  }

  public static void injectConnectivity(FindAStoreViewModelProvider instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}

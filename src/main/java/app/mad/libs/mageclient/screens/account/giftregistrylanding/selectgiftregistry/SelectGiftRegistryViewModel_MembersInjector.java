/*
 * Sets the router, connectivity and divisionsProvider fields of an existing
 * SelectGiftRegistryViewModel. injectMembers pulls all three values from the providers held here.
 * Each of the three static inject methods writes one field, and
 * SelectGiftRegistryViewModel_Factory calls these same methods right after it constructs a view
 * model.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectGiftRegistryViewModel_MembersInjector
    implements MembersInjector<SelectGiftRegistryViewModel> {
  private final Provider<SelectGiftRegistryRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<CurrentDivisionsProvider> divisionsProvider;

  public SelectGiftRegistryViewModel_MembersInjector(
      Provider<SelectGiftRegistryRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<CurrentDivisionsProvider> divisionsProvider) {
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
    this.divisionsProvider = divisionsProvider;
  }

  public static MembersInjector<SelectGiftRegistryViewModel> create(
      Provider<SelectGiftRegistryRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<CurrentDivisionsProvider> divisionsProvider) {
    return new SelectGiftRegistryViewModel_MembersInjector(
        routerProvider, connectivityProvider, divisionsProvider);
  }

  @Override
  public void injectMembers(SelectGiftRegistryViewModel instance) {
    // The fields are filled in this order. If a provider throws, the fields after it keep their
    // old values, and the view model is left only partly injected.
    injectRouter(instance, routerProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectDivisionsProvider(instance, divisionsProvider.get());
  }

  /**
   * Each static setter does a single field write with no checks, so calling it again replaces the
   * earlier value.
   */
  public static void injectRouter(
      SelectGiftRegistryViewModel instance,
      SelectGiftRegistryRouter router) {
    instance.router = router;
  }

  public static void injectConnectivity(
      SelectGiftRegistryViewModel instance, ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectDivisionsProvider(
      SelectGiftRegistryViewModel instance,
      CurrentDivisionsProvider divisionsProvider) {
    instance.divisionsProvider = divisionsProvider;
  }
}

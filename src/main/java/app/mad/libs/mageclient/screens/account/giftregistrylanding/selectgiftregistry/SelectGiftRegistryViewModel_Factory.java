/*
 * Produces SelectGiftRegistryViewModel objects for Dagger, each with three field dependencies: the
 * screen router, a ConnectivityUseCase and a CurrentDivisionsProvider. get constructs the view
 * model with no arguments and then fills each field through the static setters of
 * SelectGiftRegistryViewModel_MembersInjector, so the object is complete only once get returns.
 * When the router provider is SelectGiftRegistryRouter_Factory, one call builds the whole chain:
 * view model, then router, then coordinator, then router service.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectGiftRegistryViewModel_Factory
    implements Factory<SelectGiftRegistryViewModel> {
  private final Provider<SelectGiftRegistryRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<CurrentDivisionsProvider> divisionsProvider;

  public SelectGiftRegistryViewModel_Factory(
      Provider<SelectGiftRegistryRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<CurrentDivisionsProvider> divisionsProvider) {
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
    this.divisionsProvider = divisionsProvider;
  }

  @Override
  public SelectGiftRegistryViewModel get() {
    SelectGiftRegistryViewModel instance = newInstance();
    // Dependencies are assigned in a fixed order, router first, then connectivity, then divisions.
    // Each provider's get is called once per new view model.
    SelectGiftRegistryViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    SelectGiftRegistryViewModel_MembersInjector.injectConnectivity(
        instance, connectivityProvider.get());
    SelectGiftRegistryViewModel_MembersInjector.injectDivisionsProvider(
        instance, divisionsProvider.get());
    return instance;
  }

  public static SelectGiftRegistryViewModel_Factory create(
      Provider<SelectGiftRegistryRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<CurrentDivisionsProvider> divisionsProvider) {
    return new SelectGiftRegistryViewModel_Factory(
        routerProvider, connectivityProvider, divisionsProvider);
  }

  public static SelectGiftRegistryViewModel newInstance() {
    return new SelectGiftRegistryViewModel();
  }
}

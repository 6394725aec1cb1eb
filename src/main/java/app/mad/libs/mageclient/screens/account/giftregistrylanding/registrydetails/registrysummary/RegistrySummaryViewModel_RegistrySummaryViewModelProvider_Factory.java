/*
 * Builds RegistrySummaryViewModel.RegistrySummaryViewModelProvider objects. get() constructs one
 * with the no-argument constructor and then fills its router, gift registry and connectivity
 * fields through the static setters of the matching members injector. The three providers are kept
 * from construction and read afresh on each get(). Each call therefore yields a new view-model
 * provider whose dependencies are whatever the providers return then.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registrysummary;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrySummaryViewModel_RegistrySummaryViewModelProvider_Factory implements Factory<RegistrySummaryViewModel.RegistrySummaryViewModelProvider> {
  private final Provider<RegistrySummaryRouter> routerProvider;

  private final Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public RegistrySummaryViewModel_RegistrySummaryViewModelProvider_Factory(
      Provider<RegistrySummaryRouter> routerProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.giftRegistryUseCaseProvider = giftRegistryUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  /**
   * Construction must come before the three field writes, which run in the order router, gift
   * registry, connectivity. If a provider throws, the partly filled instance is not returned.
   */
  @Override
  public RegistrySummaryViewModel.RegistrySummaryViewModelProvider get() {
    RegistrySummaryViewModel.RegistrySummaryViewModelProvider instance = newInstance();
    RegistrySummaryViewModel_RegistrySummaryViewModelProvider_MembersInjector.injectRouter(instance, routerProvider.get());
    RegistrySummaryViewModel_RegistrySummaryViewModelProvider_MembersInjector.injectGiftRegistryUseCase(instance, giftRegistryUseCaseProvider.get());
    RegistrySummaryViewModel_RegistrySummaryViewModelProvider_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static RegistrySummaryViewModel_RegistrySummaryViewModelProvider_Factory create(
      Provider<RegistrySummaryRouter> routerProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new RegistrySummaryViewModel_RegistrySummaryViewModelProvider_Factory(routerProvider, giftRegistryUseCaseProvider, connectivityProvider);
  }

  /**
   * Creates the object with no dependencies set, so callers that use only this method must fill
   * the fields themselves.
   */
  public static RegistrySummaryViewModel.RegistrySummaryViewModelProvider newInstance() {
    return new RegistrySummaryViewModel.RegistrySummaryViewModelProvider();
  }
}

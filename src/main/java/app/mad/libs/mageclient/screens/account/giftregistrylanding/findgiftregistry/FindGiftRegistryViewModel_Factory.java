/*
 * Builds FindGiftRegistryViewModel objects: get creates a view model with the no-argument
 * constructor and then fills its router, gift registry use case and connectivity fields through
 * the static setters of the members injector. Each of the three providers is asked once per get
 * call, in that order.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FindGiftRegistryViewModel_Factory implements Factory<FindGiftRegistryViewModel> {
  private final Provider<FindGiftRegistryRouter> routerProvider;

  private final Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public FindGiftRegistryViewModel_Factory(Provider<FindGiftRegistryRouter> routerProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.giftRegistryUseCaseProvider = giftRegistryUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  // Injection order is router, gift registry use case, then connectivity; if a provider throws,
  // the later fields are never set and the partly built view model is not returned.
  @Override
  public FindGiftRegistryViewModel get() {
    FindGiftRegistryViewModel instance = newInstance();
    FindGiftRegistryViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    FindGiftRegistryViewModel_MembersInjector.injectGiftRegistryUseCase(instance, giftRegistryUseCaseProvider.get());
    FindGiftRegistryViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  // Stores the three providers without calling them; nothing is fetched until get runs.
  public static FindGiftRegistryViewModel_Factory create(
      Provider<FindGiftRegistryRouter> routerProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new FindGiftRegistryViewModel_Factory(routerProvider, giftRegistryUseCaseProvider, connectivityProvider);
  }

  public static FindGiftRegistryViewModel newInstance() {
    return new FindGiftRegistryViewModel();
  }
}

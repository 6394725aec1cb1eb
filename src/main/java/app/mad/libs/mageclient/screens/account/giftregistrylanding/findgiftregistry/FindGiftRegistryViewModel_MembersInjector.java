/*
 * Sets the three dependencies of an existing FindGiftRegistryViewModel: router, gift registry use
 * case and connectivity. injectMembers fetches each from its provider and hands it to a static
 * setter, and the same setters let the view model factory fill a freshly constructed instance
 * without a second provider lookup.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FindGiftRegistryViewModel_MembersInjector implements MembersInjector<FindGiftRegistryViewModel> {
  private final Provider<FindGiftRegistryRouter> routerProvider;

  private final Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public FindGiftRegistryViewModel_MembersInjector(
      Provider<FindGiftRegistryRouter> routerProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.giftRegistryUseCaseProvider = giftRegistryUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<FindGiftRegistryViewModel> create(
      Provider<FindGiftRegistryRouter> routerProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new FindGiftRegistryViewModel_MembersInjector(routerProvider, giftRegistryUseCaseProvider, connectivityProvider);
  }

  // Fetches and assigns in a fixed order; a provider that throws stops the method, leaving that
  // field and the ones after it untouched.
  @Override
  public void injectMembers(FindGiftRegistryViewModel instance) {
    injectRouter(instance, routerProvider.get());
    injectGiftRegistryUseCase(instance, giftRegistryUseCaseProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  // Each setter writes one package-visible field directly with no null check, so renaming or
  // privatizing a field breaks these setters.
  public static void injectRouter(FindGiftRegistryViewModel instance,
      FindGiftRegistryRouter router) {
    instance.router = router;
  }

  public static void injectGiftRegistryUseCase(FindGiftRegistryViewModel instance,
      GiftRegistryUseCase giftRegistryUseCase) {
    instance.giftRegistryUseCase = giftRegistryUseCase;
  }

  // The connectivity field receives a ConnectivityUseCase; the parameter name drops the UseCase
  // suffix but the type is the same as the provider's.
  public static void injectConnectivity(FindGiftRegistryViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}

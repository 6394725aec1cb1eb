/*
 * Fills the router, gift registry and connectivity fields of an existing
 * RegistrySummaryViewModel.RegistrySummaryViewModelProvider. injectMembers reads each of the three
 * held providers once and passes the values to the static setters.
 * RegistrySummaryViewModel_RegistrySummaryViewModelProvider_Factory also calls those setters
 * directly after constructing an instance.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registrysummary;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrySummaryViewModel_RegistrySummaryViewModelProvider_MembersInjector implements MembersInjector<RegistrySummaryViewModel.RegistrySummaryViewModelProvider> {
  private final Provider<RegistrySummaryRouter> routerProvider;

  private final Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  /**
   * Stores the providers only; nothing is fetched until injectMembers runs.
   */
  public RegistrySummaryViewModel_RegistrySummaryViewModelProvider_MembersInjector(
      Provider<RegistrySummaryRouter> routerProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.giftRegistryUseCaseProvider = giftRegistryUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static MembersInjector<RegistrySummaryViewModel.RegistrySummaryViewModelProvider> create(
      Provider<RegistrySummaryRouter> routerProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new RegistrySummaryViewModel_RegistrySummaryViewModelProvider_MembersInjector(routerProvider, giftRegistryUseCaseProvider, connectivityProvider);
  }

  /**
   * Makes three get() calls per injection, in the same order the factory uses. Calling it again on
   * one instance replaces all three fields.
   */
  @Override
  public void injectMembers(RegistrySummaryViewModel.RegistrySummaryViewModelProvider instance) {
    injectRouter(instance, routerProvider.get());
    injectGiftRegistryUseCase(instance, giftRegistryUseCaseProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  /**
   * Each static setter assigns one field directly with no null check, so the fields must be
   * reachable from this package.
   */
  public static void injectRouter(
      RegistrySummaryViewModel.RegistrySummaryViewModelProvider instance,
      RegistrySummaryRouter router) {
    instance.router = router;
  }

  public static void injectGiftRegistryUseCase(
      RegistrySummaryViewModel.RegistrySummaryViewModelProvider instance,
      GiftRegistryUseCase giftRegistryUseCase) {
    instance.giftRegistryUseCase = giftRegistryUseCase;
  }

  /**
   * Sets the connectivity use case, the last of the three fields written during injection.
   */
  public static void injectConnectivity(
      RegistrySummaryViewModel.RegistrySummaryViewModelProvider instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}

/*
 * Writes the router and four use-case fields of an existing RegistryDetailsGuestViewModelProvider.
 * injectMembers pulls one value from each of the five providers and hands it to the matching
 * static setter. The factory for the same type calls those setters directly after construction, so
 * both paths assign the fields identically. Each setter is a plain field write with no checks,
 * leaving ordering and null handling to callers.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.ContentUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistryDetailsViewModel_RegistryDetailsGuestViewModelProvider_MembersInjector implements MembersInjector<RegistryDetailsViewModel.RegistryDetailsGuestViewModelProvider> {
  private final Provider<RegistryDetailsGuestRouter> routerProvider;

  private final Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<ContentUseCase> contentProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  /**
   * The five providers are kept for the injector's lifetime and queried again on every
   * injectMembers call. One injector can therefore fill many instances, each getting whatever its
   * providers return at that moment.
   */
  public RegistryDetailsViewModel_RegistryDetailsGuestViewModelProvider_MembersInjector(
      Provider<RegistryDetailsGuestRouter> routerProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<CartsUseCase> cartsUseCaseProvider, Provider<ContentUseCase> contentProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.giftRegistryUseCaseProvider = giftRegistryUseCaseProvider;
    this.cartsUseCaseProvider = cartsUseCaseProvider;
    this.contentProvider = contentProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<RegistryDetailsViewModel.RegistryDetailsGuestViewModelProvider> create(
      Provider<RegistryDetailsGuestRouter> routerProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<CartsUseCase> cartsUseCaseProvider, Provider<ContentUseCase> contentProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new RegistryDetailsViewModel_RegistryDetailsGuestViewModelProvider_MembersInjector(routerProvider, giftRegistryUseCaseProvider, cartsUseCaseProvider, contentProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(
      RegistryDetailsViewModel.RegistryDetailsGuestViewModelProvider instance) {
    // Each value is fetched and assigned before the next provider is asked. If a provider throws
    // partway, the earlier fields are already set and the later ones stay unset.
    injectRouter(instance, routerProvider.get());
    injectGiftRegistryUseCase(instance, giftRegistryUseCaseProvider.get());
    injectCartsUseCase(instance, cartsUseCaseProvider.get());
    injectContent(instance, contentProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  /**
   * Static, so the factory can set the router without creating an injector; the field must be
   * package-visible for this direct write.
   */
  public static void injectRouter(
      RegistryDetailsViewModel.RegistryDetailsGuestViewModelProvider instance,
      RegistryDetailsGuestRouter router) {
    instance.router = router;
  }

  public static void injectGiftRegistryUseCase(
      RegistryDetailsViewModel.RegistryDetailsGuestViewModelProvider instance,
      GiftRegistryUseCase giftRegistryUseCase) {
    instance.giftRegistryUseCase = giftRegistryUseCase;
  }

  public static void injectCartsUseCase(
      RegistryDetailsViewModel.RegistryDetailsGuestViewModelProvider instance,
      CartsUseCase cartsUseCase) {
    instance.cartsUseCase = cartsUseCase;
  }

  public static void injectContent(
      RegistryDetailsViewModel.RegistryDetailsGuestViewModelProvider instance,
      ContentUseCase content) {
    instance.content = content;
  }

  /**
   * Last of the five setters. Calling it again, like any setter here, replaces the earlier value
   * without warning.
   */
  public static void injectConnectivity(
      RegistryDetailsViewModel.RegistryDetailsGuestViewModelProvider instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}

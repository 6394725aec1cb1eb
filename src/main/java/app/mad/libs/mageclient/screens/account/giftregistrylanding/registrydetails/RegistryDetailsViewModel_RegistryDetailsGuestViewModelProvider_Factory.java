/*
 * Builds a RegistryDetailsGuestViewModelProvider, the type nested in RegistryDetailsViewModel,
 * with five dependencies: the guest router plus the gift registry, carts, content and connectivity
 * use cases. get() constructs it with no arguments, then writes each dependency into its fields
 * through the static setters of its members injector, so field assignment happens in one place. A
 * RegistryDetailsGuestRouter built by its factory in this package carries a coordinator, which in
 * turn carries a RouterService, giving a chain from this object down to routing.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.ContentUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistryDetailsViewModel_RegistryDetailsGuestViewModelProvider_Factory implements Factory<RegistryDetailsViewModel.RegistryDetailsGuestViewModelProvider> {
  private final Provider<RegistryDetailsGuestRouter> routerProvider;

  private final Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<ContentUseCase> contentProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  /**
   * The providers are only stored here, not queried, so no dependency is created until get() runs.
   */
  public RegistryDetailsViewModel_RegistryDetailsGuestViewModelProvider_Factory(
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

  @Override
  public RegistryDetailsViewModel.RegistryDetailsGuestViewModelProvider get() {
    // The setters run in router, gift registry, carts, content, connectivity order. None reads
    // another field, so the order carries no dependency, but all five finish before the instance
    // is returned.
    RegistryDetailsViewModel.RegistryDetailsGuestViewModelProvider instance = newInstance();
    RegistryDetailsViewModel_RegistryDetailsGuestViewModelProvider_MembersInjector.injectRouter(instance, routerProvider.get());
    RegistryDetailsViewModel_RegistryDetailsGuestViewModelProvider_MembersInjector.injectGiftRegistryUseCase(instance, giftRegistryUseCaseProvider.get());
    RegistryDetailsViewModel_RegistryDetailsGuestViewModelProvider_MembersInjector.injectCartsUseCase(instance, cartsUseCaseProvider.get());
    RegistryDetailsViewModel_RegistryDetailsGuestViewModelProvider_MembersInjector.injectContent(instance, contentProvider.get());
    RegistryDetailsViewModel_RegistryDetailsGuestViewModelProvider_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static RegistryDetailsViewModel_RegistryDetailsGuestViewModelProvider_Factory create(
      Provider<RegistryDetailsGuestRouter> routerProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<CartsUseCase> cartsUseCaseProvider, Provider<ContentUseCase> contentProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new RegistryDetailsViewModel_RegistryDetailsGuestViewModelProvider_Factory(routerProvider, giftRegistryUseCaseProvider, cartsUseCaseProvider, contentProvider, connectivityProvider);
  }

  /**
   * newInstance skips all injection, so its result has every dependency field unset until the
   * setters run.
   */
  public static RegistryDetailsViewModel.RegistryDetailsGuestViewModelProvider newInstance() {
    return new RegistryDetailsViewModel.RegistryDetailsGuestViewModelProvider();
  }
}

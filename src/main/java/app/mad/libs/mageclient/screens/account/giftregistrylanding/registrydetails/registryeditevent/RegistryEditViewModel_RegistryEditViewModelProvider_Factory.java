/*
 * Produces RegistryEditViewModelProvider instances, the nested provider type of
 * RegistryEditViewModel, with four dependencies filled in: a RegistryEditRouter, a
 * ValidationUseCase, a GiftRegistryUseCase and a ConnectivityUseCase. get constructs the object
 * through newInstance, then calls the members injector's static setters in a fixed order before
 * returning it. The router type here is what RegistryEditRouter_Factory builds; that router needs
 * a coordinator, which needs a RouterService.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistryEditViewModel_RegistryEditViewModelProvider_Factory implements Factory<RegistryEditViewModel.RegistryEditViewModelProvider> {
  private final Provider<RegistryEditRouter> routerProvider;

  private final Provider<ValidationUseCase> validationProvider;

  private final Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public RegistryEditViewModel_RegistryEditViewModelProvider_Factory(
      Provider<RegistryEditRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.validationProvider = validationProvider;
    this.giftRegistryUseCaseProvider = giftRegistryUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public RegistryEditViewModel.RegistryEditViewModelProvider get() {
    RegistryEditViewModel.RegistryEditViewModelProvider instance = newInstance();
    // Each provider's get runs here, once per call of this method, in the order router,
    // validation, gift registry, connectivity. If any of them throws, the partly filled instance
    // is dropped, because it is only returned at the end.
    RegistryEditViewModel_RegistryEditViewModelProvider_MembersInjector.injectRouter(instance, routerProvider.get());
    RegistryEditViewModel_RegistryEditViewModelProvider_MembersInjector.injectValidation(instance, validationProvider.get());
    RegistryEditViewModel_RegistryEditViewModelProvider_MembersInjector.injectGiftRegistryUseCase(instance, giftRegistryUseCaseProvider.get());
    RegistryEditViewModel_RegistryEditViewModelProvider_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  /**
   * Only stores the four providers. None of them is asked for a value until get runs, so building
   * the factory never touches the use cases.
   */
  public static RegistryEditViewModel_RegistryEditViewModelProvider_Factory create(
      Provider<RegistryEditRouter> routerProvider, Provider<ValidationUseCase> validationProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new RegistryEditViewModel_RegistryEditViewModelProvider_Factory(routerProvider, validationProvider, giftRegistryUseCaseProvider, connectivityProvider);
  }

  /**
   * Bare construction with no fields set. An object made this way must have all four setters
   * applied before anything reads its router or use cases.
   */
  public static RegistryEditViewModel.RegistryEditViewModelProvider newInstance() {
    return new RegistryEditViewModel.RegistryEditViewModelProvider();
  }
}

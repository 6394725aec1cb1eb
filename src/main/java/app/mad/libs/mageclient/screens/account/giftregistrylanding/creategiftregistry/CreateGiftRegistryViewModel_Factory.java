/*
 * Builds a CreateGiftRegistryViewModel and fills its four dependencies before returning it. get()
 * makes a bare instance with newInstance(), then sets router, validation, giftRegistryUseCase and
 * connectivity through the static setters of CreateGiftRegistryViewModel_MembersInjector, so both
 * build paths write the same fields. create() only stores the four providers in a new factory; no
 * dependency is fetched until get() runs.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CreateGiftRegistryViewModel_Factory implements Factory<CreateGiftRegistryViewModel> {
  /**
   * Source of the router; on each get() this provider may itself build a router and its
   * coordinator.
   */
  private final Provider<CreateGiftRegistryRouter> routerProvider;

  /**
   * Source of the ValidationUseCase written to the validation field.
   */
  private final Provider<ValidationUseCase> validationProvider;

  private final Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public CreateGiftRegistryViewModel_Factory(Provider<CreateGiftRegistryRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.validationProvider = validationProvider;
    this.giftRegistryUseCaseProvider = giftRegistryUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public CreateGiftRegistryViewModel get() {
    // The instance stays local until all four fields are set, so a caller never receives a partly
    // filled view model; if any provider throws, the exception leaves get() and the instance is
    // dropped.
    CreateGiftRegistryViewModel instance = newInstance();
    // Providers are asked in a fixed order: router, validation, giftRegistryUseCase, then
    // connectivity, each exactly once per get() call.
    CreateGiftRegistryViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    CreateGiftRegistryViewModel_MembersInjector.injectValidation(instance, validationProvider.get());
    CreateGiftRegistryViewModel_MembersInjector.injectGiftRegistryUseCase(instance, giftRegistryUseCaseProvider.get());
    CreateGiftRegistryViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static CreateGiftRegistryViewModel_Factory create(
      Provider<CreateGiftRegistryRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new CreateGiftRegistryViewModel_Factory(routerProvider, validationProvider, giftRegistryUseCaseProvider, connectivityProvider);
  }

  /**
   * Returns a view model with all four fields unset.
   */
  public static CreateGiftRegistryViewModel newInstance() {
    return new CreateGiftRegistryViewModel();
  }
}

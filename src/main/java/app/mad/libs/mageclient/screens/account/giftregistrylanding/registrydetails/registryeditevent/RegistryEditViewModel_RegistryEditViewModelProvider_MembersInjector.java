/*
 * Assigns the router, validation, giftRegistryUseCase and connectivity fields of an existing
 * RegistryEditViewModelProvider. The instance method injectMembers pulls one value from each of
 * the four providers and passes it to the matching static setter. The companion factory calls
 * those same static setters right after construction, so both paths write the fields in the same
 * way.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistryEditViewModel_RegistryEditViewModelProvider_MembersInjector implements MembersInjector<RegistryEditViewModel.RegistryEditViewModelProvider> {
  private final Provider<RegistryEditRouter> routerProvider;

  private final Provider<ValidationUseCase> validationProvider;

  private final Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public RegistryEditViewModel_RegistryEditViewModelProvider_MembersInjector(
      Provider<RegistryEditRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.validationProvider = validationProvider;
    this.giftRegistryUseCaseProvider = giftRegistryUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  /**
   * Builds a reusable injector. The providers are queried on every injectMembers call, not here,
   * so one injector can fill many instances, each with freshly requested values.
   */
  public static MembersInjector<RegistryEditViewModel.RegistryEditViewModelProvider> create(
      Provider<RegistryEditRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new RegistryEditViewModel_RegistryEditViewModelProvider_MembersInjector(routerProvider, validationProvider, giftRegistryUseCaseProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(RegistryEditViewModel.RegistryEditViewModelProvider instance) {
    // Fields are set in the order router, validation, gift registry, connectivity. If a later
    // provider throws, the earlier fields already hold their new values and the rest keep their
    // old ones.
    injectRouter(instance, routerProvider.get());
    injectValidation(instance, validationProvider.get());
    injectGiftRegistryUseCase(instance, giftRegistryUseCaseProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  /**
   * Each static setter is a plain field write with no check. It replaces any earlier value and
   * accepts null, so the field is ready only if the caller passes a real router.
   */
  public static void injectRouter(RegistryEditViewModel.RegistryEditViewModelProvider instance,
      RegistryEditRouter router) {
    instance.router = router;
  }

  public static void injectValidation(RegistryEditViewModel.RegistryEditViewModelProvider instance,
      ValidationUseCase validation) {
    instance.validation = validation;
  }

  public static void injectGiftRegistryUseCase(
      RegistryEditViewModel.RegistryEditViewModelProvider instance,
      GiftRegistryUseCase giftRegistryUseCase) {
    instance.giftRegistryUseCase = giftRegistryUseCase;
  }

  public static void injectConnectivity(
      RegistryEditViewModel.RegistryEditViewModelProvider instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}

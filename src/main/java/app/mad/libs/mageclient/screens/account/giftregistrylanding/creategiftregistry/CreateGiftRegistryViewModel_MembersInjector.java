/*
 * Fills the router, validation, giftRegistryUseCase and connectivity fields of a
 * CreateGiftRegistryViewModel that already exists. injectMembers asks each held provider once and
 * hands the result to one static setter per field. Those static setters are also what
 * CreateGiftRegistryViewModel_Factory calls after building a new instance, so both paths write the
 * same four fields. create() only wraps the providers in a new injector.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")

public final class CreateGiftRegistryViewModel_MembersInjector implements MembersInjector<CreateGiftRegistryViewModel> {
  /**
   * Supplies the router written by injectRouter.
   */
  private final Provider<CreateGiftRegistryRouter> routerProvider;

  /**
   * Supplies the ValidationUseCase written by injectValidation.
   */
  private final Provider<ValidationUseCase> validationProvider;

  /**
   * Supplies the GiftRegistryUseCase written by injectGiftRegistryUseCase.
   */
  private final Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider;

  /**
   * Supplies the ConnectivityUseCase written by injectConnectivity.
   */
  private final Provider<ConnectivityUseCase> connectivityProvider;

  public CreateGiftRegistryViewModel_MembersInjector(
      Provider<CreateGiftRegistryRouter> routerProvider, Provider<ValidationUseCase> validationProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.validationProvider = validationProvider;
    this.giftRegistryUseCaseProvider = giftRegistryUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<CreateGiftRegistryViewModel> create(
      Provider<CreateGiftRegistryRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new CreateGiftRegistryViewModel_MembersInjector(routerProvider, validationProvider, giftRegistryUseCaseProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(CreateGiftRegistryViewModel instance) {
    // Fields are written in order router, validation, giftRegistryUseCase, connectivity; if a
    // later provider throws, the earlier fields stay set on the instance, since nothing is rolled
    // back.
    injectRouter(instance, routerProvider.get());
    injectValidation(instance, validationProvider.get());
    injectGiftRegistryUseCase(instance, giftRegistryUseCaseProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  /**
   * Each static setter is a plain field write that overwrites any earlier value and stores null as
   * is.
   */
  public static void injectRouter(CreateGiftRegistryViewModel instance,
      CreateGiftRegistryRouter router) {
    instance.router = router;
  }

  public static void injectValidation(CreateGiftRegistryViewModel instance,
      ValidationUseCase validation) {
    instance.validation = validation;
  }

  public static void injectGiftRegistryUseCase(CreateGiftRegistryViewModel instance,
      GiftRegistryUseCase giftRegistryUseCase) {
    instance.giftRegistryUseCase = giftRegistryUseCase;
  }

  public static void injectConnectivity(CreateGiftRegistryViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}

/*
 * Injects the router, biometrics and connectivity fields into a RegisterSuccessViewModel that
 * already exists. The constructor and create() keep the three providers. injectMembers asks each
 * provider for one value and passes it to the matching static setter.
 * RegisterSuccessViewModel_Factory calls the same setters after construction, so both paths set
 * the fields the same way and in the same order.
 */
package app.mad.libs.mageclient.screens.signin.registersuccess;

import app.mad.libs.domain.usecases.BiometricsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterSuccessViewModel_MembersInjector implements MembersInjector<RegisterSuccessViewModel> {
  private final Provider<RegisterSuccessRouter> routerProvider;

  private final Provider<BiometricsUseCase> biometricsUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public RegisterSuccessViewModel_MembersInjector(Provider<RegisterSuccessRouter> routerProvider,
      Provider<BiometricsUseCase> biometricsUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.biometricsUseCaseProvider = biometricsUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<RegisterSuccessViewModel> create(
      Provider<RegisterSuccessRouter> routerProvider,
      Provider<BiometricsUseCase> biometricsUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new RegisterSuccessViewModel_MembersInjector(routerProvider, biometricsUseCaseProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(RegisterSuccessViewModel instance) {
    // Fields are set router first, then biometrics, then connectivity. If a later provider throws,
    // the earlier fields stay assigned and the rest keep their previous values.
    injectRouter(instance, routerProvider.get());
    injectBiometricsUseCase(instance, biometricsUseCaseProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  /**
   * The setter is static so the factory can reuse it with a value it has already resolved. It is a
   * bare field write with no null check.
   */
  public static void injectRouter(RegisterSuccessViewModel instance,
      RegisterSuccessRouter router) {
    instance.router = router;
  }

  public static void injectBiometricsUseCase(RegisterSuccessViewModel instance,
      BiometricsUseCase biometricsUseCase) {
    instance.biometricsUseCase = biometricsUseCase;
  }

  public static void injectConnectivity(RegisterSuccessViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}

/*
 * Builds a RegisterSuccessViewModel with three collaborators: the RegisterSuccessRouter, a
 * BiometricsUseCase and a ConnectivityUseCase. get() constructs the instance with no arguments. It
 * then assigns router, biometrics and connectivity, in that order, through the static setters of
 * RegisterSuccessViewModel_MembersInjector. The injector's injectMembers uses the same order.
 */
package app.mad.libs.mageclient.screens.signin.registersuccess;

import app.mad.libs.domain.usecases.BiometricsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterSuccessViewModel_Factory implements Factory<RegisterSuccessViewModel> {
  private final Provider<RegisterSuccessRouter> routerProvider;

  private final Provider<BiometricsUseCase> biometricsUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public RegisterSuccessViewModel_Factory(Provider<RegisterSuccessRouter> routerProvider,
      Provider<BiometricsUseCase> biometricsUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.biometricsUseCaseProvider = biometricsUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public RegisterSuccessViewModel get() {
    RegisterSuccessViewModel instance = newInstance();
    // Each provider is called once per get(). If one of them throws, the instance is not returned,
    // so callers never receive a partly injected view model.
    RegisterSuccessViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    RegisterSuccessViewModel_MembersInjector.injectBiometricsUseCase(instance, biometricsUseCaseProvider.get());
    RegisterSuccessViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static RegisterSuccessViewModel_Factory create(
      Provider<RegisterSuccessRouter> routerProvider,
      Provider<BiometricsUseCase> biometricsUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    // Only stores the three providers. Nothing is resolved until get() is called.
    return new RegisterSuccessViewModel_Factory(routerProvider, biometricsUseCaseProvider, connectivityProvider);
  }

  public static RegisterSuccessViewModel newInstance() {
    return new RegisterSuccessViewModel();
  }
}

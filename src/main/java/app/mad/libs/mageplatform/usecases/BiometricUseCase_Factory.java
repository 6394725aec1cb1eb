/*
 * Supplies BiometricUseCase objects to Dagger from a Provider of BiometricService. get() resolves
 * the service and hands it to newInstance.
 */
package app.mad.libs.mageplatform.usecases;

import app.mad.libs.mageplatform.repositories.customer.fingerprint.BiometricService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricUseCase_Factory implements Factory<BiometricUseCase> {
  private final Provider<BiometricService> biometricServiceProvider;

  public BiometricUseCase_Factory(Provider<BiometricService> biometricServiceProvider) {
    this.biometricServiceProvider = biometricServiceProvider;
  }

  @Override
  public BiometricUseCase get() {
    // The service is fetched on every call, so each BiometricUseCase receives whatever instance
    // the bound Provider returns at that moment.
    return newInstance(biometricServiceProvider.get());
  }

  public static BiometricUseCase_Factory create(
      Provider<BiometricService> biometricServiceProvider) {
    return new BiometricUseCase_Factory(biometricServiceProvider);
  }

  public static BiometricUseCase newInstance(BiometricService biometricService) {
    return new BiometricUseCase(biometricService);
  }
}

/*
 * Supplies CustomersUseCase objects to Dagger from five Providers: the integration, customers,
 * settings and in-store repositories and a BiometricService. The factory holds only the Providers.
 * get() resolves each one when it runs and passes the results to newInstance, which calls the
 * five-argument constructor, so every get() yields a new CustomersUseCase.
 */
package app.mad.libs.mageplatform.usecases;

import app.mad.libs.mageplatform.repositories.customer.CustomersRepository;
import app.mad.libs.mageplatform.repositories.customer.fingerprint.BiometricService;
import app.mad.libs.mageplatform.repositories.instore.InStoreRepository;
import app.mad.libs.mageplatform.repositories.integration.IntegrationRepository;
import app.mad.libs.mageplatform.repositories.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the CustomersUseCase of this package, not the domain type that CartsUseCase_Factory
 * requests by its full name.
 */
public final class CustomersUseCase_Factory implements Factory<CustomersUseCase> {
  private final Provider<IntegrationRepository> integrationRepositoryProvider;

  private final Provider<CustomersRepository> customerRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<InStoreRepository> inStoreRepositoryProvider;

  /**
   * The field and parameter are named fingerprintAuthService, but the type is BiometricService,
   * the same type BiometricUseCase_Factory resolves.
   */
  private final Provider<BiometricService> fingerprintAuthServiceProvider;

  public CustomersUseCase_Factory(Provider<IntegrationRepository> integrationRepositoryProvider,
      Provider<CustomersRepository> customerRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<InStoreRepository> inStoreRepositoryProvider,
      Provider<BiometricService> fingerprintAuthServiceProvider) {
    this.integrationRepositoryProvider = integrationRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.inStoreRepositoryProvider = inStoreRepositoryProvider;
    this.fingerprintAuthServiceProvider = fingerprintAuthServiceProvider;
  }

  @Override
  public CustomersUseCase get() {
    // The Providers are queried left to right, the integration repository first and the biometric
    // service last. An exception from any of them stops construction and reaches the caller.
    return newInstance(integrationRepositoryProvider.get(), customerRepositoryProvider.get(), settingsRepositoryProvider.get(), inStoreRepositoryProvider.get(), fingerprintAuthServiceProvider.get());
  }

  public static CustomersUseCase_Factory create(
      Provider<IntegrationRepository> integrationRepositoryProvider,
      Provider<CustomersRepository> customerRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<InStoreRepository> inStoreRepositoryProvider,
      Provider<BiometricService> fingerprintAuthServiceProvider) {
    return new CustomersUseCase_Factory(integrationRepositoryProvider, customerRepositoryProvider, settingsRepositoryProvider, inStoreRepositoryProvider, fingerprintAuthServiceProvider);
  }

  /**
   * The parameter named repository carries the CustomersRepository that the factory resolves from
   * customerRepositoryProvider; arguments map to the constructor purely by position.
   */
  public static CustomersUseCase newInstance(IntegrationRepository integrationRepository,
      CustomersRepository repository, SettingsRepository settingsRepository,
      InStoreRepository inStoreRepository, BiometricService fingerprintAuthService) {
    return new CustomersUseCase(integrationRepository, repository, settingsRepository, inStoreRepository, fingerprintAuthService);
  }
}

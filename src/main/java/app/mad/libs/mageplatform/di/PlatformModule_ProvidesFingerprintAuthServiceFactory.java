/*
 * Supplies a BiometricService for the dependency graph by handing a SettingsRepository to
 * PlatformModule.providesFingerprintAuthService. get() resolves the settings repository on every
 * call, and nothing is cached here. A null service from the module becomes a NullPointerException.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.mageplatform.repositories.customer.fingerprint.BiometricService;
import app.mad.libs.mageplatform.repositories.settings.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlatformModule_ProvidesFingerprintAuthServiceFactory implements Factory<BiometricService> {
  private final PlatformModule module;

  /**
   * The only dependency, so no network client is involved in building this service.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public PlatformModule_ProvidesFingerprintAuthServiceFactory(PlatformModule module,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public BiometricService get() {
    return providesFingerprintAuthService(module, settingsRepositoryProvider.get());
  }

  /**
   * Only stores its arguments; the settings repository is not touched until get().
   */
  public static PlatformModule_ProvidesFingerprintAuthServiceFactory create(PlatformModule module,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new PlatformModule_ProvidesFingerprintAuthServiceFactory(module, settingsRepositoryProvider);
  }

  public static BiometricService providesFingerprintAuthService(PlatformModule instance,
      SettingsRepository settingsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesFingerprintAuthService(settingsRepository));
  }
}

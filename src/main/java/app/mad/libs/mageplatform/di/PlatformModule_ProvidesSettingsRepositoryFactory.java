/*
 * Provides a SettingsRepository by passing a SettingsProvider to
 * PlatformModule.providesSettingsRepository. The factory holds the module and a Provider for the
 * settings source. On each get() it resolves that source and delegates to the static helper, which
 * rejects null.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.mageplatform.repositories.settings.SettingsProvider;
import app.mad.libs.mageplatform.repositories.settings.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlatformModule_ProvidesSettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final PlatformModule module;

  /**
   * Named after its contents, not after Dagger's Provider. It is a Provider of SettingsProvider
   * objects, resolved in get().
   */
  private final Provider<SettingsProvider> settingsProvider;

  public PlatformModule_ProvidesSettingsRepositoryFactory(PlatformModule module,
      Provider<SettingsProvider> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SettingsRepository get() {
    // One SettingsProvider lookup happens per get() call.
    return providesSettingsRepository(module, settingsProvider.get());
  }

  public static PlatformModule_ProvidesSettingsRepositoryFactory create(PlatformModule module,
      Provider<SettingsProvider> settingsProvider) {
    return new PlatformModule_ProvidesSettingsRepositoryFactory(module, settingsProvider);
  }

  public static SettingsRepository providesSettingsRepository(PlatformModule instance,
      SettingsProvider settingsProvider) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesSettingsRepository(settingsProvider));
  }
}

/*
 * Supplies a HeaderProvider built from a SettingsRepository through
 * PlatformModule.providesHeaderProvider. get() resolves the settings repository and calls the
 * module each time, with no cache. The static helper turns a null result into a
 * NullPointerException.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.mageplatform.network.header.HeaderProvider;
import app.mad.libs.mageplatform.repositories.settings.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlatformModule_ProvidesHeaderProviderFactory implements Factory<HeaderProvider> {
  private final PlatformModule module;

  /**
   * Resolved lazily in get(), so the settings repository need not exist when this factory is
   * built.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public PlatformModule_ProvidesHeaderProviderFactory(PlatformModule module,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public HeaderProvider get() {
    return providesHeaderProvider(module, settingsRepositoryProvider.get());
  }

  public static PlatformModule_ProvidesHeaderProviderFactory create(PlatformModule module,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new PlatformModule_ProvidesHeaderProviderFactory(module, settingsRepositoryProvider);
  }

  /**
   * Direct callers get the same null check as get().
   */
  public static HeaderProvider providesHeaderProvider(PlatformModule instance,
      SettingsRepository settingsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesHeaderProvider(settingsRepository));
  }
}

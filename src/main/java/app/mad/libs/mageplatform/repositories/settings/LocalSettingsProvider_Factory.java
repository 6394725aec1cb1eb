/*
 * Supplies LocalSettingsProvider objects to Dagger by wrapping a Provider of SettingsProvider.
 * get() asks that Provider for a SettingsProvider only when it runs, then hands it to newInstance,
 * so every get() builds a new LocalSettingsProvider.
 */
package app.mad.libs.mageplatform.repositories.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalSettingsProvider_Factory implements Factory<LocalSettingsProvider> {
  private final Provider<SettingsProvider> settingsProvider;

  public LocalSettingsProvider_Factory(Provider<SettingsProvider> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LocalSettingsProvider get() {
    return newInstance(settingsProvider.get());
  }

  public static LocalSettingsProvider_Factory create(
      Provider<SettingsProvider> settingsProvider) {
    return new LocalSettingsProvider_Factory(settingsProvider);
  }

  public static LocalSettingsProvider newInstance(SettingsProvider settingsProvider) {
    return new LocalSettingsProvider(settingsProvider);
  }
}

/*
 * Builds OkHttpClientProvider objects for Dagger injection from a SettingsRepository supplied
 * through a Provider; get() resolves that dependency and hands it to newInstance().
 */
package app.mad.libs.mageplatform.network.service.retrofit;

import app.mad.libs.mageplatform.repositories.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OkHttpClientProvider_Factory implements Factory<OkHttpClientProvider> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public OkHttpClientProvider_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public OkHttpClientProvider get() {
    // The repository is fetched at call time, not at construction, and each call returns a new
    // OkHttpClientProvider.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static OkHttpClientProvider_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new OkHttpClientProvider_Factory(settingsRepositoryProvider);
  }

  /**
   * Skips the Provider for callers already holding a repository.
   */
  public static OkHttpClientProvider newInstance(SettingsRepository settingsRepository) {
    return new OkHttpClientProvider(settingsRepository);
  }
}

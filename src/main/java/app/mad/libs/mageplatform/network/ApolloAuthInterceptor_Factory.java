/*
 * Builds ApolloAuthInterceptor objects for Dagger from two injected providers, one for the
 * settings repository and one for the header provider. Each get() call pulls a value from both
 * providers and passes them to the constructor through newInstance, so every call yields a fresh
 * interceptor.
 */
package app.mad.libs.mageplatform.network;

import app.mad.libs.mageplatform.network.header.HeaderProvider;
import app.mad.libs.mageplatform.repositories.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApolloAuthInterceptor_Factory implements Factory<ApolloAuthInterceptor> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<HeaderProvider> headerProvider;

  public ApolloAuthInterceptor_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<HeaderProvider> headerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.headerProvider = headerProvider;
  }

  @Override
  public ApolloAuthInterceptor get() {
    // Java evaluates arguments left to right, so the settings repository is resolved before the
    // header provider. Both are asked for a value again on each call, and an exception from either
    // propagates before any interceptor is built.
    return newInstance(settingsRepositoryProvider.get(), headerProvider.get());
  }

  public static ApolloAuthInterceptor_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<HeaderProvider> headerProvider) {
    return new ApolloAuthInterceptor_Factory(settingsRepositoryProvider, headerProvider);
  }

  public static ApolloAuthInterceptor newInstance(SettingsRepository settingsRepository,
      HeaderProvider headerProvider) {
    return new ApolloAuthInterceptor(settingsRepository, headerProvider);
  }
}

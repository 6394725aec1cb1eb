/*
 * Supplies VisualSearchRepositoryRestProvider objects to Dagger from two Providers, one for
 * VisenzeAPI and one for the Android Context. get() resolves both and passes them to newInstance,
 * which calls the two-argument constructor.
 */
package app.mad.libs.mageplatform.repositories.visualsearch.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import za.com.renlenia.visenzeclient.visenze.VisenzeAPI;

public final class VisualSearchRepositoryRestProvider_Factory implements Factory<VisualSearchRepositoryRestProvider> {
  private final Provider<VisenzeAPI> visenzeAPIProvider;

  private final Provider<Context> contextProvider;

  public VisualSearchRepositoryRestProvider_Factory(Provider<VisenzeAPI> visenzeAPIProvider,
      Provider<Context> contextProvider) {
    this.visenzeAPIProvider = visenzeAPIProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VisualSearchRepositoryRestProvider get() {
    // Java evaluates arguments left to right, so the VisenzeAPI Provider is queried before the
    // Context Provider. Their order must match the parameters of newInstance.
    return newInstance(visenzeAPIProvider.get(), contextProvider.get());
  }

  public static VisualSearchRepositoryRestProvider_Factory create(
      Provider<VisenzeAPI> visenzeAPIProvider, Provider<Context> contextProvider) {
    return new VisualSearchRepositoryRestProvider_Factory(visenzeAPIProvider, contextProvider);
  }

  public static VisualSearchRepositoryRestProvider newInstance(VisenzeAPI visenzeAPI,
      Context context) {
    return new VisualSearchRepositoryRestProvider(visenzeAPI, context);
  }
}

/*
 * Builds a VisualSearchRepository through PlatformModule from a VisenzeAPI client and an Android
 * Context. Both arrive as Providers and are resolved on each get(), VisenzeAPI first and Context
 * second. The static helper then calls the module method and rejects null, which ties the
 * repository to the client that the VisenzeAPI factory produces from PlatformConfig.
 */
package app.mad.libs.mageplatform.di;

import android.content.Context;

import app.mad.libs.mageplatform.repositories.visualsearch.VisualSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.com.renlenia.visenzeclient.visenze.VisenzeAPI;

public final class PlatformModule_ProvidesVisualSearchRepositoryFactory implements Factory<VisualSearchRepository> {
  private final PlatformModule module;

  /**
   * Usually backed by the VisenzeAPI binding, so resolving it may in turn resolve PlatformConfig.
   */
  private final Provider<VisenzeAPI> visenzeAPIProvider;

  /**
   * An Android Context from the graph. The factory only forwards it and never inspects it.
   */
  private final Provider<Context> contextProvider;

  public PlatformModule_ProvidesVisualSearchRepositoryFactory(PlatformModule module,
      Provider<VisenzeAPI> visenzeAPIProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.visenzeAPIProvider = visenzeAPIProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VisualSearchRepository get() {
    // Resolves the VisenzeAPI before the Context, following Java's left-to-right argument
    // evaluation.
    return providesVisualSearchRepository(module, visenzeAPIProvider.get(), contextProvider.get());
  }

  public static PlatformModule_ProvidesVisualSearchRepositoryFactory create(PlatformModule module,
      Provider<VisenzeAPI> visenzeAPIProvider, Provider<Context> contextProvider) {
    return new PlatformModule_ProvidesVisualSearchRepositoryFactory(module, visenzeAPIProvider, contextProvider);
  }

  public static VisualSearchRepository providesVisualSearchRepository(PlatformModule instance,
      VisenzeAPI visenzeAPI, Context context) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesVisualSearchRepository(visenzeAPI, context));
  }
}

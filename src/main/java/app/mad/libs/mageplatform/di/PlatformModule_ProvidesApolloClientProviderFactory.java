/*
 * Builds an ApolloClientProvider for the dependency graph. It resolves a Context and an
 * ApolloAuthInterceptor from their providers and passes both to
 * PlatformModule.providesApolloClientProvider. The factory keeps no result, so every get() call
 * asks the module again, and the static helper rejects a null result.
 */
package app.mad.libs.mageplatform.di;

import android.content.Context;

import app.mad.libs.mageplatform.network.ApolloAuthInterceptor;
import app.mad.libs.mageplatform.network.ApolloClientProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlatformModule_ProvidesApolloClientProviderFactory implements Factory<ApolloClientProvider> {
  private final PlatformModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ApolloAuthInterceptor> interceptorProvider;

  public PlatformModule_ProvidesApolloClientProviderFactory(PlatformModule module,
      Provider<Context> contextProvider, Provider<ApolloAuthInterceptor> interceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.interceptorProvider = interceptorProvider;
  }

  /**
   * Java evaluates call arguments left to right, so the Context is resolved before the interceptor
   * on every call.
   */
  @Override
  public ApolloClientProvider get() {
    return providesApolloClientProvider(module, contextProvider.get(), interceptorProvider.get());
  }

  public static PlatformModule_ProvidesApolloClientProviderFactory create(
      PlatformModule module, Provider<Context> contextProvider,
      Provider<ApolloAuthInterceptor> interceptorProvider) {
    return new PlatformModule_ProvidesApolloClientProviderFactory(module, contextProvider, interceptorProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null.
   */
  public static ApolloClientProvider providesApolloClientProvider(PlatformModule instance,
      Context context, ApolloAuthInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(instance.providesApolloClientProvider(context, interceptor));
  }
}

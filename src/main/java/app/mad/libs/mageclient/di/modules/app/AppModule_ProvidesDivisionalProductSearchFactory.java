/*
 * Turns AppModule.providesDivisionalProductSearch into a Dagger Factory for
 * DivisionalProductSearchService. Each get() draws a Context and a CurrentDivisionsProvider from
 * the held Providers and passes them, with the module, to the static method. The static method can
 * also be called directly with values already in hand. Nothing is cached, so each get() calls the
 * module method once more.
 */
package app.mad.libs.mageclient.di.modules.app;

import android.content.Context;

import app.mad.libs.mageclient.service.catalog.DivisionalProductSearchService;
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesDivisionalProductSearchFactory implements Factory<DivisionalProductSearchService> {
  private final AppModule module;

  private final Provider<Context> applicationProvider;

  private final Provider<CurrentDivisionsProvider> currentDivisionsProvider;

  public AppModule_ProvidesDivisionalProductSearchFactory(AppModule module,
      Provider<Context> applicationProvider,
      Provider<CurrentDivisionsProvider> currentDivisionsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.currentDivisionsProvider = currentDivisionsProvider;
  }

  @Override
  public DivisionalProductSearchService get() {
    // Arguments are evaluated left to right, so applicationProvider is queried before
    // currentDivisionsProvider on every call.
    return providesDivisionalProductSearch(module, applicationProvider.get(), currentDivisionsProvider.get());
  }

  public static AppModule_ProvidesDivisionalProductSearchFactory create(AppModule module,
      Provider<Context> applicationProvider,
      Provider<CurrentDivisionsProvider> currentDivisionsProvider) {
    return new AppModule_ProvidesDivisionalProductSearchFactory(module, applicationProvider, currentDivisionsProvider);
  }

  public static DivisionalProductSearchService providesDivisionalProductSearch(AppModule module,
      Context application, CurrentDivisionsProvider currentDivisionsProvider) {
    // checkNotNullFromProvides turns a null search service from the module into a
    // NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(module.providesDivisionalProductSearch(application, currentDivisionsProvider));
  }
}

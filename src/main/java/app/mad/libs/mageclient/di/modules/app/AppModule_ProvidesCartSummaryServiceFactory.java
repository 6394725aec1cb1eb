/*
 * Turns AppModule.providesCartSummaryService into a Dagger Factory for CartSummaryService. On each
 * get() it pulls a Context and a CurrentDivisionsProvider from its two Providers and hands both,
 * with the module, to the static method. No result is kept here, so whether consumers share one
 * service depends only on what the module method returns.
 */
package app.mad.libs.mageclient.di.modules.app;

import android.content.Context;

import app.mad.libs.mageclient.service.cart.CartSummaryService;
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesCartSummaryServiceFactory implements Factory<CartSummaryService> {
  private final AppModule module;

  private final Provider<Context> applicationProvider;

  private final Provider<CurrentDivisionsProvider> currentDivisionsProvider;

  public AppModule_ProvidesCartSummaryServiceFactory(AppModule module,
      Provider<Context> applicationProvider,
      Provider<CurrentDivisionsProvider> currentDivisionsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.currentDivisionsProvider = currentDivisionsProvider;
  }

  @Override
  public CartSummaryService get() {
    // Java evaluates arguments left to right, so the Context provider is queried before the
    // divisions provider.
    return providesCartSummaryService(module, applicationProvider.get(), currentDivisionsProvider.get());
  }

  public static AppModule_ProvidesCartSummaryServiceFactory create(AppModule module,
      Provider<Context> applicationProvider,
      Provider<CurrentDivisionsProvider> currentDivisionsProvider) {
    return new AppModule_ProvidesCartSummaryServiceFactory(module, applicationProvider, currentDivisionsProvider);
  }

  public static CartSummaryService providesCartSummaryService(AppModule module, Context application,
      CurrentDivisionsProvider currentDivisionsProvider) {
    // A null from the module raises a NullPointerException rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(module.providesCartSummaryService(application, currentDivisionsProvider));
  }
}

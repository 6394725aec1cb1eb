/*
 * Builds the analytics provider from DivisionModule using an Android Context resolved at call
 * time. get() pulls the Context from applicationProvider and passes it to the static method, which
 * invokes the module and rejects a null result.
 */
package app.mad.libs.mageclient.di.modules.division;

import android.content.Context;

import app.mad.libs.mageclient.service.analytics.providers.KlevuAnalyticsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DivisionModule_ProvidesKlevuAnalyticsServiceFactory implements Factory<KlevuAnalyticsProvider> {
  private final DivisionModule module;

  /**
   * Supplies the Context handed to the module on each get(); the name suggests an application
   * context, but the type only guarantees a Context.
   */
  private final Provider<Context> applicationProvider;

  public DivisionModule_ProvidesKlevuAnalyticsServiceFactory(DivisionModule module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public KlevuAnalyticsProvider get() {
    // The Context is fetched before the module method runs, so a failing Context provider means
    // the module is never called.
    return providesKlevuAnalyticsService(module, applicationProvider.get());
  }

  public static DivisionModule_ProvidesKlevuAnalyticsServiceFactory create(DivisionModule module,
      Provider<Context> applicationProvider) {
    return new DivisionModule_ProvidesKlevuAnalyticsServiceFactory(module, applicationProvider);
  }

  public static KlevuAnalyticsProvider providesKlevuAnalyticsService(DivisionModule instance,
      Context application) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesKlevuAnalyticsService(application));
  }
}

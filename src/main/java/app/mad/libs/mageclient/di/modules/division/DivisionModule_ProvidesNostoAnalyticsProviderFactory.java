/*
 * Builds the second division-scoped analytics provider from DivisionModule, taking a Context from
 * its provider on each request. Control runs from get() through the static method into the module,
 * and the result is null-checked before it reaches the caller.
 */
package app.mad.libs.mageclient.di.modules.division;

import android.content.Context;

import app.mad.libs.mageclient.service.analytics.providers.NostoAnalyticsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DivisionModule_ProvidesNostoAnalyticsProviderFactory implements Factory<NostoAnalyticsProvider> {
  private final DivisionModule module;

  /**
   * Read once per get(); the same Context type and provider contract as the other division
   * analytics factory.
   */
  private final Provider<Context> applicationProvider;

  public DivisionModule_ProvidesNostoAnalyticsProviderFactory(DivisionModule module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NostoAnalyticsProvider get() {
    // Resolves the Context first, then calls the module, with nothing kept between calls.
    return providesNostoAnalyticsProvider(module, applicationProvider.get());
  }

  public static DivisionModule_ProvidesNostoAnalyticsProviderFactory create(DivisionModule module,
      Provider<Context> applicationProvider) {
    return new DivisionModule_ProvidesNostoAnalyticsProviderFactory(module, applicationProvider);
  }

  public static NostoAnalyticsProvider providesNostoAnalyticsProvider(DivisionModule instance,
      Context application) {
    // A null provider from the module triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesNostoAnalyticsProvider(application));
  }
}

/*
 * Exposes AppModule.providesFirebaseAnaltyics as a Dagger Factory for FirebaseAnalyticsProvider.
 * Each get() takes a Context from applicationProvider and passes it, with the module, to the
 * static method. A null result is rejected, and no instance is cached here.
 */
package app.mad.libs.mageclient.di.modules.app;

import android.content.Context;

import app.mad.libs.mageclient.service.analytics.providers.FirebaseAnalyticsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesFirebaseAnaltyicsFactory implements Factory<FirebaseAnalyticsProvider> {
  private final AppModule module;

  private final Provider<Context> applicationProvider;

  public AppModule_ProvidesFirebaseAnaltyicsFactory(AppModule module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseAnalyticsProvider get() {
    return providesFirebaseAnaltyics(module, applicationProvider.get());
  }

  public static AppModule_ProvidesFirebaseAnaltyicsFactory create(AppModule module,
      Provider<Context> applicationProvider) {
    return new AppModule_ProvidesFirebaseAnaltyicsFactory(module, applicationProvider);
  }

  public static FirebaseAnalyticsProvider providesFirebaseAnaltyics(AppModule module,
      Context application) {
    // A null from the module method throws a NullPointerException here, so callers always receive
    // a non-null analytics provider or an exception.
    return Preconditions.checkNotNullFromProvides(module.providesFirebaseAnaltyics(application));
  }
}

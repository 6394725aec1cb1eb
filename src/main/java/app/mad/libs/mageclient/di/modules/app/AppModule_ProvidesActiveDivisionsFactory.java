/*
 * Exposes AppModule.providesActiveDivisions as a Dagger Factory for CurrentDivisionsProvider. Each
 * get() fetches a Context from applicationProvider and passes it, with the held module, to the
 * static method. That method rejects a null result, and nothing is cached between calls.
 */
package app.mad.libs.mageclient.di.modules.app;

import android.content.Context;

import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesActiveDivisionsFactory implements Factory<CurrentDivisionsProvider> {
  private final AppModule module;

  private final Provider<Context> applicationProvider;

  public AppModule_ProvidesActiveDivisionsFactory(AppModule module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CurrentDivisionsProvider get() {
    return providesActiveDivisions(module, applicationProvider.get());
  }

  public static AppModule_ProvidesActiveDivisionsFactory create(AppModule module,
      Provider<Context> applicationProvider) {
    return new AppModule_ProvidesActiveDivisionsFactory(module, applicationProvider);
  }

  public static CurrentDivisionsProvider providesActiveDivisions(AppModule module,
      Context application) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null divisions provider never reaches consumers.
    return Preconditions.checkNotNullFromProvides(module.providesActiveDivisions(application));
  }
}

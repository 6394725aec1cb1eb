/*
 * Wraps AppModule.providesApplicationContext as a Dagger Factory for Context. Each get() asks the
 * module again, and the static method rejects a null Context.
 */
package app.mad.libs.mageclient.di.modules.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvidesApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesApplicationContext(module);
  }

  public static AppModule_ProvidesApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvidesApplicationContextFactory(module);
  }

  public static Context providesApplicationContext(AppModule module) {
    // A null return from the module throws a NullPointerException here instead of passing null on.
    return Preconditions.checkNotNullFromProvides(module.providesApplicationContext());
  }
}

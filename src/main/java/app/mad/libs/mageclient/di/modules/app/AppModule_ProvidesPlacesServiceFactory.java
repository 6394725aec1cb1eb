/*
 * Wraps AppModule.providesPlacesService, which takes no arguments, as a Dagger Factory for
 * PlacesService. Each get() calls the module again.
 */
package app.mad.libs.mageclient.di.modules.app;

import app.mad.libs.mageclient.shared.location.PlacesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesPlacesServiceFactory implements Factory<PlacesService> {
  private final AppModule module;

  public AppModule_ProvidesPlacesServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PlacesService get() {
    return providesPlacesService(module);
  }

  public static AppModule_ProvidesPlacesServiceFactory create(AppModule module) {
    return new AppModule_ProvidesPlacesServiceFactory(module);
  }

  public static PlacesService providesPlacesService(AppModule module) {
    // A null service from the module throws a NullPointerException rather than being handed to
    // callers.
    return Preconditions.checkNotNullFromProvides(module.providesPlacesService());
  }
}

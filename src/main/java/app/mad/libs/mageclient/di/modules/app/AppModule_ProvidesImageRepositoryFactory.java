/*
 * Wraps the dependency-free AppModule.providesImageRepository as a Dagger Factory for
 * ImageRepository. Each get() asks the module again.
 */
package app.mad.libs.mageclient.di.modules.app;

import app.mad.libs.mageclient.util.ImageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesImageRepositoryFactory implements Factory<ImageRepository> {
  private final AppModule module;

  public AppModule_ProvidesImageRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ImageRepository get() {
    return providesImageRepository(module);
  }

  public static AppModule_ProvidesImageRepositoryFactory create(AppModule module) {
    return new AppModule_ProvidesImageRepositoryFactory(module);
  }

  public static ImageRepository providesImageRepository(AppModule module) {
    // A null repository from the module throws a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.providesImageRepository());
  }
}

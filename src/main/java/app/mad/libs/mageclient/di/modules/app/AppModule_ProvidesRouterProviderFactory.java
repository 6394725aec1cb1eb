/*
 * Yields a RouterService from AppModule.providesRouterProvider, with no arguments, through a
 * Dagger Factory. Each get() asks the module again.
 */
package app.mad.libs.mageclient.di.modules.app;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesRouterProviderFactory implements Factory<RouterService> {
  private final AppModule module;

  public AppModule_ProvidesRouterProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RouterService get() {
    return providesRouterProvider(module);
  }

  public static AppModule_ProvidesRouterProviderFactory create(AppModule module) {
    return new AppModule_ProvidesRouterProviderFactory(module);
  }

  public static RouterService providesRouterProvider(AppModule module) {
    // Despite the method name, the value here is a RouterService. A null from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesRouterProvider());
  }
}

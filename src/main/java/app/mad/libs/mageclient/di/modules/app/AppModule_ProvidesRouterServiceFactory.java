/*
 * Builds a RouterProvider by passing a RouterService, drawn from routerServiceProvider, to
 * AppModule.providesRouterService. The dependency runs one way: a RouterService must be obtainable
 * before any RouterProvider can be made, and each get() asks for it again.
 */
package app.mad.libs.mageclient.di.modules.app;

import app.mad.libs.mageclient.framework.ui.RouterProvider;
import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesRouterServiceFactory implements Factory<RouterProvider> {
  private final AppModule module;

  private final Provider<RouterService> routerServiceProvider;

  public AppModule_ProvidesRouterServiceFactory(AppModule module,
      Provider<RouterService> routerServiceProvider) {
    this.module = module;
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public RouterProvider get() {
    // The RouterService is fetched before the module call, so any failure inside
    // routerServiceProvider surfaces here before providesRouterService runs.
    return providesRouterService(module, routerServiceProvider.get());
  }

  public static AppModule_ProvidesRouterServiceFactory create(AppModule module,
      Provider<RouterService> routerServiceProvider) {
    return new AppModule_ProvidesRouterServiceFactory(module, routerServiceProvider);
  }

  public static RouterProvider providesRouterService(AppModule module, RouterService routerService) {
    // A null RouterProvider from the module throws a NullPointerException rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(module.providesRouterService(routerService));
  }
}

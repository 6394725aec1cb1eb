/*
 * Creates ShopRootRouter objects: get() calls the no-argument constructor, then writes the
 * coordinator and contentCoordinator fields through ShopRootRouter_MembersInjector's static
 * setters. Each provider is asked once per get() call, so whether the router shares a coordinator
 * with other objects depends on how those providers scope their values.
 */
package app.mad.libs.mageclient.screens.shop;

import app.mad.libs.mageclient.shared.content.routing.ContentCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopRootRouter_Factory implements Factory<ShopRootRouter> {
  private final Provider<ShopRootCoordinator> coordinatorProvider;

  private final Provider<ContentCoordinator> contentCoordinatorProvider;

  public ShopRootRouter_Factory(Provider<ShopRootCoordinator> coordinatorProvider,
      Provider<ContentCoordinator> contentCoordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.contentCoordinatorProvider = contentCoordinatorProvider;
  }

  @Override
  public ShopRootRouter get() {
    ShopRootRouter instance = newInstance();
    // Both fields are filled, coordinator first, before the router is handed back to the caller.
    ShopRootRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    ShopRootRouter_MembersInjector.injectContentCoordinator(instance, contentCoordinatorProvider.get());
    return instance;
  }

  public static ShopRootRouter_Factory create(Provider<ShopRootCoordinator> coordinatorProvider,
      Provider<ContentCoordinator> contentCoordinatorProvider) {
    return new ShopRootRouter_Factory(coordinatorProvider, contentCoordinatorProvider);
  }

  public static ShopRootRouter newInstance() {
    return new ShopRootRouter();
  }
}

/*
 * Fills the two injected fields of an existing ShopRootRouter: its ShopRootCoordinator and its
 * ContentCoordinator. injectMembers reads each held provider once and hands the values to the
 * static setters. ShopRootRouter_Factory also calls those setters directly after constructing a
 * router, so both paths assign the same fields in the same order.
 */
package app.mad.libs.mageclient.screens.shop;

import app.mad.libs.mageclient.shared.content.routing.ContentCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopRootRouter_MembersInjector implements MembersInjector<ShopRootRouter> {
  private final Provider<ShopRootCoordinator> coordinatorProvider;

  private final Provider<ContentCoordinator> contentCoordinatorProvider;

  public ShopRootRouter_MembersInjector(Provider<ShopRootCoordinator> coordinatorProvider,
      Provider<ContentCoordinator> contentCoordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.contentCoordinatorProvider = contentCoordinatorProvider;
  }

  public static MembersInjector<ShopRootRouter> create(
      Provider<ShopRootCoordinator> coordinatorProvider,
      Provider<ContentCoordinator> contentCoordinatorProvider) {
    return new ShopRootRouter_MembersInjector(coordinatorProvider, contentCoordinatorProvider);
  }

  @Override
  public void injectMembers(ShopRootRouter instance) {
    // The coordinator is assigned first, then contentCoordinator. If the second provider throws,
    // the coordinator stays set and contentCoordinator is left as it was.
    injectCoordinator(instance, coordinatorProvider.get());
    injectContentCoordinator(instance, contentCoordinatorProvider.get());
  }

  public static void injectCoordinator(ShopRootRouter instance,
      ShopRootCoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectContentCoordinator(ShopRootRouter instance,
      ContentCoordinator contentCoordinator) {
    instance.contentCoordinator = contentCoordinator;
  }
}

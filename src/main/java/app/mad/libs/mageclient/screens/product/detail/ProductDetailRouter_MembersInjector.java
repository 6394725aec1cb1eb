/*
 * Sets the coordinator field of an existing ProductDetailRouter. The value comes either from the
 * stored provider in injectMembers or from the static injectCoordinator, which the router factory
 * calls with its own value.
 */
package app.mad.libs.mageclient.screens.product.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailRouter_MembersInjector implements MembersInjector<ProductDetailRouter> {
  private final Provider<ProductDetailCoordinator> coordinatorProvider;

  public ProductDetailRouter_MembersInjector(
      Provider<ProductDetailCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<ProductDetailRouter> create(
      Provider<ProductDetailCoordinator> coordinatorProvider) {
    return new ProductDetailRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(ProductDetailRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(ProductDetailRouter instance,
      ProductDetailCoordinator coordinator) {
    // Direct field write, so renaming the router's coordinator field or making it private breaks
    // this setter.
    instance.coordinator = coordinator;
  }
}

/*
 * Builds CheckoutProcessingRouter objects: get() constructs one with no arguments, then uses the
 * members injector to store a CheckoutProcessingCoordinator from the provider in the router's
 * coordinator field.
 */
package app.mad.libs.mageclient.screens.bag.processing.base;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutProcessingRouter_Factory implements Factory<CheckoutProcessingRouter> {
  private final Provider<CheckoutProcessingCoordinator> coordinatorProvider;

  public CheckoutProcessingRouter_Factory(
      Provider<CheckoutProcessingCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public CheckoutProcessingRouter get() {
    CheckoutProcessingRouter instance = newInstance();
    // The coordinator is obtained only here, after the router exists, so the router's constructor
    // cannot rely on it.
    CheckoutProcessingRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static CheckoutProcessingRouter_Factory create(
      Provider<CheckoutProcessingCoordinator> coordinatorProvider) {
    return new CheckoutProcessingRouter_Factory(coordinatorProvider);
  }

  public static CheckoutProcessingRouter newInstance() {
    return new CheckoutProcessingRouter();
  }
}

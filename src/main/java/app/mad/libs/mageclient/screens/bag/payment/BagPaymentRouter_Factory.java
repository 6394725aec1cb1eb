/*
 * Supplies BagPaymentRouter instances: get constructs a bare router, then hands it a coordinator
 * taken from the held coordinator provider.
 */
package app.mad.libs.mageclient.screens.bag.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagPaymentRouter_Factory implements Factory<BagPaymentRouter> {
  private final Provider<BagPaymentCoordinator> coordinatorProvider;

  public BagPaymentRouter_Factory(Provider<BagPaymentCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public BagPaymentRouter get() {
    BagPaymentRouter instance = newInstance();
    // Injection happens after construction, so the router's coordinator field stays unset until
    // this line runs.
    BagPaymentRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static BagPaymentRouter_Factory create(
      Provider<BagPaymentCoordinator> coordinatorProvider) {
    return new BagPaymentRouter_Factory(coordinatorProvider);
  }

  public static BagPaymentRouter newInstance() {
    return new BagPaymentRouter();
  }
}

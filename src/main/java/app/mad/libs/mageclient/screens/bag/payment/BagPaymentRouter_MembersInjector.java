/*
 * Sets the coordinator field on an existing BagPaymentRouter. injectMembers fetches the value from
 * the held provider, while injectCoordinator takes it directly and is also used by
 * BagPaymentRouter_Factory.
 */
package app.mad.libs.mageclient.screens.bag.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagPaymentRouter_MembersInjector implements MembersInjector<BagPaymentRouter> {
  private final Provider<BagPaymentCoordinator> coordinatorProvider;

  public BagPaymentRouter_MembersInjector(Provider<BagPaymentCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<BagPaymentRouter> create(
      Provider<BagPaymentCoordinator> coordinatorProvider) {
    return new BagPaymentRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(BagPaymentRouter instance) {
    // Calls the provider once per injection, so injecting the same router twice can replace its
    // coordinator with another instance.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(BagPaymentRouter instance,
      BagPaymentCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}

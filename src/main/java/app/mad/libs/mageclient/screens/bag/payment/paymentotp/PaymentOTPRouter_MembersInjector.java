/*
 * Sets the coordinator field on a PaymentOTPRouter that already exists. injectMembers asks the
 * provider for a coordinator and passes it to the static injectCoordinator, which the router
 * factory also calls.
 */
package app.mad.libs.mageclient.screens.bag.payment.paymentotp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentOTPRouter_MembersInjector implements MembersInjector<PaymentOTPRouter> {
  private final Provider<PaymentOTPCoordinator> coordinatorProvider;

  public PaymentOTPRouter_MembersInjector(Provider<PaymentOTPCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<PaymentOTPRouter> create(
      Provider<PaymentOTPCoordinator> coordinatorProvider) {
    return new PaymentOTPRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(PaymentOTPRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(PaymentOTPRouter instance,
      PaymentOTPCoordinator coordinator) {
    // Overwrites any coordinator already held, so calling injectMembers twice replaces the first
    // coordinator with the second.
    instance.coordinator = coordinator;
  }
}

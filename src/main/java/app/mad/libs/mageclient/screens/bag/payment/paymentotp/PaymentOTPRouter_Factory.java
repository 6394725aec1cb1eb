/*
 * Creates PaymentOTPRouter objects: get() calls the no-argument constructor, then fills the
 * router's coordinator field with whatever the coordinator provider returns, using the members
 * injector's static setter.
 */
package app.mad.libs.mageclient.screens.bag.payment.paymentotp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentOTPRouter_Factory implements Factory<PaymentOTPRouter> {
  private final Provider<PaymentOTPCoordinator> coordinatorProvider;

  public PaymentOTPRouter_Factory(Provider<PaymentOTPCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public PaymentOTPRouter get() {
    PaymentOTPRouter instance = newInstance();
    // Whether coordinatorProvider.get() builds a new coordinator or returns a shared one depends
    // on how the provider is bound; the router keeps whichever one it receives.
    PaymentOTPRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static PaymentOTPRouter_Factory create(
      Provider<PaymentOTPCoordinator> coordinatorProvider) {
    return new PaymentOTPRouter_Factory(coordinatorProvider);
  }

  public static PaymentOTPRouter newInstance() {
    return new PaymentOTPRouter();
  }
}

/*
 * Sets the coordinator field on a BuyAirtimeOTPRouter that already exists. The value comes either
 * from the held provider via injectMembers, or from the caller via the static injectCoordinator,
 * the route BuyAirtimeOTPRouter_Factory takes after constructing a router.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyAirtimeOTPRouter_MembersInjector implements MembersInjector<BuyAirtimeOTPRouter> {
  private final Provider<BuyAirtimeOTPCoordinator> coordinatorProvider;

  public BuyAirtimeOTPRouter_MembersInjector(Provider<BuyAirtimeOTPCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<BuyAirtimeOTPRouter> create(
      Provider<BuyAirtimeOTPCoordinator> coordinatorProvider) {
    return new BuyAirtimeOTPRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(BuyAirtimeOTPRouter instance) {
    // The provider is called once per injection, so injecting the same router again overwrites its
    // coordinator.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(BuyAirtimeOTPRouter instance,
      BuyAirtimeOTPCoordinator coordinator) {
    // This is a plain assignment with no check, so the field must be non-private and a null
    // coordinator is accepted.
    instance.coordinator = coordinator;
  }
}

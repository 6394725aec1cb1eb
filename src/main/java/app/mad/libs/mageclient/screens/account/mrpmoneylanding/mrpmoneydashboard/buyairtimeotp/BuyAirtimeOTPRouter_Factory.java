/*
 * Produces BuyAirtimeOTPRouter objects. get() calls the no-argument constructor and then stores a
 * BuyAirtimeOTPCoordinator from the held provider in the router's coordinator field.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyAirtimeOTPRouter_Factory implements Factory<BuyAirtimeOTPRouter> {
  private final Provider<BuyAirtimeOTPCoordinator> coordinatorProvider;

  public BuyAirtimeOTPRouter_Factory(Provider<BuyAirtimeOTPCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public BuyAirtimeOTPRouter get() {
    BuyAirtimeOTPRouter instance = newInstance();
    // Because the coordinator is assigned after construction, the router's constructor cannot use
    // it. If the provider throws, the router is never returned.
    BuyAirtimeOTPRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static BuyAirtimeOTPRouter_Factory create(
      Provider<BuyAirtimeOTPCoordinator> coordinatorProvider) {
    return new BuyAirtimeOTPRouter_Factory(coordinatorProvider);
  }

  /**
   * This performs construction alone, with no injection. A router made here has no coordinator
   * until injectCoordinator or injectMembers runs.
   */
  public static BuyAirtimeOTPRouter newInstance() {
    return new BuyAirtimeOTPRouter();
  }
}

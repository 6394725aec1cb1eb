/*
 * Produces BuyAirtimeRouter objects. get() constructs a router with no arguments, then sets its
 * coordinator field to a BuyAirtimeCoordinator taken from the held provider, through
 * BuyAirtimeRouter_MembersInjector.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtime;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyAirtimeRouter_Factory implements Factory<BuyAirtimeRouter> {
  private final Provider<BuyAirtimeCoordinator> coordinatorProvider;

  public BuyAirtimeRouter_Factory(Provider<BuyAirtimeCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public BuyAirtimeRouter get() {
    BuyAirtimeRouter instance = newInstance();
    // The coordinator arrives only after the constructor has finished, so nothing in the router's
    // constructor can rely on it. If coordinatorProvider.get() throws, the half-built router is
    // never returned.
    BuyAirtimeRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static BuyAirtimeRouter_Factory create(Provider<BuyAirtimeCoordinator> coordinatorProvider) {
    return new BuyAirtimeRouter_Factory(coordinatorProvider);
  }

  public static BuyAirtimeRouter newInstance() {
    return new BuyAirtimeRouter();
  }
}

/*
 * Sets the coordinator field on an existing BuyAirtimeRouter. The value comes either from the held
 * provider through injectMembers, or from the caller through the static injectCoordinator, which
 * is the path BuyAirtimeRouter_Factory uses after construction.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtime;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyAirtimeRouter_MembersInjector implements MembersInjector<BuyAirtimeRouter> {
  private final Provider<BuyAirtimeCoordinator> coordinatorProvider;

  public BuyAirtimeRouter_MembersInjector(Provider<BuyAirtimeCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<BuyAirtimeRouter> create(
      Provider<BuyAirtimeCoordinator> coordinatorProvider) {
    return new BuyAirtimeRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(BuyAirtimeRouter instance) {
    // The provider is asked once per call, so repeating injection on one router replaces its
    // coordinator.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(BuyAirtimeRouter instance,
      BuyAirtimeCoordinator coordinator) {
    // This is a direct field assignment, so coordinator must be non-private. A null argument is
    // stored unchecked.
    instance.coordinator = coordinator;
  }
}

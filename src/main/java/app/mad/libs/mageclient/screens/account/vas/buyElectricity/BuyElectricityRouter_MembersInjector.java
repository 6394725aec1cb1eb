/*
 * Sets the coordinator field on a BuyElectricityRouter that already exists. The value comes either
 * from the stored provider via injectMembers, or from a caller-supplied value via the static
 * injectCoordinator, which the router factory uses.
 */
package app.mad.libs.mageclient.screens.account.vas.buyElectricity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyElectricityRouter_MembersInjector implements MembersInjector<BuyElectricityRouter> {
  private final Provider<BuyElectricityCoordinator> coordinatorProvider;

  public BuyElectricityRouter_MembersInjector(
      Provider<BuyElectricityCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<BuyElectricityRouter> create(
      Provider<BuyElectricityCoordinator> coordinatorProvider) {
    return new BuyElectricityRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(BuyElectricityRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(BuyElectricityRouter instance,
      BuyElectricityCoordinator coordinator) {
    // This plain field write needs the field to be visible in this package. Repeated calls replace
    // the coordinator.
    instance.coordinator = coordinator;
  }
}

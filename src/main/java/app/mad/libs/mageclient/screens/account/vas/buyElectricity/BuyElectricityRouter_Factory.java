/*
 * Builds BuyElectricityRouter objects. Each get creates a new router and then sets its coordinator
 * from coordinatorProvider, so each router's coordinator is whatever the provider returned when
 * get ran.
 */
package app.mad.libs.mageclient.screens.account.vas.buyElectricity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyElectricityRouter_Factory implements Factory<BuyElectricityRouter> {
  private final Provider<BuyElectricityCoordinator> coordinatorProvider;

  public BuyElectricityRouter_Factory(Provider<BuyElectricityCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public BuyElectricityRouter get() {
    BuyElectricityRouter instance = newInstance();
    // The coordinator is set after construction, so the router's constructor sees no coordinator
    // yet.
    BuyElectricityRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static BuyElectricityRouter_Factory create(
      Provider<BuyElectricityCoordinator> coordinatorProvider) {
    return new BuyElectricityRouter_Factory(coordinatorProvider);
  }

  public static BuyElectricityRouter newInstance() {
    return new BuyElectricityRouter();
  }
}

/*
 * Supplies MrpMoneyApplyCreditDetailsRouter objects by constructing one with no arguments and then
 * setting its coordinator field from the coordinator provider. Because injection follows
 * construction, the router's constructor cannot use the coordinator. newInstance() on its own
 * yields a router whose coordinator is still unset.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasedetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneyApplyCreditDetailsRouter_Factory
    implements Factory<MrpMoneyApplyCreditDetailsRouter> {
  private final Provider<MrpMoneyApplyCreditDetailsCoordinator> coordinatorProvider;

  public MrpMoneyApplyCreditDetailsRouter_Factory(
      Provider<MrpMoneyApplyCreditDetailsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public MrpMoneyApplyCreditDetailsRouter get() {
    MrpMoneyApplyCreditDetailsRouter instance = newInstance();
    // The provider is called fresh for each get(), so each router gets a coordinator as scoped by
    // that provider.
    MrpMoneyApplyCreditDetailsRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static MrpMoneyApplyCreditDetailsRouter_Factory create(
      Provider<MrpMoneyApplyCreditDetailsCoordinator> coordinatorProvider) {
    return new MrpMoneyApplyCreditDetailsRouter_Factory(coordinatorProvider);
  }

  public static MrpMoneyApplyCreditDetailsRouter newInstance() {
    return new MrpMoneyApplyCreditDetailsRouter();
  }
}

/*
 * Sets the coordinator field of a MrpMoneyApplyCreditDetailsRouter, either from the held provider
 * in injectMembers or from a caller's value in the static injectCoordinator, which the router
 * factory uses right after construction.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasedetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyApplyCreditDetailsRouter_MembersInjector
    implements MembersInjector<MrpMoneyApplyCreditDetailsRouter> {
  private final Provider<MrpMoneyApplyCreditDetailsCoordinator> coordinatorProvider;

  public MrpMoneyApplyCreditDetailsRouter_MembersInjector(
      Provider<MrpMoneyApplyCreditDetailsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<MrpMoneyApplyCreditDetailsRouter> create(
      Provider<MrpMoneyApplyCreditDetailsCoordinator> coordinatorProvider) {
    return new MrpMoneyApplyCreditDetailsRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(MrpMoneyApplyCreditDetailsRouter instance) {
    // The provider is read on every call, so injecting the same router twice may swap in a
    // different coordinator if the provider is unscoped.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(MrpMoneyApplyCreditDetailsRouter instance,
      MrpMoneyApplyCreditDetailsCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}

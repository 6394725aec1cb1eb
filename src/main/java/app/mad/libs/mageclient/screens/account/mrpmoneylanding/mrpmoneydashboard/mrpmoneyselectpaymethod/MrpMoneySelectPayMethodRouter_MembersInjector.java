/*
 * Fills the coordinator field of an MrpMoneySelectPayMethodRouter it is handed. injectMembers
 * takes one coordinator from the provider and delegates to the static injectCoordinator, the same
 * helper the router factory calls after construction.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneySelectPayMethodRouter_MembersInjector implements MembersInjector<MrpMoneySelectPayMethodRouter> {
  private final Provider<MrpMoneySelectPayMethodCoordinator> coordinatorProvider;

  public MrpMoneySelectPayMethodRouter_MembersInjector(
      Provider<MrpMoneySelectPayMethodCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<MrpMoneySelectPayMethodRouter> create(
      Provider<MrpMoneySelectPayMethodCoordinator> coordinatorProvider) {
    return new MrpMoneySelectPayMethodRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(MrpMoneySelectPayMethodRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(MrpMoneySelectPayMethodRouter instance,
      MrpMoneySelectPayMethodCoordinator coordinator) {
    // This is a direct assignment with no check, so null is stored as is and a repeated call
    // replaces the earlier coordinator.
    instance.coordinator = coordinator;
  }
}

/*
 * Fills the coordinator field of an MrpMoneySettingsRouter it is handed. injectMembers pulls one
 * coordinator from the provider and routes it through the static injectCoordinator, the same
 * helper the router factory calls after construction.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneySettingsRouter_MembersInjector implements MembersInjector<MrpMoneySettingsRouter> {
  private final Provider<MrpMoneySettingsCoordinator> coordinatorProvider;

  public MrpMoneySettingsRouter_MembersInjector(
      Provider<MrpMoneySettingsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<MrpMoneySettingsRouter> create(
      Provider<MrpMoneySettingsCoordinator> coordinatorProvider) {
    return new MrpMoneySettingsRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(MrpMoneySettingsRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(MrpMoneySettingsRouter instance,
      MrpMoneySettingsCoordinator coordinator) {
    // This is a bare assignment: the field cannot be private, and a null is stored unchecked.
    instance.coordinator = coordinator;
  }
}

/*
 * Sets the coordinator on a MrpMoneyPayAccountRouter that has already been built. injectMembers
 * fetches a coordinator and passes it to the static injectCoordinator. The router factory also
 * calls that setter right after newInstance.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyPayAccountRouter_MembersInjector implements MembersInjector<MrpMoneyPayAccountRouter> {
  private final Provider<MrpMoneyPayAccountCoordinator> coordinatorProvider;

  public MrpMoneyPayAccountRouter_MembersInjector(
      Provider<MrpMoneyPayAccountCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<MrpMoneyPayAccountRouter> create(
      Provider<MrpMoneyPayAccountCoordinator> coordinatorProvider) {
    return new MrpMoneyPayAccountRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(MrpMoneyPayAccountRouter instance) {
    // Each call asks the provider again, so a second injection overwrites the coordinator.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(MrpMoneyPayAccountRouter instance,
      MrpMoneyPayAccountCoordinator coordinator) {
    // The value is stored as given, null included. The field must not be made private, or this
    // stops compiling.
    instance.coordinator = coordinator;
  }
}

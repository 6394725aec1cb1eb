/*
 * Fills the coordinator field of an MrpMoneyDashBoardRouter in one of two ways: through
 * injectMembers with the held provider, or through the static injectCoordinator that
 * MrpMoneyDashBoardRouter_Factory calls right after construction.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyDashBoardRouter_MembersInjector
    implements MembersInjector<MrpMoneyDashBoardRouter> {
  private final Provider<MrpMoneyDashBoardCoordinator> coordinatorProvider;

  public MrpMoneyDashBoardRouter_MembersInjector(
      Provider<MrpMoneyDashBoardCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<MrpMoneyDashBoardRouter> create(
      Provider<MrpMoneyDashBoardCoordinator> coordinatorProvider) {
    return new MrpMoneyDashBoardRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(MrpMoneyDashBoardRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Assigns without checks, replacing any earlier coordinator; calling it twice leaves only the
   * second value, and the field must be visible to this package.
   */
  public static void injectCoordinator(
      MrpMoneyDashBoardRouter instance,
      MrpMoneyDashBoardCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}

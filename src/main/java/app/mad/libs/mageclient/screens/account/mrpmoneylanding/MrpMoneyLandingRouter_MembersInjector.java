/*
 * Writes the coordinator field of a MrpMoneyLandingRouter that already exists. injectMembers pulls
 * a MrpMoneyLandingCoordinator from the stored provider on each call and passes it to
 * injectCoordinator. MrpMoneyLandingRouter_Factory calls the same static setter after
 * construction, so a router built either way ends with its coordinator field assigned.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyLandingRouter_MembersInjector implements MembersInjector<MrpMoneyLandingRouter> {
  private final Provider<MrpMoneyLandingCoordinator> coordinatorProvider;

  public MrpMoneyLandingRouter_MembersInjector(
      Provider<MrpMoneyLandingCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<MrpMoneyLandingRouter> create(
      Provider<MrpMoneyLandingCoordinator> coordinatorProvider) {
    return new MrpMoneyLandingRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(MrpMoneyLandingRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(MrpMoneyLandingRouter instance,
      MrpMoneyLandingCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}

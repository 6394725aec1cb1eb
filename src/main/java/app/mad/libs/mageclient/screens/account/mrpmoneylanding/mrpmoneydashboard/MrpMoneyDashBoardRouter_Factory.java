/*
 * Produces MrpMoneyDashBoardRouter instances: get constructs a router with no arguments, then
 * injects a coordinator taken from the held provider via MrpMoneyDashBoardRouter_MembersInjector.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneyDashBoardRouter_Factory implements Factory<MrpMoneyDashBoardRouter> {
  private final Provider<MrpMoneyDashBoardCoordinator> coordinatorProvider;

  public MrpMoneyDashBoardRouter_Factory(
      Provider<MrpMoneyDashBoardCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public MrpMoneyDashBoardRouter get() {
    MrpMoneyDashBoardRouter instance = newInstance();
    // The provider is asked for a coordinator once per get, after the router exists, so the router
    // is never returned with its coordinator field unset.
    MrpMoneyDashBoardRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static MrpMoneyDashBoardRouter_Factory create(
      Provider<MrpMoneyDashBoardCoordinator> coordinatorProvider) {
    return new MrpMoneyDashBoardRouter_Factory(coordinatorProvider);
  }

  public static MrpMoneyDashBoardRouter newInstance() {
    return new MrpMoneyDashBoardRouter();
  }
}

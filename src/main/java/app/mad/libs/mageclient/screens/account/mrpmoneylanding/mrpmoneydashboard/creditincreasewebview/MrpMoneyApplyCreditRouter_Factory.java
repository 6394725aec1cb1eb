/*
 * Produces MrpMoneyApplyCreditRouter instances. get() builds an empty router, then sets its
 * coordinator from the provider through the router's members injector. Each call makes a new
 * router and asks the provider once. Whether routers share a coordinator depends on what that
 * provider returns.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasewebview;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneyApplyCreditRouter_Factory implements Factory<MrpMoneyApplyCreditRouter> {
  private final Provider<MrpMoneyApplyCreditCoordinator> coordinatorProvider;

  public MrpMoneyApplyCreditRouter_Factory(Provider<MrpMoneyApplyCreditCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public MrpMoneyApplyCreditRouter get() {
    MrpMoneyApplyCreditRouter instance = newInstance();
    // The coordinator arrives only after construction, so the router's constructor cannot use it.
    MrpMoneyApplyCreditRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static MrpMoneyApplyCreditRouter_Factory create(
      Provider<MrpMoneyApplyCreditCoordinator> coordinatorProvider) {
    return new MrpMoneyApplyCreditRouter_Factory(coordinatorProvider);
  }

  public static MrpMoneyApplyCreditRouter newInstance() {
    return new MrpMoneyApplyCreditRouter();
  }
}

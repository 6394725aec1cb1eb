/*
 * Builds MrpMoneyLandingRouter objects with their coordinator field filled in. get() constructs
 * the router, asks the provider for a MrpMoneyLandingCoordinator and stores it through
 * MrpMoneyLandingRouter_MembersInjector.injectCoordinator. The coordinator is requested only after
 * the router exists, so if the provider throws, no router is returned.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneyLandingRouter_Factory implements Factory<MrpMoneyLandingRouter> {
  private final Provider<MrpMoneyLandingCoordinator> coordinatorProvider;

  public MrpMoneyLandingRouter_Factory(Provider<MrpMoneyLandingCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public MrpMoneyLandingRouter get() {
    MrpMoneyLandingRouter instance = newInstance();
    MrpMoneyLandingRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static MrpMoneyLandingRouter_Factory create(
      Provider<MrpMoneyLandingCoordinator> coordinatorProvider) {
    return new MrpMoneyLandingRouter_Factory(coordinatorProvider);
  }

  public static MrpMoneyLandingRouter newInstance() {
    return new MrpMoneyLandingRouter();
  }
}

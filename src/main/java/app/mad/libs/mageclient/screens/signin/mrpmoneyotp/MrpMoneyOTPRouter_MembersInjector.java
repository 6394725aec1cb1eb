/*
 * Fills the coordinator field of a router that has already been constructed. injectMembers pulls
 * the value from its provider, while the static injectCoordinator takes it directly and is also
 * used by the router factory.
 */
package app.mad.libs.mageclient.screens.signin.mrpmoneyotp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyOTPRouter_MembersInjector implements MembersInjector<MrpMoneyOTPRouter> {
  private final Provider<MrpMoneyOTPCoordinator> coordinatorProvider;

  public MrpMoneyOTPRouter_MembersInjector(Provider<MrpMoneyOTPCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<MrpMoneyOTPRouter> create(
      Provider<MrpMoneyOTPCoordinator> coordinatorProvider) {
    return new MrpMoneyOTPRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(MrpMoneyOTPRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(MrpMoneyOTPRouter instance,
      MrpMoneyOTPCoordinator coordinator) {
    // This is a direct write, so coordinator cannot be private. Calling it again on the same
    // router replaces the earlier coordinator.
    instance.coordinator = coordinator;
  }
}

/*
 * Builds MrpMoneyOTPRouter objects. get() makes a fresh router from its no-argument constructor,
 * then sets its coordinator field through the router members injector's static helper.
 */
package app.mad.libs.mageclient.screens.signin.mrpmoneyotp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneyOTPRouter_Factory implements Factory<MrpMoneyOTPRouter> {
  private final Provider<MrpMoneyOTPCoordinator> coordinatorProvider;

  public MrpMoneyOTPRouter_Factory(Provider<MrpMoneyOTPCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public MrpMoneyOTPRouter get() {
    MrpMoneyOTPRouter instance = newInstance();
    // The coordinator is fetched on every get(), so two routers share one coordinator only if the
    // provider returns the same object.
    MrpMoneyOTPRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static MrpMoneyOTPRouter_Factory create(
      Provider<MrpMoneyOTPCoordinator> coordinatorProvider) {
    return new MrpMoneyOTPRouter_Factory(coordinatorProvider);
  }

  public static MrpMoneyOTPRouter newInstance() {
    return new MrpMoneyOTPRouter();
  }
}

/*
 * Supplies MrpMoneySelectPayMethodRouter objects. get() builds one with the no-argument
 * constructor and then sets its coordinator field from the coordinator provider through the router
 * members injector's static helper, so the coordinator is absent while the constructor runs.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneySelectPayMethodRouter_Factory implements Factory<MrpMoneySelectPayMethodRouter> {
  private final Provider<MrpMoneySelectPayMethodCoordinator> coordinatorProvider;

  public MrpMoneySelectPayMethodRouter_Factory(
      Provider<MrpMoneySelectPayMethodCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public MrpMoneySelectPayMethodRouter get() {
    MrpMoneySelectPayMethodRouter instance = newInstance();
    // The provider is queried on every get(), so each router receives whatever coordinator the
    // provider yields at that moment.
    MrpMoneySelectPayMethodRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static MrpMoneySelectPayMethodRouter_Factory create(
      Provider<MrpMoneySelectPayMethodCoordinator> coordinatorProvider) {
    return new MrpMoneySelectPayMethodRouter_Factory(coordinatorProvider);
  }

  public static MrpMoneySelectPayMethodRouter newInstance() {
    return new MrpMoneySelectPayMethodRouter();
  }
}

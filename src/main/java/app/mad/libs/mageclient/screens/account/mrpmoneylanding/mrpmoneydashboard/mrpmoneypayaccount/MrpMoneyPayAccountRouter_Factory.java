/*
 * Produces MrpMoneyPayAccountRouter instances. get() creates a bare router, then sets its
 * coordinator from the provider using the members injector's static setter. Each call returns a
 * new router and asks the coordinator provider once. Whether coordinators are shared is up to that
 * provider.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneyPayAccountRouter_Factory implements Factory<MrpMoneyPayAccountRouter> {
  private final Provider<MrpMoneyPayAccountCoordinator> coordinatorProvider;

  public MrpMoneyPayAccountRouter_Factory(
      Provider<MrpMoneyPayAccountCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public MrpMoneyPayAccountRouter get() {
    MrpMoneyPayAccountRouter instance = newInstance();
    // The coordinator is set only after construction, so the router's constructor cannot rely on
    // it.
    MrpMoneyPayAccountRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static MrpMoneyPayAccountRouter_Factory create(
      Provider<MrpMoneyPayAccountCoordinator> coordinatorProvider) {
    return new MrpMoneyPayAccountRouter_Factory(coordinatorProvider);
  }

  public static MrpMoneyPayAccountRouter newInstance() {
    return new MrpMoneyPayAccountRouter();
  }
}

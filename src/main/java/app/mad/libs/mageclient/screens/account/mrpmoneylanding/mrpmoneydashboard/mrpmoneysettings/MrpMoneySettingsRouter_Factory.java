/*
 * Supplies MrpMoneySettingsRouter objects. get() builds one with the no-argument constructor and
 * then sets its coordinator from the provider through the router members injector, leaving the
 * field unset during construction.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneySettingsRouter_Factory implements Factory<MrpMoneySettingsRouter> {
  private final Provider<MrpMoneySettingsCoordinator> coordinatorProvider;

  public MrpMoneySettingsRouter_Factory(
      Provider<MrpMoneySettingsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public MrpMoneySettingsRouter get() {
    MrpMoneySettingsRouter instance = newInstance();
    // The coordinator provider is asked again on every get(), once per router built.
    MrpMoneySettingsRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static MrpMoneySettingsRouter_Factory create(
      Provider<MrpMoneySettingsCoordinator> coordinatorProvider) {
    return new MrpMoneySettingsRouter_Factory(coordinatorProvider);
  }

  public static MrpMoneySettingsRouter newInstance() {
    return new MrpMoneySettingsRouter();
  }
}

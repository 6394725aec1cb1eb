/*
 * Sets the coordinator field of an existing MrpMoneyApplyCreditRouter. injectMembers fetches a
 * coordinator from the provider and hands it to the static injectCoordinator. The router factory
 * calls that setter directly after newInstance, so both routes leave the router in the same state.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasewebview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyApplyCreditRouter_MembersInjector implements MembersInjector<MrpMoneyApplyCreditRouter> {
  private final Provider<MrpMoneyApplyCreditCoordinator> coordinatorProvider;

  public MrpMoneyApplyCreditRouter_MembersInjector(
      Provider<MrpMoneyApplyCreditCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<MrpMoneyApplyCreditRouter> create(
      Provider<MrpMoneyApplyCreditCoordinator> coordinatorProvider) {
    return new MrpMoneyApplyCreditRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(MrpMoneyApplyCreditRouter instance) {
    // The provider is asked on every call, so injecting the same router again replaces its
    // coordinator.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(MrpMoneyApplyCreditRouter instance,
      MrpMoneyApplyCreditCoordinator coordinator) {
    // The value is stored as given, null included. The field must not become private, or this
    // assignment stops compiling.
    instance.coordinator = coordinator;
  }
}

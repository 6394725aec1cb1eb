/*
 * Fills the coordinator field of a ChangePasswordRouter, either through injectMembers with the
 * stored provider or through the static injectCoordinator. ChangePasswordRouter_Factory also calls
 * injectCoordinator after construction.
 */
package app.mad.libs.mageclient.screens.account.profile.changepassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordRouter_MembersInjector implements MembersInjector<ChangePasswordRouter> {
  private final Provider<ChangePasswordCoordinator> coordinatorProvider;

  public ChangePasswordRouter_MembersInjector(
      Provider<ChangePasswordCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<ChangePasswordRouter> create(
      Provider<ChangePasswordCoordinator> coordinatorProvider) {
    return new ChangePasswordRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(ChangePasswordRouter instance) {
    // Every call pulls a coordinator from the provider afresh, so whether routers share one
    // depends on how that provider is scoped.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(ChangePasswordRouter instance,
      ChangePasswordCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}

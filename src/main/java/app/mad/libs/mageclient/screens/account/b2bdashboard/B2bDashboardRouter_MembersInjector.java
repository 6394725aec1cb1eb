/*
 * Fills the coordinator field of a B2bDashboardRouter that already exists. injectMembers pulls one
 * coordinator from the provider. The static injectCoordinator lets callers, such as the router
 * factory, pass in a ready value.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bDashboardRouter_MembersInjector implements MembersInjector<B2bDashboardRouter> {
  private final Provider<B2bDashboardCoordinator> coordinatorProvider;

  public B2bDashboardRouter_MembersInjector(Provider<B2bDashboardCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<B2bDashboardRouter> create(
      Provider<B2bDashboardCoordinator> coordinatorProvider) {
    return new B2bDashboardRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(B2bDashboardRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(B2bDashboardRouter instance,
      B2bDashboardCoordinator coordinator) {
    // Plain field assignment with no checks, so any earlier coordinator on the instance is
    // overwritten.
    instance.coordinator = coordinator;
  }
}

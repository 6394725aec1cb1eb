/*
 * Builds B2bDashboardRouter objects. get() creates a router with its no-argument constructor and
 * assigns a coordinator taken from the held provider through the members injector. Whether each
 * call gets a new coordinator depends on how that provider is bound.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2bDashboardRouter_Factory implements Factory<B2bDashboardRouter> {
  private final Provider<B2bDashboardCoordinator> coordinatorProvider;

  public B2bDashboardRouter_Factory(Provider<B2bDashboardCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public B2bDashboardRouter get() {
    B2bDashboardRouter instance = newInstance();
    B2bDashboardRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static B2bDashboardRouter_Factory create(
      Provider<B2bDashboardCoordinator> coordinatorProvider) {
    return new B2bDashboardRouter_Factory(coordinatorProvider);
  }

  public static B2bDashboardRouter newInstance() {
    return new B2bDashboardRouter();
  }
}

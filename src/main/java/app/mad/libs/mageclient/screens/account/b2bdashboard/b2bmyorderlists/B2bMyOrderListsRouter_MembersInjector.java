/*
 * Assigns the coordinator field of a B2bMyOrderListsRouter that already exists. The value comes
 * either from the held provider through injectMembers, or from an argument to the static
 * injectCoordinator, which the router factory uses.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bMyOrderListsRouter_MembersInjector implements MembersInjector<B2bMyOrderListsRouter> {
  private final Provider<B2bMyOrderListsCoordinator> coordinatorProvider;

  public B2bMyOrderListsRouter_MembersInjector(
      Provider<B2bMyOrderListsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<B2bMyOrderListsRouter> create(
      Provider<B2bMyOrderListsCoordinator> coordinatorProvider) {
    return new B2bMyOrderListsRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(B2bMyOrderListsRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(B2bMyOrderListsRouter instance,
      B2bMyOrderListsCoordinator coordinator) {
    // Writes straight into the router's field, which must be reachable from this package. Any
    // earlier coordinator is replaced.
    instance.coordinator = coordinator;
  }
}

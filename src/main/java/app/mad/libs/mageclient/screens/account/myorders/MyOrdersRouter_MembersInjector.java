/*
 * Sets the coordinator field on a MyOrdersRouter that already exists. injectMembers takes the
 * value from the stored provider, while the static injectCoordinator lets MyOrdersRouter_Factory
 * assign a coordinator it has already fetched.
 */
package app.mad.libs.mageclient.screens.account.myorders;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MyOrdersRouter_MembersInjector implements MembersInjector<MyOrdersRouter> {
  private final Provider<MyOrdersCoordinator> coordinatorProvider;

  public MyOrdersRouter_MembersInjector(Provider<MyOrdersCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<MyOrdersRouter> create(
      Provider<MyOrdersCoordinator> coordinatorProvider) {
    return new MyOrdersRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(MyOrdersRouter instance) {
    // Replaces any coordinator assigned earlier, so injecting twice keeps only the second value.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(MyOrdersRouter instance,
      MyOrdersCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}

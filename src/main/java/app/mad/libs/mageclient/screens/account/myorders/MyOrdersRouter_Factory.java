/*
 * Creates a new MyOrdersRouter on each get() and then sets its coordinator field from the
 * coordinator provider, linking the router to whatever MyOrdersCoordinator that provider supplies.
 */
package app.mad.libs.mageclient.screens.account.myorders;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MyOrdersRouter_Factory implements Factory<MyOrdersRouter> {
  private final Provider<MyOrdersCoordinator> coordinatorProvider;

  public MyOrdersRouter_Factory(Provider<MyOrdersCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public MyOrdersRouter get() {
    MyOrdersRouter instance = newInstance();
    // The coordinator is fetched on every get(), so two routers share one coordinator only if the
    // provider returns the same instance.
    MyOrdersRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static MyOrdersRouter_Factory create(Provider<MyOrdersCoordinator> coordinatorProvider) {
    return new MyOrdersRouter_Factory(coordinatorProvider);
  }

  public static MyOrdersRouter newInstance() {
    return new MyOrdersRouter();
  }
}

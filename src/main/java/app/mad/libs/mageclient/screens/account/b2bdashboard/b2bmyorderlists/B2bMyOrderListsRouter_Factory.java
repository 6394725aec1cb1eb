/*
 * Builds B2bMyOrderListsRouter objects. get() calls the no-argument constructor, then assigns a
 * coordinator through the members injector's static setter. The held provider is asked for that
 * coordinator once per get() call.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2bMyOrderListsRouter_Factory implements Factory<B2bMyOrderListsRouter> {
  private final Provider<B2bMyOrderListsCoordinator> coordinatorProvider;

  public B2bMyOrderListsRouter_Factory(Provider<B2bMyOrderListsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public B2bMyOrderListsRouter get() {
    B2bMyOrderListsRouter instance = newInstance();
    B2bMyOrderListsRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static B2bMyOrderListsRouter_Factory create(
      Provider<B2bMyOrderListsCoordinator> coordinatorProvider) {
    return new B2bMyOrderListsRouter_Factory(coordinatorProvider);
  }

  public static B2bMyOrderListsRouter newInstance() {
    // Returns a router whose coordinator field is still unset.
    return new B2bMyOrderListsRouter();
  }
}

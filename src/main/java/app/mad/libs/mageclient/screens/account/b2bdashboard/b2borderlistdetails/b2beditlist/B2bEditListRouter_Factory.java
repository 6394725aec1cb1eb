/*
 * Supplies B2bEditListRouter objects: each get() creates a new router with its no-argument
 * constructor and then assigns its coordinator field from the held provider.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2bEditListRouter_Factory implements Factory<B2bEditListRouter> {
  private final Provider<B2bEditListCoordinator> coordinatorProvider;

  public B2bEditListRouter_Factory(Provider<B2bEditListCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public B2bEditListRouter get() {
    B2bEditListRouter instance = newInstance();
    // coordinatorProvider.get() runs on every call, so whether routers share one coordinator
    // depends on how that provider is scoped.
    B2bEditListRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static B2bEditListRouter_Factory create(
      Provider<B2bEditListCoordinator> coordinatorProvider) {
    return new B2bEditListRouter_Factory(coordinatorProvider);
  }

  public static B2bEditListRouter newInstance() {
    return new B2bEditListRouter();
  }
}

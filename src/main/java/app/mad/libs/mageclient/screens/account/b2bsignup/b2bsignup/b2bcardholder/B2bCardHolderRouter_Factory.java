/*
 * Produces B2bCardHolderRouter objects. get builds one with the no-argument constructor and then
 * gives it a coordinator taken from coordinatorProvider through the router members injector.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2bCardHolderRouter_Factory implements Factory<B2bCardHolderRouter> {
  private final Provider<B2bCardHolderCoordinator> coordinatorProvider;

  public B2bCardHolderRouter_Factory(Provider<B2bCardHolderCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public B2bCardHolderRouter get() {
    B2bCardHolderRouter instance = newInstance();
    // coordinatorProvider is asked once per router. Whether routers share a coordinator depends on
    // how that provider is bound.
    B2bCardHolderRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static B2bCardHolderRouter_Factory create(
      Provider<B2bCardHolderCoordinator> coordinatorProvider) {
    return new B2bCardHolderRouter_Factory(coordinatorProvider);
  }

  public static B2bCardHolderRouter newInstance() {
    return new B2bCardHolderRouter();
  }
}

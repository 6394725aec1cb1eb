/*
 * Produces B2bCardHolderCoordinator objects for Dagger. get builds one with the no-argument
 * constructor, then sets its routerService field through the coordinator members injector, so
 * every call returns a new, filled-in coordinator.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2bCardHolderCoordinator_Factory implements Factory<B2bCardHolderCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public B2bCardHolderCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public B2bCardHolderCoordinator get() {
    B2bCardHolderCoordinator instance = newInstance();
    // The router service is set only after construction, so the coordinator's constructor cannot
    // use it. routerServiceProvider is asked once per get.
    B2bCardHolderCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static B2bCardHolderCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new B2bCardHolderCoordinator_Factory(routerServiceProvider);
  }

  public static B2bCardHolderCoordinator newInstance() {
    return new B2bCardHolderCoordinator();
  }
}

/*
 * Sets the routerService field on a coordinator that already exists. injectMembers pulls a value
 * from the stored provider, while the static injectRouterService takes a value the caller already
 * has, which is how the coordinator factory uses it.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bCardHolderCoordinator_MembersInjector implements MembersInjector<B2bCardHolderCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public B2bCardHolderCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<B2bCardHolderCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new B2bCardHolderCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(B2bCardHolderCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(B2bCardHolderCoordinator instance,
      RouterService routerService) {
    // This is a plain field write, so routerService must not be private in the coordinator. A null
    // argument is stored as it is.
    instance.routerService = routerService;
  }
}

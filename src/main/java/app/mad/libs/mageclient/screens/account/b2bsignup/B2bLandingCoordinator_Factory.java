/*
 * Creates B2bLandingCoordinator objects for the b2bsignup screens. get() builds a new coordinator
 * through newInstance() and then sets its routerService from the held provider via the members
 * injector.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2bLandingCoordinator_Factory implements Factory<B2bLandingCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public B2bLandingCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public B2bLandingCoordinator get() {
    B2bLandingCoordinator instance = newInstance();
    B2bLandingCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static B2bLandingCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new B2bLandingCoordinator_Factory(routerServiceProvider);
  }

  /**
   * Kept separate from get(), so a caller can obtain a bare coordinator without touching the
   * provider; its routerService is then left unset.
   */
  public static B2bLandingCoordinator newInstance() {
    return new B2bLandingCoordinator();
  }
}

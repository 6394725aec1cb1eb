/*
 * Builds B2bAboutYourBusinessCoordinator objects for Dagger. get constructs one with the
 * no-argument constructor, then sets its routerService field through the members injector's static
 * helper.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2bAboutYourBusinessCoordinator_Factory implements Factory<B2bAboutYourBusinessCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public B2bAboutYourBusinessCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public B2bAboutYourBusinessCoordinator get() {
    // Construction comes before injection, so code in the coordinator's constructor runs before
    // routerService is set. Each get call builds a new coordinator and queries the provider again.
    B2bAboutYourBusinessCoordinator instance = newInstance();
    B2bAboutYourBusinessCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static B2bAboutYourBusinessCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new B2bAboutYourBusinessCoordinator_Factory(routerServiceProvider);
  }

  public static B2bAboutYourBusinessCoordinator newInstance() {
    return new B2bAboutYourBusinessCoordinator();
  }
}

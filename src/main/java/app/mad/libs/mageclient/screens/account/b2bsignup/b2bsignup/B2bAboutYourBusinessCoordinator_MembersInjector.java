/*
 * Sets the routerService field of a coordinator that already exists, taking the value from a
 * Dagger Provider. injectMembers fetches one value and hands it to the static injectRouterService,
 * which the coordinator factory also calls directly, so both routes assign the field the same way.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bAboutYourBusinessCoordinator_MembersInjector implements MembersInjector<B2bAboutYourBusinessCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public B2bAboutYourBusinessCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<B2bAboutYourBusinessCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new B2bAboutYourBusinessCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(B2bAboutYourBusinessCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(B2bAboutYourBusinessCoordinator instance,
      RouterService routerService) {
    // Because this writes the field directly from another class, routerService cannot be private
    // and must be visible within this package.
    instance.routerService = routerService;
  }
}

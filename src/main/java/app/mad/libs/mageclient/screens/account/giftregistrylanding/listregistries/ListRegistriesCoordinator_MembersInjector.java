/*
 * Gives an existing ListRegistriesCoordinator its RouterService, taken from the stored provider in
 * injectMembers or passed in directly to the static injectRouterService that the coordinator
 * factory also calls.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.listregistries;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListRegistriesCoordinator_MembersInjector implements MembersInjector<ListRegistriesCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public ListRegistriesCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<ListRegistriesCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new ListRegistriesCoordinator_MembersInjector(routerServiceProvider);
  }

  // Asks the provider once per call, so injecting the same coordinator twice may swap in a
  // different service.
  @Override
  public void injectMembers(ListRegistriesCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  // Assigns the package-visible field without checks, replacing any earlier value, including with
  // null.
  public static void injectRouterService(ListRegistriesCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}

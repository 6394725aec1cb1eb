/*
 * Builds RegistrySummaryCoordinator objects. get() constructs one with the no-argument
 * constructor, then fills its routerService field through
 * RegistrySummaryCoordinator_MembersInjector.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registrysummary;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrySummaryCoordinator_Factory implements Factory<RegistrySummaryCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public RegistrySummaryCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  /**
   * Each call makes a new coordinator and asks the router service provider for a value.
   * Construction comes first because the field can only be set on an existing object.
   */
  @Override
  public RegistrySummaryCoordinator get() {
    RegistrySummaryCoordinator instance = newInstance();
    RegistrySummaryCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static RegistrySummaryCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new RegistrySummaryCoordinator_Factory(routerServiceProvider);
  }

  public static RegistrySummaryCoordinator newInstance() {
    return new RegistrySummaryCoordinator();
  }
}

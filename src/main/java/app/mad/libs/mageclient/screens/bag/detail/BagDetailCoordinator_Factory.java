/*
 * Builds a BagDetailCoordinator with its no-argument constructor and then assigns its
 * routerService field through BagDetailCoordinator_MembersInjector. Each get() pulls a value from
 * the stored provider again.
 */
package app.mad.libs.mageclient.screens.bag.detail;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagDetailCoordinator_Factory implements Factory<BagDetailCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public BagDetailCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public BagDetailCoordinator get() {
    // The constructor runs before the field is set, so routerService is still unset inside the
    // coordinator's constructor.
    BagDetailCoordinator instance = newInstance();
    BagDetailCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static BagDetailCoordinator_Factory create(Provider<RouterService> routerServiceProvider) {
    return new BagDetailCoordinator_Factory(routerServiceProvider);
  }

  public static BagDetailCoordinator newInstance() {
    return new BagDetailCoordinator();
  }
}

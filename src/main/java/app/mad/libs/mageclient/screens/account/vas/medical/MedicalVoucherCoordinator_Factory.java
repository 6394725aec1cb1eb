/*
 * Supplies MedicalVoucherCoordinator instances to the dependency graph: get() builds one with the
 * no-argument constructor, then sets its routerService field through the members injector before
 * returning it.
 */
package app.mad.libs.mageclient.screens.account.vas.medical;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicalVoucherCoordinator_Factory implements Factory<MedicalVoucherCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public MedicalVoucherCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public MedicalVoucherCoordinator get() {
    MedicalVoucherCoordinator instance = newInstance();
    // The provider is asked again on every get() call, so whether coordinators share one
    // RouterService depends on how that provider is bound.
    MedicalVoucherCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static MedicalVoucherCoordinator_Factory create(Provider<RouterService> routerServiceProvider) {
    return new MedicalVoucherCoordinator_Factory(routerServiceProvider);
  }

  /**
   * Returns the object with routerService still unset; only get() fills it.
   */
  public static MedicalVoucherCoordinator newInstance() {
    return new MedicalVoucherCoordinator();
  }
}

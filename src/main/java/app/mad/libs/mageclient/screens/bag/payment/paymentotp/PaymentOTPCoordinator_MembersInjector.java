/*
 * Assigns a RouterService to the routerService field of an existing PaymentOTPCoordinator.
 * injectMembers reads the provider once per call and passes the value to the static setter, which
 * the coordinator factory also calls directly after construction.
 */
package app.mad.libs.mageclient.screens.bag.payment.paymentotp;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentOTPCoordinator_MembersInjector implements MembersInjector<PaymentOTPCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public PaymentOTPCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<PaymentOTPCoordinator> create(Provider<RouterService> routerServiceProvider) {
    return new PaymentOTPCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(PaymentOTPCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * Writes the field directly with no check, so a null argument is stored as given and replaces
   * any earlier value.
   */
  public static void injectRouterService(PaymentOTPCoordinator instance, RouterService routerService) {
    instance.routerService = routerService;
  }
}

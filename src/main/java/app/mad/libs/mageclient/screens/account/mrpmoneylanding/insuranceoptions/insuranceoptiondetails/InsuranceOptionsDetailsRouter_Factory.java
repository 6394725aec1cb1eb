/*
 * Builds InsuranceOptionsDetailsRouter objects. get constructs a router with no arguments, then
 * sets its coordinator through InsuranceOptionsDetailsRouter_MembersInjector, using the
 * details-screen coordinator provider passed to create or the constructor.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsuranceOptionsDetailsRouter_Factory implements
        Factory<InsuranceOptionsDetailsRouter> {
  private final Provider<InsuranceOptionsDetailsRouteCoordinator> coordinatorProvider;

  public InsuranceOptionsDetailsRouter_Factory(
      Provider<InsuranceOptionsDetailsRouteCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public InsuranceOptionsDetailsRouter get() {
    InsuranceOptionsDetailsRouter instance = newInstance();
    // The coordinator comes from its provider on each get, after construction, so the router's
    // constructor cannot use it.
    InsuranceOptionsDetailsRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static InsuranceOptionsDetailsRouter_Factory create(
      Provider<InsuranceOptionsDetailsRouteCoordinator> coordinatorProvider) {
    return new InsuranceOptionsDetailsRouter_Factory(coordinatorProvider);
  }

  /**
   * Returns a router without a coordinator. Only get performs the injection.
   */
  public static InsuranceOptionsDetailsRouter newInstance() {
    return new InsuranceOptionsDetailsRouter();
  }
}

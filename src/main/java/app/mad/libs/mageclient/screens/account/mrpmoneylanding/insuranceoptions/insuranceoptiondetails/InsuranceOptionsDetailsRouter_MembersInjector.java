/*
 * Gives an InsuranceOptionsDetailsRouter its coordinator using Dagger's MembersInjector contract.
 * Each injectMembers call asks the held provider for a coordinator and passes it to the static
 * injectCoordinator, which writes it straight into the router's field, so other callers can reuse
 * that one setter.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsuranceOptionsDetailsRouter_MembersInjector
    implements MembersInjector<InsuranceOptionsDetailsRouter> {
  private final Provider<InsuranceOptionsDetailsRouteCoordinator> coordinatorProvider;

  public InsuranceOptionsDetailsRouter_MembersInjector(
      Provider<InsuranceOptionsDetailsRouteCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<InsuranceOptionsDetailsRouter> create(
      Provider<InsuranceOptionsDetailsRouteCoordinator> coordinatorProvider) {
    return new InsuranceOptionsDetailsRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(InsuranceOptionsDetailsRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * A plain field write with no null check, replacing any earlier coordinator; the router's
   * coordinator field must be reachable from this package.
   */
  public static void injectCoordinator(
      InsuranceOptionsDetailsRouter instance,
      InsuranceOptionsDetailsRouteCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}

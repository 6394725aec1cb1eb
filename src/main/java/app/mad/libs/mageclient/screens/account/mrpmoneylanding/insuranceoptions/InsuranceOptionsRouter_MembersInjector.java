/*
 * Fills in the coordinator field of an InsuranceOptionsRouter that already exists. injectMembers
 * takes the value from the stored provider.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsuranceOptionsRouter_MembersInjector implements
        MembersInjector<InsuranceOptionsRouter> {
  private final Provider<InsuranceOptionsRouteCoordinator> coordinatorProvider;

  public InsuranceOptionsRouter_MembersInjector(
      Provider<InsuranceOptionsRouteCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<InsuranceOptionsRouter> create(
      Provider<InsuranceOptionsRouteCoordinator> coordinatorProvider) {
    return new InsuranceOptionsRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(InsuranceOptionsRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * InsuranceOptionsRouter_Factory.get calls this right after construction. The assignment
   * overwrites any coordinator already set, and null is stored unchanged.
   */
  public static void injectCoordinator(InsuranceOptionsRouter instance,
      InsuranceOptionsRouteCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}

/*
 * Builds InsuranceOptionsRouter objects. get constructs a router with no arguments and then sets
 * its coordinator from the stored provider.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsuranceOptionsRouter_Factory implements Factory<InsuranceOptionsRouter> {
  private final Provider<InsuranceOptionsRouteCoordinator> coordinatorProvider;

  public InsuranceOptionsRouter_Factory(
      Provider<InsuranceOptionsRouteCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public InsuranceOptionsRouter get() {
    InsuranceOptionsRouter instance = newInstance();
    // The provider is called on every get, and the coordinator is set after construction. Whether
    // each router shares one coordinator or gets a new one depends on the provider passed to
    // create.
    InsuranceOptionsRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static InsuranceOptionsRouter_Factory create(
      Provider<InsuranceOptionsRouteCoordinator> coordinatorProvider) {
    return new InsuranceOptionsRouter_Factory(coordinatorProvider);
  }

  public static InsuranceOptionsRouter newInstance() {
    return new InsuranceOptionsRouter();
  }
}

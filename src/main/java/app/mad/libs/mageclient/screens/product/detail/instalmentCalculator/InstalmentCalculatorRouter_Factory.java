/*
 * Builds an InstalmentCalculatorRouter with its no-argument constructor and then sets its
 * coordinator from the held provider. The coordinator is assigned through
 * InstalmentCalculatorRouter_MembersInjector.injectCoordinator.
 */
package app.mad.libs.mageclient.screens.product.detail.instalmentCalculator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstalmentCalculatorRouter_Factory implements Factory<InstalmentCalculatorRouter> {
  private final Provider<InstalmentCalculatorCoordinator> coordinatorProvider;

  public InstalmentCalculatorRouter_Factory(
      Provider<InstalmentCalculatorCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public InstalmentCalculatorRouter get() {
    InstalmentCalculatorRouter instance = newInstance();
    // The coordinator provider is asked once per get call, so whether routers share one
    // coordinator depends entirely on what that provider returns on each call.
    InstalmentCalculatorRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static InstalmentCalculatorRouter_Factory create(
      Provider<InstalmentCalculatorCoordinator> coordinatorProvider) {
    return new InstalmentCalculatorRouter_Factory(coordinatorProvider);
  }

  public static InstalmentCalculatorRouter newInstance() {
    return new InstalmentCalculatorRouter();
  }
}

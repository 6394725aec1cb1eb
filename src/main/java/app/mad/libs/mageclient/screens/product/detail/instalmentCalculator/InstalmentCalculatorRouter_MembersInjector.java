/*
 * Assigns the coordinator field of an InstalmentCalculatorRouter the caller has already created.
 * The value comes from the held provider in injectMembers or is passed directly to the static
 * injectCoordinator, which InstalmentCalculatorRouter_Factory also uses.
 */
package app.mad.libs.mageclient.screens.product.detail.instalmentCalculator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstalmentCalculatorRouter_MembersInjector implements MembersInjector<InstalmentCalculatorRouter> {
  private final Provider<InstalmentCalculatorCoordinator> coordinatorProvider;

  public InstalmentCalculatorRouter_MembersInjector(
      Provider<InstalmentCalculatorCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<InstalmentCalculatorRouter> create(Provider<InstalmentCalculatorCoordinator> coordinatorProvider) {
    return new InstalmentCalculatorRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(InstalmentCalculatorRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Plain field write with no check, so a null coordinator is stored as given and a second call
   * replaces the first.
   */
  public static void injectCoordinator(InstalmentCalculatorRouter instance,
      InstalmentCalculatorCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}

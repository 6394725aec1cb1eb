/*
 * Supplies MedicalVoucherRouter instances: get() constructs one with no arguments, then stores a
 * coordinator taken from the held provider through the members injector, so each router leaves
 * get() already linked to a MedicalVoucherCoordinator.
 */
package app.mad.libs.mageclient.screens.account.vas.medical;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicalVoucherRouter_Factory implements Factory<MedicalVoucherRouter> {
  private final Provider<MedicalVoucherCoordinator> coordinatorProvider;

  public MedicalVoucherRouter_Factory(Provider<MedicalVoucherCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public MedicalVoucherRouter get() {
    MedicalVoucherRouter instance = newInstance();
    // Each call asks the coordinator provider again; whether routers share one coordinator rests
    // on that provider's binding.
    MedicalVoucherRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static MedicalVoucherRouter_Factory create(Provider<MedicalVoucherCoordinator> coordinatorProvider) {
    return new MedicalVoucherRouter_Factory(coordinatorProvider);
  }

  public static MedicalVoucherRouter newInstance() {
    return new MedicalVoucherRouter();
  }
}

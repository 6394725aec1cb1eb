/*
 * Sets the coordinator field on an existing MedicalVoucherRouter, either through injectMembers()
 * with the held provider or through the static injectCoordinator() that the router factory calls
 * after construction.
 */
package app.mad.libs.mageclient.screens.account.vas.medical;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedicalVoucherRouter_MembersInjector implements MembersInjector<MedicalVoucherRouter> {
  private final Provider<MedicalVoucherCoordinator> coordinatorProvider;

  public MedicalVoucherRouter_MembersInjector(Provider<MedicalVoucherCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<MedicalVoucherRouter> create(Provider<MedicalVoucherCoordinator> coordinatorProvider) {
    return new MedicalVoucherRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(MedicalVoucherRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Calling this again replaces the coordinator, and the field must stay visible within the
   * package for this line to compile.
   */
  public static void injectCoordinator(MedicalVoucherRouter instance, MedicalVoucherCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}

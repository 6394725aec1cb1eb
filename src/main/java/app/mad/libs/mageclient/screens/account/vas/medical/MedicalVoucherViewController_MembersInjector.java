/*
 * Fills the viewModel field of a MedicalVoucherViewController built elsewhere: injectMembers()
 * pulls a MedicalVoucherViewModel from the held provider and passes it to the static
 * injectViewModel(), which assigns the field.
 */
package app.mad.libs.mageclient.screens.account.vas.medical;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedicalVoucherViewController_MembersInjector implements MembersInjector<MedicalVoucherViewController> {
  private final Provider<MedicalVoucherViewModel> viewModelProvider;

  public MedicalVoucherViewController_MembersInjector(Provider<MedicalVoucherViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MedicalVoucherViewController> create(Provider<MedicalVoucherViewModel> viewModelProvider) {
    return new MedicalVoucherViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MedicalVoucherViewController instance) {
    // A new get() call is made for each injection, so injecting the same controller twice may give
    // it a different view model, depending on the provider.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MedicalVoucherViewController instance, MedicalVoucherViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

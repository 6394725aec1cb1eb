/*
 * Fills the connectivity and mrpMoneyUseCase fields of an existing VoucherDetailViewModel.
 * injectMembers() asks each stored provider for one value and passes it to the matching static
 * setter. The detail view model factory uses the same setters in the same order after it
 * constructs an instance.
 */
package app.mad.libs.mageclient.screens.account.vas.voucherHistory.voucherDetail;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherDetailViewModel_MembersInjector implements MembersInjector<VoucherDetailViewModel> {
  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  public VoucherDetailViewModel_MembersInjector(Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    this.connectivityProvider = connectivityProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
  }

  public static MembersInjector<VoucherDetailViewModel> create(
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    return new VoucherDetailViewModel_MembersInjector(connectivityProvider, mrpMoneyUseCaseProvider);
  }

  @Override
  public void injectMembers(VoucherDetailViewModel instance) {
    // Connectivity is set before mrpMoneyUseCase; if the second provider throws, the first field
    // has already been assigned.
    injectConnectivity(instance, connectivityProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
  }

  /**
   * Each setter writes one field directly and overwrites any earlier value, so it can also be
   * called on its own, for example to swap a single use case.
   */
  public static void injectConnectivity(VoucherDetailViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectMrpMoneyUseCase(VoucherDetailViewModel instance,
      MrpMoneyUseCase mrpMoneyUseCase) {
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }
}

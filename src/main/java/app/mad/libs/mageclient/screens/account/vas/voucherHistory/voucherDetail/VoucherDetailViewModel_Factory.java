/*
 * Creates VoucherDetailViewModel objects. get() constructs a bare view model, then sets its
 * connectivity and mrpMoneyUseCase fields through the static setters of the detail view model
 * members injector, with one lookup per provider. Unlike the history view model, no router is
 * supplied, and create() and newInstance() expose the factory and the plain constructor.
 */
package app.mad.libs.mageclient.screens.account.vas.voucherHistory.voucherDetail;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherDetailViewModel_Factory implements Factory<VoucherDetailViewModel> {
  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  public VoucherDetailViewModel_Factory(Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    this.connectivityProvider = connectivityProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
  }

  @Override
  public VoucherDetailViewModel get() {
    // Fields are set only after construction, so the constructor cannot read connectivity or
    // mrpMoneyUseCase.
    VoucherDetailViewModel instance = newInstance();
    VoucherDetailViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    VoucherDetailViewModel_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    return instance;
  }

  public static VoucherDetailViewModel_Factory create(
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    return new VoucherDetailViewModel_Factory(connectivityProvider, mrpMoneyUseCaseProvider);
  }

  /**
   * Returns an instance with neither use case set; the caller has to inject them.
   */
  public static VoucherDetailViewModel newInstance() {
    return new VoucherDetailViewModel();
  }
}

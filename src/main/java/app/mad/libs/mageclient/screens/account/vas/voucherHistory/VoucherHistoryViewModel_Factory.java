/*
 * Creates VoucherHistoryViewModel objects with three dependencies: a ConnectivityUseCase, an
 * MrpMoneyUseCase and a VoucherHistoryRouter. get() constructs a bare view model, then sets each
 * field through the static methods of the view model members injector, one provider lookup per
 * field. Asking for a router can in turn build a router and its coordinator through their own
 * factories when the providers are wired to them.
 */
package app.mad.libs.mageclient.screens.account.vas.voucherHistory;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherHistoryViewModel_Factory implements Factory<VoucherHistoryViewModel> {
  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<VoucherHistoryRouter> routerProvider;

  /**
   * Keeps the providers rather than resolved objects, so nothing is created until get() runs.
   */
  public VoucherHistoryViewModel_Factory(Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<VoucherHistoryRouter> routerProvider) {
    this.connectivityProvider = connectivityProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public VoucherHistoryViewModel get() {
    // Construction comes first and injection follows, so during the constructor connectivity,
    // mrpMoneyUseCase and router are all still unset.
    VoucherHistoryViewModel instance = newInstance();
    VoucherHistoryViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    VoucherHistoryViewModel_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    // The router is resolved last, after both use cases, so a failing router provider leaves a
    // view model that is discarded before it is returned.
    VoucherHistoryViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  public static VoucherHistoryViewModel_Factory create(
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<VoucherHistoryRouter> routerProvider) {
    return new VoucherHistoryViewModel_Factory(connectivityProvider, mrpMoneyUseCaseProvider, routerProvider);
  }

  /**
   * Builds a view model with no fields injected.
   */
  public static VoucherHistoryViewModel newInstance() {
    return new VoucherHistoryViewModel();
  }
}

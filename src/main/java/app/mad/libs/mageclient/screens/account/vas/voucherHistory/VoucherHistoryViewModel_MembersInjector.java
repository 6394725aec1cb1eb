/*
 * Fills the three injected fields of an existing VoucherHistoryViewModel: connectivity,
 * mrpMoneyUseCase and router. injectMembers() asks each stored provider for one value and hands it
 * to the matching static setter. The view model factory calls those same setters in the same
 * order, so both paths leave the object in the same state.
 */
package app.mad.libs.mageclient.screens.account.vas.voucherHistory;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherHistoryViewModel_MembersInjector implements MembersInjector<VoucherHistoryViewModel> {
  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<VoucherHistoryRouter> routerProvider;

  public VoucherHistoryViewModel_MembersInjector(Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<VoucherHistoryRouter> routerProvider) {
    this.connectivityProvider = connectivityProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<VoucherHistoryViewModel> create(
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<VoucherHistoryRouter> routerProvider) {
    return new VoucherHistoryViewModel_MembersInjector(connectivityProvider, mrpMoneyUseCaseProvider, routerProvider);
  }

  @Override
  public void injectMembers(VoucherHistoryViewModel instance) {
    // The three fields are independent assignments, and this order only fixes when each provider
    // is asked; if a later provider throws, the earlier fields stay set.
    injectConnectivity(instance, connectivityProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Each static setter assigns one field directly and accepts whatever value it is given, so
   * callers decide what a missing dependency looks like.
   */
  public static void injectConnectivity(VoucherHistoryViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectMrpMoneyUseCase(VoucherHistoryViewModel instance,
      MrpMoneyUseCase mrpMoneyUseCase) {
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }

  /**
   * Setting the router on its own, for example in a test, leaves connectivity and mrpMoneyUseCase
   * as they were.
   */
  public static void injectRouter(VoucherHistoryViewModel instance,
      VoucherHistoryRouter router) {
    instance.router = router;
  }
}

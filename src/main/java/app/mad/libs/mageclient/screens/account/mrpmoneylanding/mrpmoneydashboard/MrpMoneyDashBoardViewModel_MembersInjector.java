/*
 * Fills the three dependency fields of an existing MrpMoneyDashBoardViewModel: router,
 * mrpMoneyUseCase and connectivityUseCase. injectMembers pulls one value from each held provider
 * and hands it to the matching static setter. MrpMoneyDashBoardViewModel_Factory calls those same
 * setters directly after constructing a view model, so both paths assign the fields in the same
 * way.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyDashBoardViewModel_MembersInjector
    implements MembersInjector<MrpMoneyDashBoardViewModel> {
  private final Provider<MrpMoneyDashBoardRouter> routerProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  public MrpMoneyDashBoardViewModel_MembersInjector(
      Provider<MrpMoneyDashBoardRouter> routerProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
  }

  public static MembersInjector<MrpMoneyDashBoardViewModel> create(
      Provider<MrpMoneyDashBoardRouter> routerProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    return new MrpMoneyDashBoardViewModel_MembersInjector(
        routerProvider, mrpMoneyUseCaseProvider, connectivityUseCaseProvider);
  }

  @Override
  public void injectMembers(MrpMoneyDashBoardViewModel instance) {
    // The order is router, then mrpMoneyUseCase, then connectivityUseCase. If a provider throws,
    // the fields set before it keep their new values and the later ones stay as they were.
    injectRouter(instance, routerProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
  }

  /**
   * Each setter is a plain assignment with no null check, so passing null clears the field; the
   * view model's fields must be visible to this package.
   */
  public static void injectRouter(
      MrpMoneyDashBoardViewModel instance, MrpMoneyDashBoardRouter router) {
    instance.router = router;
  }

  public static void injectMrpMoneyUseCase(
      MrpMoneyDashBoardViewModel instance, MrpMoneyUseCase mrpMoneyUseCase) {
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }

  public static void injectConnectivityUseCase(
      MrpMoneyDashBoardViewModel instance,
      ConnectivityUseCase connectivityUseCase) {
    instance.connectivityUseCase = connectivityUseCase;
  }
}

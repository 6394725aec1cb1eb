/*
 * Creates MrpMoneyDashBoardViewModel objects with their three dependencies. get constructs an
 * empty view model, then fills router, mrpMoneyUseCase and connectivityUseCase in that order
 * through the static setters of MrpMoneyDashBoardViewModel_MembersInjector. By field type, the
 * dashboard objects form a chain: view model to router to coordinator to RouterService, with each
 * link set by field injection.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneyDashBoardViewModel_Factory
    implements Factory<MrpMoneyDashBoardViewModel> {
  private final Provider<MrpMoneyDashBoardRouter> routerProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  public MrpMoneyDashBoardViewModel_Factory(
      Provider<MrpMoneyDashBoardRouter> routerProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
  }

  @Override
  public MrpMoneyDashBoardViewModel get() {
    // With a no-argument constructor and field injection, the instance has null dependencies until
    // these three calls finish; each provider is asked once per get.
    MrpMoneyDashBoardViewModel instance = newInstance();
    MrpMoneyDashBoardViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    MrpMoneyDashBoardViewModel_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    MrpMoneyDashBoardViewModel_MembersInjector.injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes the same three providers as the constructor, in the same order.
   */
  public static MrpMoneyDashBoardViewModel_Factory create(
      Provider<MrpMoneyDashBoardRouter> routerProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    return new MrpMoneyDashBoardViewModel_Factory(
        routerProvider, mrpMoneyUseCaseProvider, connectivityUseCaseProvider);
  }

  public static MrpMoneyDashBoardViewModel newInstance() {
    return new MrpMoneyDashBoardViewModel();
  }
}

/*
 * Creates VoucherHistoryRouter objects. get() constructs a router and then sets its coordinator
 * field through the router members injector, using a coordinator fetched from the stored provider.
 * create() and newInstance() expose the factory and the bare constructor to wiring code.
 */
package app.mad.libs.mageclient.screens.account.vas.voucherHistory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherHistoryRouter_Factory implements Factory<VoucherHistoryRouter> {
  private final Provider<VoucherHistoryCoordinator> coordinatorProvider;

  public VoucherHistoryRouter_Factory(Provider<VoucherHistoryCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public VoucherHistoryRouter get() {
    VoucherHistoryRouter instance = newInstance();
    // A coordinator is asked for on every get(), so whether routers share one coordinator depends
    // on how that provider is scoped.
    VoucherHistoryRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static VoucherHistoryRouter_Factory create(
      Provider<VoucherHistoryCoordinator> coordinatorProvider) {
    return new VoucherHistoryRouter_Factory(coordinatorProvider);
  }

  public static VoucherHistoryRouter newInstance() {
    return new VoucherHistoryRouter();
  }
}

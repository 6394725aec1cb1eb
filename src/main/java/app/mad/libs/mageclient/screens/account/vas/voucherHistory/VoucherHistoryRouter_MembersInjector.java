/*
 * Sets the coordinator field of an existing VoucherHistoryRouter. injectMembers() fetches a
 * coordinator from the provider given at construction and routes it through the static
 * injectCoordinator(). The router factory also calls injectCoordinator() directly after building a
 * router.
 */
package app.mad.libs.mageclient.screens.account.vas.voucherHistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherHistoryRouter_MembersInjector implements MembersInjector<VoucherHistoryRouter> {
  private final Provider<VoucherHistoryCoordinator> coordinatorProvider;

  public VoucherHistoryRouter_MembersInjector(
      Provider<VoucherHistoryCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<VoucherHistoryRouter> create(
      Provider<VoucherHistoryCoordinator> coordinatorProvider) {
    return new VoucherHistoryRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(VoucherHistoryRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Overwrites any coordinator already on the router, with no null check on either argument.
   */
  public static void injectCoordinator(VoucherHistoryRouter instance,
      VoucherHistoryCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}

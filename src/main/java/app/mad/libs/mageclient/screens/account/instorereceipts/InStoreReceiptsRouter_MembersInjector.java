/*
 * Fills the coordinator field of an existing InStoreReceiptsRouter, either from the held provider
 * in injectMembers or, through the static injectCoordinator, from a value the caller passes in.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InStoreReceiptsRouter_MembersInjector implements MembersInjector<InStoreReceiptsRouter> {
  private final Provider<InStoreReceiptsCoordinator> coordinatorProvider;

  public InStoreReceiptsRouter_MembersInjector(
      Provider<InStoreReceiptsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<InStoreReceiptsRouter> create(
      Provider<InStoreReceiptsCoordinator> coordinatorProvider) {
    return new InStoreReceiptsRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(InStoreReceiptsRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * This is a bare field write. A null coordinator is kept as given, and repeated calls overwrite
   * the field.
   */
  public static void injectCoordinator(InStoreReceiptsRouter instance,
      InStoreReceiptsCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}

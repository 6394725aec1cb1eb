/*
 * Assigns a BagCompletionCoordinator to the coordinator field of an existing BagCompletionRouter.
 * injectMembers() pulls the coordinator from the stored provider on each call. The static
 * injectCoordinator() does the assignment and is also used by BagCompletionRouter_Factory.
 */
package app.mad.libs.mageclient.screens.bag.completion;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagCompletionRouter_MembersInjector implements MembersInjector<BagCompletionRouter> {
  private final Provider<BagCompletionCoordinator> coordinatorProvider;

  public BagCompletionRouter_MembersInjector(
      Provider<BagCompletionCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<BagCompletionRouter> create(
      Provider<BagCompletionCoordinator> coordinatorProvider) {
    return new BagCompletionRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(BagCompletionRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Direct field write that overwrites any earlier coordinator; the field must stay reachable from
   * this package.
   */
  public static void injectCoordinator(BagCompletionRouter instance,
      BagCompletionCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}

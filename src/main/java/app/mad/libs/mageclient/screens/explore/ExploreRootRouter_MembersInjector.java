/*
 * Fills the coordinator and contentCoordinator fields of an ExploreRootRouter that was built by
 * the caller. injectMembers pulls one instance from each held provider and passes it through the
 * matching static setter. ExploreRootRouter_Factory uses those same setters, so a router obtained
 * either way ends with the same two fields assigned.
 */
package app.mad.libs.mageclient.screens.explore;

import app.mad.libs.mageclient.shared.content.routing.ContentCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreRootRouter_MembersInjector implements MembersInjector<ExploreRootRouter> {
  private final Provider<ExploreRootCoordinator> coordinatorProvider;

  private final Provider<ContentCoordinator> contentCoordinatorProvider;

  public ExploreRootRouter_MembersInjector(
      Provider<ExploreRootCoordinator> coordinatorProvider,
      Provider<ContentCoordinator> contentCoordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.contentCoordinatorProvider = contentCoordinatorProvider;
  }

  public static MembersInjector<ExploreRootRouter> create(
      Provider<ExploreRootCoordinator> coordinatorProvider,
      Provider<ContentCoordinator> contentCoordinatorProvider) {
    return new ExploreRootRouter_MembersInjector(coordinatorProvider, contentCoordinatorProvider);
  }

  @Override
  public void injectMembers(ExploreRootRouter instance) {
    // The calls run one after the other with no recovery, so if the coordinator provider throws,
    // contentCoordinator is never set.
    injectCoordinator(instance, coordinatorProvider.get());
    injectContentCoordinator(instance, contentCoordinatorProvider.get());
  }

  public static void injectCoordinator(ExploreRootRouter instance,
      ExploreRootCoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectContentCoordinator(ExploreRootRouter instance,
      ContentCoordinator contentCoordinator) {
    instance.contentCoordinator = contentCoordinator;
  }
}

/*
 * Creates an ExploreRootRouter and injects its ExploreRootCoordinator and ContentCoordinator.
 * get() builds the router with its no-argument constructor. It then takes one value from each
 * provider, coordinator before content coordinator, and stores them through
 * ExploreRootRouter_MembersInjector's static setters.
 */
package app.mad.libs.mageclient.screens.explore;

import app.mad.libs.mageclient.shared.content.routing.ContentCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreRootRouter_Factory implements Factory<ExploreRootRouter> {
  private final Provider<ExploreRootCoordinator> coordinatorProvider;

  private final Provider<ContentCoordinator> contentCoordinatorProvider;

  public ExploreRootRouter_Factory(
      Provider<ExploreRootCoordinator> coordinatorProvider,
      Provider<ContentCoordinator> contentCoordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.contentCoordinatorProvider = contentCoordinatorProvider;
  }

  @Override
  public ExploreRootRouter get() {
    ExploreRootRouter instance = newInstance();
    ExploreRootRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    ExploreRootRouter_MembersInjector.injectContentCoordinator(instance, contentCoordinatorProvider.get());
    return instance;
  }

  public static ExploreRootRouter_Factory create(
      Provider<ExploreRootCoordinator> coordinatorProvider,
      Provider<ContentCoordinator> contentCoordinatorProvider) {
    return new ExploreRootRouter_Factory(coordinatorProvider, contentCoordinatorProvider);
  }

  /**
   * Returns a router with nothing injected; both coordinator fields stay unset until a setter or
   * injectMembers runs on it.
   */
  public static ExploreRootRouter newInstance() {
    return new ExploreRootRouter();
  }
}

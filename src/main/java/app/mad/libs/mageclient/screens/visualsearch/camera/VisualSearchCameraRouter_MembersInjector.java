/*
 * Sets the coordinator field of an existing VisualSearchCameraRouter. injectMembers draws a
 * coordinator from the stored provider on each call. injectCoordinator holds the single assignment
 * so the factory can reuse it with a value it has already fetched. Calling injectMembers twice
 * replaces the first coordinator with a second.
 */
package app.mad.libs.mageclient.screens.visualsearch.camera;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisualSearchCameraRouter_MembersInjector implements MembersInjector<VisualSearchCameraRouter> {
  private final Provider<VisualSearchCameraCoordinator> coordinatorProvider;

  public VisualSearchCameraRouter_MembersInjector(
      Provider<VisualSearchCameraCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<VisualSearchCameraRouter> create(
      Provider<VisualSearchCameraCoordinator> coordinatorProvider) {
    return new VisualSearchCameraRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(VisualSearchCameraRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(VisualSearchCameraRouter instance,
      VisualSearchCameraCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}

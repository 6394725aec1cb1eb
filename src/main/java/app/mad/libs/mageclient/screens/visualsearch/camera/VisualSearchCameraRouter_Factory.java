/*
 * Produces VisualSearchCameraRouter objects: get() calls newInstance and then sets the coordinator
 * field from the coordinator provider. When that provider is a
 * VisualSearchCameraCoordinator_Factory, one get() here also builds the coordinator and requests
 * its RouterService, so a single call creates the router, then the coordinator, then the service
 * lookup.
 */
package app.mad.libs.mageclient.screens.visualsearch.camera;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisualSearchCameraRouter_Factory implements Factory<VisualSearchCameraRouter> {
  private final Provider<VisualSearchCameraCoordinator> coordinatorProvider;

  public VisualSearchCameraRouter_Factory(
      Provider<VisualSearchCameraCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public VisualSearchCameraRouter get() {
    VisualSearchCameraRouter instance = newInstance();
    VisualSearchCameraRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static VisualSearchCameraRouter_Factory create(
      Provider<VisualSearchCameraCoordinator> coordinatorProvider) {
    return new VisualSearchCameraRouter_Factory(coordinatorProvider);
  }

  public static VisualSearchCameraRouter newInstance() {
    return new VisualSearchCameraRouter();
  }
}

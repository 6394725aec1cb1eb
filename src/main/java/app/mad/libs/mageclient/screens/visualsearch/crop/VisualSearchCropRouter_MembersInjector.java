/*
 * Sets the coordinator field on a VisualSearchCropRouter after it has been built. injectMembers
 * reads one coordinator from the provider per call and passes it to the static injectCoordinator,
 * the same setter the router factory uses. The assignment needs the field to be reachable from
 * this package.
 */
package app.mad.libs.mageclient.screens.visualsearch.crop;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisualSearchCropRouter_MembersInjector implements MembersInjector<VisualSearchCropRouter> {
  private final Provider<VisualSearchCropCoordinator> coordinatorProvider;

  public VisualSearchCropRouter_MembersInjector(
      Provider<VisualSearchCropCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<VisualSearchCropRouter> create(
      Provider<VisualSearchCropCoordinator> coordinatorProvider) {
    return new VisualSearchCropRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(VisualSearchCropRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(VisualSearchCropRouter instance,
      VisualSearchCropCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}

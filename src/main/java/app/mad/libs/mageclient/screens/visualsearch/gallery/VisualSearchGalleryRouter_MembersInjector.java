/*
 * Sets the coordinator field on an existing VisualSearchGalleryRouter. injectMembers fetches one
 * coordinator per call and delegates to the static injectCoordinator, which the gallery router
 * factory also calls. That is a plain field write, so the field needs package visibility.
 */
package app.mad.libs.mageclient.screens.visualsearch.gallery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisualSearchGalleryRouter_MembersInjector implements MembersInjector<VisualSearchGalleryRouter> {
  private final Provider<VisualSearchGalleryCoordinator> coordinatorProvider;

  public VisualSearchGalleryRouter_MembersInjector(
      Provider<VisualSearchGalleryCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<VisualSearchGalleryRouter> create(
      Provider<VisualSearchGalleryCoordinator> coordinatorProvider) {
    return new VisualSearchGalleryRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(VisualSearchGalleryRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(VisualSearchGalleryRouter instance,
      VisualSearchGalleryCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}

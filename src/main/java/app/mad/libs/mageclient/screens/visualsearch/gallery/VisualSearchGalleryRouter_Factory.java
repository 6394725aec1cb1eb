/*
 * Creates VisualSearchGalleryRouter objects. newInstance() runs the no-argument constructor, then
 * get() takes a VisualSearchGalleryCoordinator from coordinatorProvider and sets it through the
 * router's members injector before returning the router.
 */
package app.mad.libs.mageclient.screens.visualsearch.gallery;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisualSearchGalleryRouter_Factory implements Factory<VisualSearchGalleryRouter> {
  private final Provider<VisualSearchGalleryCoordinator> coordinatorProvider;

  public VisualSearchGalleryRouter_Factory(
      Provider<VisualSearchGalleryCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public VisualSearchGalleryRouter get() {
    VisualSearchGalleryRouter instance = newInstance();
    // The provider is queried again on every get(). Whether several routers end up with the same
    // coordinator depends entirely on the provider given to create.
    VisualSearchGalleryRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static VisualSearchGalleryRouter_Factory create(
      Provider<VisualSearchGalleryCoordinator> coordinatorProvider) {
    return new VisualSearchGalleryRouter_Factory(coordinatorProvider);
  }

  public static VisualSearchGalleryRouter newInstance() {
    return new VisualSearchGalleryRouter();
  }
}

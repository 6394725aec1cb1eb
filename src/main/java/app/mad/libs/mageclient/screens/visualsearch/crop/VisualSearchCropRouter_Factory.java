/*
 * Creates VisualSearchCropRouter objects. newInstance() runs the no-argument constructor, then
 * get() fetches a VisualSearchCropCoordinator from its provider and stores it through the router's
 * members injector.
 */
package app.mad.libs.mageclient.screens.visualsearch.crop;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisualSearchCropRouter_Factory implements Factory<VisualSearchCropRouter> {
  private final Provider<VisualSearchCropCoordinator> coordinatorProvider;

  public VisualSearchCropRouter_Factory(Provider<VisualSearchCropCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public VisualSearchCropRouter get() {
    VisualSearchCropRouter instance = newInstance();
    // The provider is asked again on every get() call. Whether routers share one coordinator
    // therefore depends on the provider given to create.
    VisualSearchCropRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static VisualSearchCropRouter_Factory create(
      Provider<VisualSearchCropCoordinator> coordinatorProvider) {
    return new VisualSearchCropRouter_Factory(coordinatorProvider);
  }

  public static VisualSearchCropRouter newInstance() {
    return new VisualSearchCropRouter();
  }
}

/*
 * Fills the coordinator field of a VisualSearchResultsRouter that has already been built. On each
 * injectMembers call it takes the value from a Provider and passes it to a static setter, which
 * the router Factory also uses.
 */
package app.mad.libs.mageclient.screens.visualsearch.results;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisualSearchResultsRouter_MembersInjector implements MembersInjector<VisualSearchResultsRouter> {
  private final Provider<VisualSearchResultsCoordinator> coordinatorProvider;

  public VisualSearchResultsRouter_MembersInjector(
      Provider<VisualSearchResultsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<VisualSearchResultsRouter> create(
      Provider<VisualSearchResultsCoordinator> coordinatorProvider) {
    return new VisualSearchResultsRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(VisualSearchResultsRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * This is a direct assignment, so the router's field must be visible within this package. A null
   * coordinator is stored as it is.
   */
  public static void injectCoordinator(VisualSearchResultsRouter instance,
      VisualSearchResultsCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}

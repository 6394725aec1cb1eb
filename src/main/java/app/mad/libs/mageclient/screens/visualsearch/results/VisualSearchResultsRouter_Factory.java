/*
 * Creates a VisualSearchResultsRouter with its no-argument constructor and then sets its
 * coordinator field from a Provider through the members injector. The router's constructor
 * therefore runs before the coordinator is present.
 */
package app.mad.libs.mageclient.screens.visualsearch.results;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisualSearchResultsRouter_Factory implements Factory<VisualSearchResultsRouter> {
  private final Provider<VisualSearchResultsCoordinator> coordinatorProvider;

  public VisualSearchResultsRouter_Factory(
      Provider<VisualSearchResultsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Every call makes a new router and does a fresh provider lookup, so each router holds whatever
   * coordinator the provider yields at that moment.
   */
  @Override
  public VisualSearchResultsRouter get() {
    VisualSearchResultsRouter instance = newInstance();
    VisualSearchResultsRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static VisualSearchResultsRouter_Factory create(
      Provider<VisualSearchResultsCoordinator> coordinatorProvider) {
    return new VisualSearchResultsRouter_Factory(coordinatorProvider);
  }

  public static VisualSearchResultsRouter newInstance() {
    return new VisualSearchResultsRouter();
  }
}

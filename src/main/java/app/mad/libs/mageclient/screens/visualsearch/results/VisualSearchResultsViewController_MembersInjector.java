/*
 * Gives an existing VisualSearchResultsViewController its view model provider. injectMembers reads
 * one value from the held Provider and stores it through the static setter. The controller is
 * never constructed here; it arrives already built, and its field stays unset until one of the two
 * inject methods runs.
 */
package app.mad.libs.mageclient.screens.visualsearch.results;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisualSearchResultsViewController_MembersInjector implements MembersInjector<VisualSearchResultsViewController> {
  private final Provider<VisualSearchResultsViewModelProvider> viewModelProvider;

  public VisualSearchResultsViewController_MembersInjector(
      Provider<VisualSearchResultsViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<VisualSearchResultsViewController> create(
      Provider<VisualSearchResultsViewModelProvider> viewModelProvider) {
    return new VisualSearchResultsViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(VisualSearchResultsViewController instance) {
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  /**
   * Because this setter is static, callers can assign a value they already hold without first
   * creating an injector or a Provider.
   */
  public static void injectViewModelProvider(VisualSearchResultsViewController instance,
      VisualSearchResultsViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}

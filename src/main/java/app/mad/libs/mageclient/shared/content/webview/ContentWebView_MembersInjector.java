/*
 * Fills the division and viewModel fields of a ContentWebView. injectMembers fetches one value
 * from each provider, division first and then the view model, and assigns them straight into the
 * instance. The two static inject methods let a caller set either field on its own.
 */
package app.mad.libs.mageclient.shared.content.webview;

import app.mad.libs.domain.entities.division.Division;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentWebView_MembersInjector implements MembersInjector<ContentWebView> {
  private final Provider<Division> divisionProvider;

  private final Provider<ContentWebViewModel> viewModelProvider;

  public ContentWebView_MembersInjector(Provider<Division> divisionProvider,
      Provider<ContentWebViewModel> viewModelProvider) {
    this.divisionProvider = divisionProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ContentWebView> create(Provider<Division> divisionProvider,
      Provider<ContentWebViewModel> viewModelProvider) {
    return new ContentWebView_MembersInjector(divisionProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ContentWebView instance) {
    // The order of these two provider calls decides which dependency is obtained first, and both
    // calls repeat on every injectMembers call.
    injectDivision(instance, divisionProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectDivision(ContentWebView instance, Division division) {
    instance.division = division;
  }

  public static void injectViewModel(ContentWebView instance, ContentWebViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

/*
 * Sets the contentWebviewViewModel field of an existing CMSContentWebviewViewController to a
 * CMSContentWebviewViewModel taken from a Provider. The field has the same name as in
 * ContentWebviewViewController but holds the CMS view model type.
 */
package app.mad.libs.mageclient.shared.content.viewcontroller.cms;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CMSContentWebviewViewController_MembersInjector implements MembersInjector<CMSContentWebviewViewController> {
  private final Provider<CMSContentWebviewViewModel> contentWebviewViewModelProvider;

  public CMSContentWebviewViewController_MembersInjector(
      Provider<CMSContentWebviewViewModel> contentWebviewViewModelProvider) {
    this.contentWebviewViewModelProvider = contentWebviewViewModelProvider;
  }

  public static MembersInjector<CMSContentWebviewViewController> create(
      Provider<CMSContentWebviewViewModel> contentWebviewViewModelProvider) {
    return new CMSContentWebviewViewController_MembersInjector(contentWebviewViewModelProvider);
  }

  @Override
  public void injectMembers(CMSContentWebviewViewController instance) {
    injectContentWebviewViewModel(instance, contentWebviewViewModelProvider.get());
  }

  /**
   * Assigns the field directly, so it must be accessible from this package; the value is stored
   * exactly as passed, including null.
   */
  public static void injectContentWebviewViewModel(CMSContentWebviewViewController instance,
      CMSContentWebviewViewModel contentWebviewViewModel) {
    instance.contentWebviewViewModel = contentWebviewViewModel;
  }
}

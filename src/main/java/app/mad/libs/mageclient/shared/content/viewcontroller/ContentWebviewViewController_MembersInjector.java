/*
 * Sets the contentWebviewViewModel field of a ContentWebviewViewController that the caller has
 * already constructed; this class only injects that one field and never creates the controller.
 */
package app.mad.libs.mageclient.shared.content.viewcontroller;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentWebviewViewController_MembersInjector implements MembersInjector<ContentWebviewViewController> {
  private final Provider<ContentWebviewViewModel> contentWebviewViewModelProvider;

  public ContentWebviewViewController_MembersInjector(
      Provider<ContentWebviewViewModel> contentWebviewViewModelProvider) {
    this.contentWebviewViewModelProvider = contentWebviewViewModelProvider;
  }

  public static MembersInjector<ContentWebviewViewController> create(
      Provider<ContentWebviewViewModel> contentWebviewViewModelProvider) {
    return new ContentWebviewViewController_MembersInjector(contentWebviewViewModelProvider);
  }

  /**
   * Calls the Provider on every injection, so injecting the same controller again may swap in a
   * different view model if the Provider does not return a shared one.
   */
  @Override
  public void injectMembers(ContentWebviewViewController instance) {
    injectContentWebviewViewModel(instance, contentWebviewViewModelProvider.get());
  }

  public static void injectContentWebviewViewModel(ContentWebviewViewController instance,
      ContentWebviewViewModel contentWebviewViewModel) {
    instance.contentWebviewViewModel = contentWebviewViewModel;
  }
}

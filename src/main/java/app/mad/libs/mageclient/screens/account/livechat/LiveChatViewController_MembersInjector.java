/*
 * Fills the viewModel field of a LiveChatViewController that already exists. Each injectMembers
 * call takes one LiveChatViewModel from the stored provider and passes it to the static
 * injectViewModel. Other code can call injectViewModel directly with a view model it already
 * holds, and the result is the same.
 */
package app.mad.libs.mageclient.screens.account.livechat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveChatViewController_MembersInjector implements MembersInjector<LiveChatViewController> {
  private final Provider<LiveChatViewModel> viewModelProvider;

  public LiveChatViewController_MembersInjector(Provider<LiveChatViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LiveChatViewController> create(
      Provider<LiveChatViewModel> viewModelProvider) {
    return new LiveChatViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(LiveChatViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(LiveChatViewController instance, LiveChatViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

/*
 * Sets the connectivity field of a LiveChatViewModel that already exists. injectMembers asks the
 * stored provider for a ConnectivityUseCase on every call and hands it to injectConnectivity.
 * LiveChatViewModel_Factory calls this same static method right after construction, so both paths
 * write the field the same way.
 */
package app.mad.libs.mageclient.screens.account.livechat;

import app.mad.libs.domain.usecases.ConnectivityUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveChatViewModel_MembersInjector implements MembersInjector<LiveChatViewModel> {
  private final Provider<ConnectivityUseCase> connectivityProvider;

  public LiveChatViewModel_MembersInjector(Provider<ConnectivityUseCase> connectivityProvider) {
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<LiveChatViewModel> create(
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new LiveChatViewModel_MembersInjector(connectivityProvider);
  }

  @Override
  public void injectMembers(LiveChatViewModel instance) {
    injectConnectivity(instance, connectivityProvider.get());
  }

  public static void injectConnectivity(LiveChatViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}

/*
 * Builds LiveChatViewModel objects. get() first calls the no-argument constructor, then sets the
 * connectivity field through LiveChatViewModel_MembersInjector.injectConnectivity, using a value
 * taken from the provider. Because of that order, the connectivity field is still unset while the
 * constructor body runs.
 */
package app.mad.libs.mageclient.screens.account.livechat;

import app.mad.libs.domain.usecases.ConnectivityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveChatViewModel_Factory implements Factory<LiveChatViewModel> {
  private final Provider<ConnectivityUseCase> connectivityProvider;

  public LiveChatViewModel_Factory(Provider<ConnectivityUseCase> connectivityProvider) {
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public LiveChatViewModel get() {
    LiveChatViewModel instance = newInstance();
    LiveChatViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static LiveChatViewModel_Factory create(
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new LiveChatViewModel_Factory(connectivityProvider);
  }

  public static LiveChatViewModel newInstance() {
    return new LiveChatViewModel();
  }
}

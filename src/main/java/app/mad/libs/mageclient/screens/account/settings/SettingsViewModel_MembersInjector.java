/*
 * Sets the connectivity field of a SettingsViewModel that already exists. injectMembers draws a
 * value from the held provider and passes it to the static injectConnectivity. The factory calls
 * injectConnectivity directly with a value it fetched.
 */
package app.mad.libs.mageclient.screens.account.settings;

import app.mad.libs.domain.usecases.ConnectivityUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
  private final Provider<ConnectivityUseCase> connectivityProvider;

  public SettingsViewModel_MembersInjector(Provider<ConnectivityUseCase> connectivityProvider) {
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<SettingsViewModel> create(
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new SettingsViewModel_MembersInjector(connectivityProvider);
  }

  @Override
  public void injectMembers(SettingsViewModel instance) {
    // Each call asks the provider again, so a second injection can replace the value.
    injectConnectivity(instance, connectivityProvider.get());
  }

  /**
   * Injects the connectivity property.
   */
  public static void injectConnectivity(SettingsViewModel instance,
      ConnectivityUseCase connectivity) {
    // Direct field write, so the field must be reachable from this package; null is stored as
    // given.
    instance.connectivity = connectivity;
  }
}

/*
 * Builds SettingsViewModel objects. get() makes a model with no arguments, then sets its
 * connectivity field from the held provider through the members injector, so each call returns a
 * new model.
 */
package app.mad.libs.mageclient.screens.account.settings;

import app.mad.libs.domain.usecases.ConnectivityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<ConnectivityUseCase> connectivityProvider;

  public SettingsViewModel_Factory(Provider<ConnectivityUseCase> connectivityProvider) {
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public SettingsViewModel get() {
    SettingsViewModel instance = newInstance();
    // Set after construction, so the model's constructor sees connectivity unset.
    SettingsViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static SettingsViewModel_Factory create(
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new SettingsViewModel_Factory(connectivityProvider);
  }

  public static SettingsViewModel newInstance() {
    // Called alone, this returns a model without a connectivity use case.
    return new SettingsViewModel();
  }
}

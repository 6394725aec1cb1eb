/*
 * Builds SettingsRouter objects. get() makes a router with no arguments, then sets its coordinator
 * field from the held provider through the members injector, so each call returns a new router.
 */
package app.mad.libs.mageclient.screens.account.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRouter_Factory implements Factory<SettingsRouter> {
  private final Provider<SettingsCoordinator> coordinatorProvider;

  public SettingsRouter_Factory(Provider<SettingsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public SettingsRouter get() {
    SettingsRouter instance = newInstance();
    // The coordinator is drawn on every get(), so each router gets whatever the provider returns
    // then.
    SettingsRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static SettingsRouter_Factory create(Provider<SettingsCoordinator> coordinatorProvider) {
    return new SettingsRouter_Factory(coordinatorProvider);
  }

  public static SettingsRouter newInstance() {
    // Called alone, this returns a router whose coordinator is still unset.
    return new SettingsRouter();
  }
}

/*
 * Supplies RxApolloClient instances for Dagger by combining a connectivity receiver, the
 * integration GraphQL provider and the settings repository. create or the constructor stores the
 * three providers. get() resolves all three on each call and hands them to newInstance, which
 * calls the RxApolloClient constructor directly. Code that already holds the three objects can
 * call newInstance and skip the providers entirely.
 */
package app.mad.libs.mageplatform.network;

import app.mad.libs.mageplatform.repositories.integration.providers.IntegrationRepositoryGraphQLProvider;
import app.mad.libs.mageplatform.repositories.settings.SettingsRepository;
import app.mad.libs.mageplatform.util.connectivity.InternetConnectivityReceiver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxApolloClient_Factory implements Factory<RxApolloClient> {
  private final Provider<InternetConnectivityReceiver> connectivityReceiverProvider;

  private final Provider<IntegrationRepositoryGraphQLProvider> integrationProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public RxApolloClient_Factory(
      Provider<InternetConnectivityReceiver> connectivityReceiverProvider,
      Provider<IntegrationRepositoryGraphQLProvider> integrationProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.connectivityReceiverProvider = connectivityReceiverProvider;
    this.integrationProvider = integrationProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public RxApolloClient get() {
    // Each call resolves the providers again and builds a new client. Arguments are resolved left
    // to right, starting with the connectivity receiver.
    return newInstance(connectivityReceiverProvider.get(), integrationProvider.get(), settingsRepositoryProvider.get());
  }

  public static RxApolloClient_Factory create(
      Provider<InternetConnectivityReceiver> connectivityReceiverProvider,
      Provider<IntegrationRepositoryGraphQLProvider> integrationProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new RxApolloClient_Factory(connectivityReceiverProvider, integrationProvider, settingsRepositoryProvider);
  }

  /**
   * Takes the dependencies in the same order as the RxApolloClient constructor: connectivity
   * receiver, integration provider, then settings repository.
   */
  public static RxApolloClient newInstance(InternetConnectivityReceiver connectivityReceiver,
      IntegrationRepositoryGraphQLProvider integrationProvider,
      SettingsRepository settingsRepository) {
    return new RxApolloClient(connectivityReceiver, integrationProvider, settingsRepository);
  }
}

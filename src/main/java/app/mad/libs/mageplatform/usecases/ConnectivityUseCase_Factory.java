/*
 * Supplies ConnectivityUseCase objects to Dagger from a Provider of InternetConnectivityReceiver.
 * get() resolves the receiver, and newInstance passes it to the constructor.
 */
package app.mad.libs.mageplatform.usecases;

import app.mad.libs.mageplatform.util.connectivity.InternetConnectivityReceiver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityUseCase_Factory implements Factory<ConnectivityUseCase> {
  private final Provider<InternetConnectivityReceiver> internetConnectivityReceiverProvider;

  public ConnectivityUseCase_Factory(
      Provider<InternetConnectivityReceiver> internetConnectivityReceiverProvider) {
    this.internetConnectivityReceiverProvider = internetConnectivityReceiverProvider;
  }

  @Override
  public ConnectivityUseCase get() {
    // The receiver is obtained when get() runs, not when the factory is created. Each call
    // constructs another ConnectivityUseCase around whatever receiver the Provider returns.
    return newInstance(internetConnectivityReceiverProvider.get());
  }

  public static ConnectivityUseCase_Factory create(
      Provider<InternetConnectivityReceiver> internetConnectivityReceiverProvider) {
    return new ConnectivityUseCase_Factory(internetConnectivityReceiverProvider);
  }

  public static ConnectivityUseCase newInstance(
      InternetConnectivityReceiver internetConnectivityReceiver) {
    return new ConnectivityUseCase(internetConnectivityReceiver);
  }
}

/*
 * Supplies LocationService instances for Dagger. The factory holds no state, so one shared factory
 * object serves every caller, while each get() still constructs a new LocationService.
 */
package app.mad.libs.mageclient.shared.location;

import dagger.internal.Factory;

public final class LocationService_Factory implements Factory<LocationService> {
  @Override
  public LocationService get() {
    return newInstance();
  }

  public static LocationService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationService newInstance() {
    return new LocationService();
  }

  /**
   * The holder class delays creating the shared factory until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final LocationService_Factory INSTANCE = new LocationService_Factory();
  }
}

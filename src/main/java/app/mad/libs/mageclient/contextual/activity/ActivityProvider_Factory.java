/*
 * Supplies ActivityProvider objects through one shared, stateless factory. Its get() builds a new
 * ActivityProvider on every call.
 */
package app.mad.libs.mageclient.contextual.activity;

import dagger.internal.Factory;

public final class ActivityProvider_Factory implements Factory<ActivityProvider> {
  @Override
  public ActivityProvider get() {
    return newInstance();
  }

  public static ActivityProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityProvider newInstance() {
    return new ActivityProvider();
  }

  /**
   * The holder delays building the shared factory until create() first reads INSTANCE. JVM class
   * initialization runs that exactly once, even when several threads call create().
   */
  private static final class InstanceHolder {
    private static final ActivityProvider_Factory INSTANCE = new ActivityProvider_Factory();
  }
}

/*
 * Builds ContextualResultManager objects. get creates an instance through the no-argument
 * constructor and then sets its fields through the static setters of
 * ContextualResultManager_MembersInjector, so construction and field injection happen in one step.
 */
package app.mad.libs.mageclient.contextual;

import app.mad.libs.mageclient.contextual.activity.ActivityProvider;
import app.mad.libs.mageclient.contextual.facebook.FacebookAuthService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextualResultManager_Factory implements Factory<ContextualResultManager> {
  private final Provider<ActivityProvider> activityProvider;

  private final Provider<FacebookAuthService> facebookAuthServiceProvider;

  public ContextualResultManager_Factory(Provider<ActivityProvider> activityProvider,
      Provider<FacebookAuthService> facebookAuthServiceProvider) {
    this.activityProvider = activityProvider;
    this.facebookAuthServiceProvider = facebookAuthServiceProvider;
  }

  @Override
  public ContextualResultManager get() {
    // Every get call makes a new instance and takes a new value from the activity provider. The
    // auth service is wrapped in a Lazy, so it is only obtained when the manager first uses it.
    ContextualResultManager instance = newInstance();
    ContextualResultManager_MembersInjector.injectActivityProvider(instance, activityProvider.get());
    ContextualResultManager_MembersInjector.injectFacebookAuthService(instance, DoubleCheck.lazy(facebookAuthServiceProvider));
    return instance;
  }

  public static ContextualResultManager_Factory create(
      Provider<ActivityProvider> activityProvider,
      Provider<FacebookAuthService> facebookAuthServiceProvider) {
    return new ContextualResultManager_Factory(activityProvider, facebookAuthServiceProvider);
  }

  /**
   * Returns a manager whose activity provider and auth service fields stay unset until the setters
   * run.
   */
  public static ContextualResultManager newInstance() {
    return new ContextualResultManager();
  }
}

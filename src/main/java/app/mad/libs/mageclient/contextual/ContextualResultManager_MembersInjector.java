/*
 * Sets the two dependency fields of an existing ContextualResultManager. injectMembers resolves
 * the activity provider at once and wraps the auth service provider in a Lazy, then writes each
 * value through a static setter. The factory in this package also calls these setters directly
 * after it constructs a manager.
 */
package app.mad.libs.mageclient.contextual;

import app.mad.libs.mageclient.contextual.activity.ActivityProvider;
import app.mad.libs.mageclient.contextual.facebook.FacebookAuthService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ContextualResultManager_MembersInjector implements MembersInjector<ContextualResultManager> {
  private final Provider<ActivityProvider> activityProvider;

  private final Provider<FacebookAuthService> facebookAuthServiceProvider;

  public ContextualResultManager_MembersInjector(Provider<ActivityProvider> activityProvider,
      Provider<FacebookAuthService> facebookAuthServiceProvider) {
    this.activityProvider = activityProvider;
    this.facebookAuthServiceProvider = facebookAuthServiceProvider;
  }

  public static MembersInjector<ContextualResultManager> create(
      Provider<ActivityProvider> activityProvider,
      Provider<FacebookAuthService> facebookAuthServiceProvider) {
    return new ContextualResultManager_MembersInjector(activityProvider, facebookAuthServiceProvider);
  }

  @Override
  public void injectMembers(ContextualResultManager instance) {
    injectActivityProvider(instance, activityProvider.get());
    // The Lazy produced by DoubleCheck.lazy calls the provider's get at most once and caches the
    // result, which defers creating the auth service until the manager needs it.
    injectFacebookAuthService(instance, DoubleCheck.lazy(facebookAuthServiceProvider));
  }

  public static void injectActivityProvider(ContextualResultManager instance,
      ActivityProvider activityProvider) {
    // This is a plain field write with no null check, so the manager's fields must be visible
    // within this package.
    instance.activityProvider = activityProvider;
  }

  public static void injectFacebookAuthService(ContextualResultManager instance,
      Lazy<FacebookAuthService> facebookAuthService) {
    instance.facebookAuthService = facebookAuthService;
  }
}

/*
 * Fills the activityProvider and contextualResultManager fields of an already built
 * FacebookAuthService. There are two ways to use it. Callers can hold an injector made by create()
 * and call injectMembers, which pulls one value from each Provider. Or they can call the static
 * inject methods directly with values they already have, as FacebookAuthService_Factory does.
 */
package app.mad.libs.mageclient.contextual.facebook;

import app.mad.libs.mageclient.contextual.ContextualResultManager;
import app.mad.libs.mageclient.contextual.activity.ActivityProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookAuthService_MembersInjector implements MembersInjector<FacebookAuthService> {
  private final Provider<ActivityProvider> activityProvider;

  private final Provider<ContextualResultManager> contextualResultManagerProvider;

  public FacebookAuthService_MembersInjector(
      Provider<ActivityProvider> activityProvider,
      Provider<ContextualResultManager> contextualResultManagerProvider) {
    this.activityProvider = activityProvider;
    this.contextualResultManagerProvider = contextualResultManagerProvider;
  }

  public static MembersInjector<FacebookAuthService> create(
      Provider<ActivityProvider> activityProvider,
      Provider<ContextualResultManager> contextualResultManagerProvider) {
    return new FacebookAuthService_MembersInjector(activityProvider, contextualResultManagerProvider);
  }

  @Override
  public void injectMembers(FacebookAuthService instance) {
    // The activity provider is set before the result manager. Each call runs both providers' get()
    // again, so injecting the same instance twice overwrites the fields with whatever the
    // providers return then.
    injectActivityProvider(instance, activityProvider.get());
    injectContextualResultManager(instance, contextualResultManagerProvider.get());
  }

  public static void injectActivityProvider(FacebookAuthService instance,
      ActivityProvider activityProvider) {
    // Writes the field directly, so the field must be reachable from this package. No null check
    // is made on the value.
    instance.activityProvider = activityProvider;
  }

  public static void injectContextualResultManager(FacebookAuthService instance,
      ContextualResultManager contextualResultManager) {
    instance.contextualResultManager = contextualResultManager;
  }
}

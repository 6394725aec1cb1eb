/*
 * Builds FacebookAuthService objects for the Dagger graph. get() calls the no-argument
 * constructor, then fills the service's two fields through the static setters of
 * FacebookAuthService_MembersInjector, taking each value from a held Provider. Nothing is cached,
 * so each get() yields a new service and asks both providers again.
 */
package app.mad.libs.mageclient.contextual.facebook;

import app.mad.libs.mageclient.contextual.ContextualResultManager;
import app.mad.libs.mageclient.contextual.activity.ActivityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookAuthService_Factory implements Factory<FacebookAuthService> {
  private final Provider<ActivityProvider> activityProvider;

  private final Provider<ContextualResultManager> contextualResultManagerProvider;

  public FacebookAuthService_Factory(
      Provider<ActivityProvider> activityProvider,
      Provider<ContextualResultManager> contextualResultManagerProvider) {
    this.activityProvider = activityProvider;
    this.contextualResultManagerProvider = contextualResultManagerProvider;
  }

  @Override
  public FacebookAuthService get() {
    // The constructor takes no dependencies, so the instance has null fields until the two
    // injections below run. It must not be handed out before they finish.
    FacebookAuthService instance = newInstance();
    FacebookAuthService_MembersInjector.injectActivityProvider(instance, activityProvider.get());
    FacebookAuthService_MembersInjector
        .injectContextualResultManager(instance, contextualResultManagerProvider.get());
    return instance;
  }

  public static FacebookAuthService_Factory create(
      Provider<ActivityProvider> activityProvider,
      Provider<ContextualResultManager> contextualResultManagerProvider) {
    return new FacebookAuthService_Factory(activityProvider, contextualResultManagerProvider);
  }

  public static FacebookAuthService newInstance() {
    return new FacebookAuthService();
  }
}

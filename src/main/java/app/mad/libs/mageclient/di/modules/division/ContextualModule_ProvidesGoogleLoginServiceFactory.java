/*
 * Supplies a GoogleAuthService to Dagger by resolving a ContextualResultManager from the injected
 * provider and handing it to the module's provider method. get() delegates to the static
 * providesGoogleLoginService, which also serves callers that already hold a manager, and no
 * instance is cached here.
 */
package app.mad.libs.mageclient.di.modules.division;

import app.mad.libs.mageclient.contextual.ContextualResultManager;
import app.mad.libs.mageclient.contextual.google.GoogleAuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextualModule_ProvidesGoogleLoginServiceFactory implements Factory<GoogleAuthService> {
  private final ContextualModule module;

  /**
   * Queried once per get() call, so the manager passed in depends on how that provider is bound.
   */
  private final Provider<ContextualResultManager> contextualResultManagerProvider;

  public ContextualModule_ProvidesGoogleLoginServiceFactory(ContextualModule module,
      Provider<ContextualResultManager> contextualResultManagerProvider) {
    this.module = module;
    this.contextualResultManagerProvider = contextualResultManagerProvider;
  }

  @Override
  public GoogleAuthService get() {
    // Each call runs the module method again, so repeated get() calls can yield distinct services
    // unless the module itself reuses one.
    return providesGoogleLoginService(module, contextualResultManagerProvider.get());
  }

  public static ContextualModule_ProvidesGoogleLoginServiceFactory create(ContextualModule module,
      Provider<ContextualResultManager> contextualResultManagerProvider) {
    return new ContextualModule_ProvidesGoogleLoginServiceFactory(module, contextualResultManagerProvider);
  }

  public static GoogleAuthService providesGoogleLoginService(ContextualModule instance,
      ContextualResultManager contextualResultManager) {
    // A null from the module method raises NullPointerException here instead of leaking a null
    // service into the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesGoogleLoginService(contextualResultManager));
  }
}

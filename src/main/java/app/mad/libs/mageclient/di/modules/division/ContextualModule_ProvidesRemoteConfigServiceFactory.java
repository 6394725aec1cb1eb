/*
 * Hands Dagger a RemoteConfigService built by the stored module, which needs no other
 * dependencies. get() forwards to the static providesRemoteConfigService, so the same null check
 * applies whether the factory or a direct caller builds it.
 */
package app.mad.libs.mageclient.di.modules.division;

import app.mad.libs.mageclient.service.remoteconfig.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextualModule_ProvidesRemoteConfigServiceFactory implements Factory<RemoteConfigService> {
  private final ContextualModule module;

  public ContextualModule_ProvidesRemoteConfigServiceFactory(ContextualModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigService get() {
    // No caching: every get() asks the module again.
    return providesRemoteConfigService(module);
  }

  public static ContextualModule_ProvidesRemoteConfigServiceFactory create(ContextualModule module) {
    return new ContextualModule_ProvidesRemoteConfigServiceFactory(module);
  }

  public static RemoteConfigService providesRemoteConfigService(ContextualModule instance) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesRemoteConfigService());
  }
}

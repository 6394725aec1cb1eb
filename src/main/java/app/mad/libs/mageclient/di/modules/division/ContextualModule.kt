/*
 * Supplies contextual services. Neither provider is scoped, so each injection builds a new
 * GoogleAuthService or RemoteConfigServiceImpl. The Google service uses the Context given to the
 * module's constructor, not one from the graph, together with an injected ContextualResultManager.
 */
package app.mad.libs.mageclient.di.modules.division

import android.content.Context

import app.mad.libs.mageclient.contextual.ContextualResultManager
import app.mad.libs.mageclient.contextual.google.GoogleAuthService
import app.mad.libs.mageclient.service.remoteconfig.RemoteConfigService
import app.mad.libs.mageclient.service.remoteconfig.RemoteConfigServiceImpl

import dagger.Module
import dagger.Provides

@Module
class ContextualModule(val context: Context) {

    @Provides
    fun providesGoogleLoginService(
        contextualResultManager: ContextualResultManager,
    ): GoogleAuthService =
        GoogleAuthService(context, contextualResultManager)

    @Provides
    fun providesRemoteConfigService(): RemoteConfigService =
        RemoteConfigServiceImpl()

}

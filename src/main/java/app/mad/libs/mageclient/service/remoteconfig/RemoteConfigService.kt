/*
 * Hands callers a FirebaseRemoteConfig instance through a single accessor.
 */
package app.mad.libs.mageclient.service.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

interface RemoteConfigService {

    fun getInstance(): FirebaseRemoteConfig

}

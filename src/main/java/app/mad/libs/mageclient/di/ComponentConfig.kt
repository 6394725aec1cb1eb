/*
 * Carries the PlatformConfig from which ComponentStore builds one division's component.
 */
package app.mad.libs.mageclient.di

import app.mad.libs.mageplatform.PlatformConfig

data class ComponentConfig(
        val platformConfig: PlatformConfig
)

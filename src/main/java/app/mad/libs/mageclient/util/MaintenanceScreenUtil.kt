/*
 * Reads a remote-config flag. When it is on, it loads the configured image with Glide and makes
 * the maintenance view visible. The flag's value is returned either way.
 */
package app.mad.libs.mageclient.util

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import app.mad.libs.mageclient.service.remoteconfig.RemoteConfigService

import com.bumptech.glide.Glide

object MaintenanceScreenUtil {

    fun displayMaintenanceScreenIfRequired(remoteConfigService: RemoteConfigService,
                                           maintenanceScreen: View,
                                           maintenanceImage: AppCompatImageView): Boolean {

        val maintenanceMode = remoteConfigService.getInstance().getBoolean("android_maintenance_page_2_4_enabled")

        if (maintenanceMode) {
            val imageUrl: String = remoteConfigService.getInstance().getString("android_maintenance_image_url_2_4")
            Glide.with(maintenanceImage).load(imageUrl).into(maintenanceImage)
            // The view is never hidden here. When the flag is off, its visibility stays as the
            // caller left it.
            maintenanceScreen.visibility = View.VISIBLE
        }

        return maintenanceMode
    }
}

/*
 * Compares the build's version code with two minimums from remote config: one that forces an
 * update and one that only suggests it. If the build is below either, it shows a dialog whose
 * positive button opens the store URL. A forced update also reveals the given maintenance view,
 * and its dialog has no Later button. A suggested update is shown at most once per 24 hours,
 * tracked by a timestamp in default shared preferences. The dialogShowing flag keeps dialogs from
 * stacking.
 */
package app.mad.libs.mageclient.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.preference.PreferenceManager
import app.mad.libs.mageclient.BuildConfig
import app.mad.libs.mageclient.service.remoteconfig.RemoteConfigService
import app.mad.libs.mageclient.shared.dialog.StyledDialog
import timber.log.Timber

object UpdateForcer {

    /**
     * 24 hours in milliseconds: 86,400,000.
     */
    const val TIME_PERIOD_SINCE_LAST_UPDATE = 24 * 60 * 60 * 1000
    const val FORCE_CHECK_IN_DEBUG = false
    /**
     * Set just before the dialog is shown and cleared by its dismiss and cancel listeners; while
     * it is true, every call returns false at once.
     */
    var dialogShowing = false

    fun displayUpdateIfNecessary(activity: Activity, remoteConfigService: RemoteConfigService, maintenanceScreen: View): Boolean {
        if (dialogShowing) {
            return false
        }
        // Holds the epoch time at which the prompt was last shown, not a duration; 0 when it was
        // never shown, so the 24-hour check passes.
        val timeSinceLastUpdate =
                PreferenceManager.getDefaultSharedPreferences(activity)
                        .getLong("update_prompt_last_shown", 0L)

        val remoteConfig = remoteConfigService.getInstance()
        val minRequiredVersionPrompt = remoteConfig.getLong("m2_android_minimum_flexible_version")
        val minRequiredVersionForce = remoteConfig.getLong("m2_android_minimum_immediate_version")
        // A missing or blank remote value falls back to the hard-coded store URL.
        val storeUrl = remoteConfig
            .getString("android_play_store_url1")
            ?.takeIf { it.isNotBlank() }
            ?: "https://play.google.com/store/apps/details?id=za.com.renlenia&hl=en"
        val appVersionCode = BuildConfig.VERSION_CODE.toLong()

        // Forcing takes priority, so a build below both minimums is only forced. For example,
        // version 40 with force minimum 42 and prompt minimum 45 is forced; with a force minimum
        // of 38 it is only prompted.
        val shouldForce = appVersionCode < minRequiredVersionForce
        val shouldPrompt = appVersionCode < minRequiredVersionPrompt && !shouldForce

        if (!shouldPrompt && !shouldForce) {
            return false
        }

        // Only the suggested prompt is throttled; a forced update ignores the last-shown time.
        if (shouldPrompt && System.currentTimeMillis() - timeSinceLastUpdate < TIME_PERIOD_SINCE_LAST_UPDATE) {
            return false
        }

        if (shouldForce) {
            maintenanceScreen.visibility = View.VISIBLE
        }

        Timber.e(
                "\nUpdate Info" +
                        "\nShould Prompt/Force (FB) : $shouldPrompt / $shouldForce" +
                        "\nMin Force Version (FB) : $minRequiredVersionForce" +
                        "\nMin Prompt Version (FB) : $minRequiredVersionPrompt" +
                        "\nPlay Store URL : $storeUrl")

        val title = "App Update"
        val message = if (shouldForce) {
            "An app update is required for this application.\nPlease update to the latest version of the app via the Play Store."
        } else {
            "An app update is available for this application.\nIt is highly recommended you update your app to the latest version via the Play Store."
        }
        val alertDialog = StyledDialog.Builder(title, message).apply {
            positiveButtonText = "OK"
            negativeButtonText = "Later"
            showNegativeButton = !shouldForce
            positiveListener = {
                Timber.e("Go to the Play Store here")
                val goToStore = Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))
                activity.startActivity(goToStore)
            }
            dismissListener = {
                dialogShowing = false
            }
            cancelListener = {
                dialogShowing = false
            }
            if (shouldForce) {
                isCancelable = false
                dismissOnPositive = false
            }
        }.build(activity)
        dialogShowing = true
        alertDialog.show()

        // Written for forced dialogs as well, which only affects the throttling of later suggested
        // prompts.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().apply {
            putLong("update_prompt_last_shown", System.currentTimeMillis())
            apply()
        }

        // True only for a forced update, so the caller can tell that the maintenance view was made
        // visible; a suggested prompt also returns false.
        return shouldForce
    }
}

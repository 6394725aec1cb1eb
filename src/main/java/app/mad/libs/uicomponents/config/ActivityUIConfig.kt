/*
 * Extends the marker config type with operations that style an Activity's window bars.
 */
package app.mad.libs.uicomponents.config

import android.app.Activity

interface ActivityUIConfig : ClientUIConfig {
    fun configure(activity: Activity)
    fun setBarToWhite(activity: Activity)
    fun setBarToTranslucent(activity: Activity)
}

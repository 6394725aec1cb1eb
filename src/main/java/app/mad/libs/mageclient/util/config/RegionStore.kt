/*
 * Saves the chosen region code and country name in default shared preferences, and reads back ZA
 * and South Africa when nothing has been stored.
 */
package app.mad.libs.mageclient.util.config

import android.content.Context
import androidx.preference.PreferenceManager

object RegionStore {

    val REGION_CODE_SETTING = "REGION_CODE_SETTING"
    val REGION_NAME_SETTING = "REGION_NAME_SETTING"

    fun getRegionCode(context: Context): String {

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        return prefs.getString(REGION_CODE_SETTING, "ZA") ?: "ZA"
    }

    fun getCurrentCountry(context: Context): String {

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        return prefs.getString(REGION_NAME_SETTING, "South Africa") ?: "South Africa"
    }

    /**
     * Both values go through one editor and are committed synchronously, so a read right after
     * this call returns them together.
     */
    fun setRegionCode(context: Context, regionCode: String, countryName: String) {

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().apply {
            putString(REGION_CODE_SETTING, regionCode)
            putString(REGION_NAME_SETTING, countryName)
            commit()
        }
    }

    fun resetRegion(context: Context) {
        // Writes the default values explicitly rather than removing the keys.
        setRegionCode(context, "ZA", "South Africa")
    }
}

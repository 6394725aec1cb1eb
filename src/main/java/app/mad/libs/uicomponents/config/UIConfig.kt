package app.mad.libs.uicomponents.config

import android.app.Activity

/**
 *  contains methods and data structures to allow an activity to configure the UI globally
 */
object UIConfig {

    private val configManager =  UIConfigManager()

    private  val statusBarConfig = StatusBarUIConfig()

    fun setup(activity: Activity) {
        //set the elements of the config and add them to config manager here

        statusBarConfig.configure(activity)

        // Stored under its simple class name, which getConfig<StatusBarUIConfig>() looks up.
        configManager.addConfigs(statusBarConfig)
    }

    fun onAttach(activity: Activity) {
        statusBarConfig.configure(activity)
    }

    fun setupForForm(activity: Activity) {
        // Only the colour changes; layout and light-bar flags from configure stay as they were.
        statusBarConfig.setBarToWhite(activity)
    }

    fun setupDefault(activity: Activity) {
        statusBarConfig.setBarToTranslucent(activity)
    }

    fun config() = configManager
}

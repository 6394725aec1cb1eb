/*
 * Stores UI configs keyed by their class's simple name so callers can fetch one by type, and keeps
 * activity configs in a separate list.
 */
package app.mad.libs.uicomponents.config

open class UIConfigManager() {

    val configs = mutableMapOf<String, ClientUIConfig>()

    private val activityConfigs = mutableListOf<ActivityUIConfig>()

    fun addConfigs(clientUIConfig: ClientUIConfig) {
        // A second config of the same class overwrites the map entry but is appended to the list
        // again.
        configs[key(clientUIConfig)] = clientUIConfig
        if (clientUIConfig is ActivityUIConfig) activityConfigs.add(clientUIConfig)
    }

    private fun key(it: ClientUIConfig) = it::class.java.simpleName

    inline fun <reified T : ClientUIConfig> getConfig(): T? {
        return configs[T::class.java.simpleName] as T?
    }

}

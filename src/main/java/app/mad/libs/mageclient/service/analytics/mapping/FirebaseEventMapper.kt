/*
 * Builds an Android Bundle of analytics parameters for one event. createBundle adds the login
 * flag, the event category and, when present, the division, then the event's custom parameters.
 * Item parameters are flattened: the item itself, its id and name, and any non-null brand,
 * category, variant and price each become a separate key. addToBundle picks the put method from
 * the value's runtime type.
 */
package app.mad.libs.mageclient.service.analytics.mapping

import android.os.Bundle
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.service.analytics.events.AnalyticEvent
import app.mad.libs.mageclient.service.analytics.events.AnalyticParameter

object FirebaseEventMapper {

    fun createBundle(
        analyticEvent: AnalyticEvent,
        division: Division?,
        isLoggedIn: Boolean
    ): Bundle {
        return Bundle().apply {
            addToBundle(this, AnalyticParameter.IsLoggedIn(isLoggedIn))
            addToBundle(this, AnalyticParameter.EventCategory(analyticEvent.eventCategory))
            // A null division adds no key at all, rather than a null entry.
            if (division != null) {
                addToBundle(this, AnalyticParameter.Division(division))
            }
            // Custom parameters go in last, so one that shares a key with the fixed entries above
            // overwrites it.
            addCustomParametersToBundle(this, analyticEvent)
        }
    }

    private fun addCustomParametersToBundle(bundle: Bundle, event: AnalyticEvent) {
        event.customParameters.forEach { parameter ->
            if (parameter is AnalyticParameter.Item) {
                addToBundle(bundle, parameter)
                addToBundle(bundle, parameter.id)
                addToBundle(bundle, parameter.name)
                parameter.brand?.let { addToBundle(bundle, it) }
                parameter.category?.let { addToBundle(bundle, it) }
                parameter.variant?.let { addToBundle(bundle, it) }
                parameter.price?.let { addToBundle(bundle, it) }
            } else {
                addToBundle(bundle, parameter)
            }
        }
    }

    /**
     * A value of a type not listed falls to the text branch; for example, a Long 5 is stored as
     * the string "5".
     */
    private fun addToBundle(bundle: Bundle, param: AnalyticParameter<*>) {
        when (param.value) {
            is String -> bundle.putString(param.key, param.value)
            is Int -> bundle.putInt(param.key, param.value)
            is Double -> bundle.putDouble(param.key, param.value)
            is Boolean -> bundle.putBoolean(param.key, param.value)
            // Other values are stored as text; null values are skipped
            else -> param.value?.toString()?.let { bundle.putString(param.key, it) }
        }
    }
}

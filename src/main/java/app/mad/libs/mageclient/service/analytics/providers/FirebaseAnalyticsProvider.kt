/*
 * Firebase implementation of AnalyticsProvider. Screens become hand-built screen_view events whose
 * bundle holds the screen name, an optional class and the division. Events take their parameters
 * from the mapper.
 */
package app.mad.libs.mageclient.service.analytics.providers

import android.content.Context
import android.os.Bundle
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.service.analytics.events.AnalyticEvent
import app.mad.libs.mageclient.service.analytics.events.AnalyticParameter
import app.mad.libs.mageclient.service.analytics.mapping.FirebaseEventMapper
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends events under their eventAction name with FirebaseEventMapper's bundle, and screens as
 * screen_view events.
 */
class FirebaseAnalyticsProvider(private val context: Context) : AnalyticsProvider {

    /**
     * Lazy, so the Firebase instance is fetched on the first log call, after the application has
     * initialised Firebase.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }

    override fun logScreen(screenName: String, category: String?, division: Division?) {
        val bundle = Bundle().apply {
            val name = AnalyticParameter.ScreenName(screenName)
            putString(name.key, name.value)
            // A null category or division leaves that key out of the bundle.
            category?.let { putString("screen_class", it) }
            division?.let { AnalyticParameter.Division(it) }?.let { putString(it.key, it.value) }
        }
        firebaseAnalytics.logEvent("screen_view", bundle)
    }

    override fun logEvent(division: Division, isLoggedIn: Boolean, event: AnalyticEvent) {
        firebaseAnalytics.logEvent(event.eventAction, FirebaseEventMapper.createBundle(event, division, isLoggedIn))
    }
}

/*
 * Wraps the Pushwoosh SDK for push registration, user tags and in-app events. The static helpers
 * build a TagsBundle and send it through the Pushwoosh singleton. initPushWhoosh registers the
 * device, tags it with the region and seeds default brand tags. checkMessage reads an incoming
 * PushMessage as JSON and looks for its userdata object.
 */
package za.com.renlenia.activity.startup.pushwoosh

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.collection.ArrayMap
import androidx.core.content.res.ResourcesCompat

import app.mad.libs.mageclient.util.config.RegionStore
import app.mad.libs.mageclient.util.pushwoosh.MRPNotificationFactory

import com.pushwoosh.Pushwoosh
import com.pushwoosh.inapp.PushwooshInApp
import com.pushwoosh.notification.PushMessage
import com.pushwoosh.tags.TagsBundle

import org.json.JSONObject

import timber.log.Timber

import za.com.renlenia.R

class PushWooshUtility(private val application: Context) {

    companion object {
        /**
         * These default brand values are written under the Brand tag key when the user has no
         * Brand tag yet.
         */
        const val apparel = "apparel"
        const val sport = "sport"
        const val home = "home"
        const val brand = "Brand"

        /**
         * Method that sets first_name tag for personalisation
         * when we have customer's credentials
         */
        @JvmStatic
        fun setFirstName(firstName: String) {
            // Sends a single first_name string tag through setTags on the Pushwoosh singleton.
            val tags = TagsBundle.Builder()
                .putString("first_name", firstName)
                .build()
            Pushwoosh.getInstance().setTags(tags)
        }

        @JvmStatic
        fun sendTags(key: String, value: Any?) {
            val map = ArrayMap<String, Any>()
            // The non-null assertion throws a NullPointerException when value is null, so callers
            // must pass a value.
            map[key] = value!!
            sendTags(map)
        }

        @JvmStatic
        fun sendEvent(eventName: String, attributes: TagsBundle) {
            PushwooshInApp.getInstance().postEvent(eventName, attributes)
        }

        @JvmStatic
        fun sendTags(tags: Map<String, Any>) {
            val builder = TagsBundle.Builder()

            // Only String and ArrayList values are put into the bundle. Any other type, such as a
            // number, is skipped without an error. An ArrayList is put as a list of strings.
            tags.toList().forEach {
                if (it.second is String) {
                    builder.putString(it.first, it.second as String)
                }
                if (it.second is ArrayList<*>) {
                    //explicit cast
                    val list: ArrayList<String> = it.second as ArrayList<String>
                    builder.putList(it.first, list)
                }

            }
            Pushwoosh.getInstance().sendTags(builder.build())
        }
    }

    fun initPushWhoosh(context: Context, intent: Intent) {
        val pushwoosh: Pushwoosh = Pushwoosh.getInstance()

        // Below Android O the device is unregistered and nothing else runs. From O onward it
        // registers, tags the region, sets the notification accent colour, logs the user id and
        // seeds the brand tags.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            pushwoosh.unregisterForPushNotifications({})
        } else {
            pushwoosh.registerForPushNotifications {
            }

            sendTags("AppRegion", RegionStore.getRegionCode(application))

            // Sets a shared accent colour on MRPNotificationFactory, resolved from the app's
            // primary colour with no theme.
            MRPNotificationFactory.accentColor =
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.primary,
                    null
                )

            Timber.d("Pushwoosh UserId: " + this.userId())

            initialBrandSubscriptions()
        }
    }

    private fun userId(): String? {
        return Pushwoosh.getInstance().getUserId()
    }

    private fun initialBrandSubscriptions() {
        // getTags answers through a callback, and nothing is sent when the result is a failure.
        Pushwoosh.getInstance().getTags { result ->
            if (result.isSuccess) {
                val data = result.data!!
                // Seeds apparel, home and sport only when no Brand tag exists, so brand tags
                // already stored for the user are kept.
                if (!data.map.containsKey(brand)) {
                    val list = ArrayList<String>()
                    list.add(apparel)
                    list.add(home)
                    list.add(sport)
                    sendTags(brand, list)
                }
            }
        }
    }

    fun checkMessage(pushMessage: PushMessage?) {
        pushMessage?.let {
            val userData: JSONObject = it.toJson()
            // Returns early when the message JSON has no userdata key, so getJSONObject below runs
            // only when the key exists.
            if (!userData.has("userdata")) return

            val userDataJson: JSONObject = userData.getJSONObject("userdata")

            if (
                userDataJson.has("brand") &&
                userDataJson.get("brand") != null
            ) {
                userDataJson.get("brand").toString()
            }

            if (userDataJson.has("section") &&
                userDataJson.get("section") != null
            ) {
                userDataJson.get("section").toString()
            }
        }

    }


}

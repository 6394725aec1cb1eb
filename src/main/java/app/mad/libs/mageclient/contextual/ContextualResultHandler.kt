/*
 * Callback contract for receiving an activity result routed by request code.
 */
package app.mad.libs.mageclient.contextual

import android.content.Intent

interface ContextualResultHandler {
    val requestKey: ContextualResultManager.RequestKey
    fun handleResult(resultCode: Int, data: Intent?)
}

/*
 * Contract for services that expose an Android Context.
 */
package app.mad.libs.mageclient.contextual

import android.content.Context

interface ContextualService {

    val context: Context

 }

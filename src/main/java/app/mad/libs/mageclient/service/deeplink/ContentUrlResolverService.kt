/*
 * An empty class whose constructor takes an Android Context.
 */
package app.mad.libs.mageclient.service.deeplink

import android.content.Context

class ContentUrlResolverService(content: Context)

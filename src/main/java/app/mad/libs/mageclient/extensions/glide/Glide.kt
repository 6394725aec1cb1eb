/*
 * Adds a Glide RequestBuilder extension that runs a callback once a resource loads, using a
 * listener that never consumes either event.
 */
package app.mad.libs.mageclient.extensions.glide

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

fun <T> RequestBuilder<T>.onLoadComplete(onLoad: () -> Unit): RequestBuilder<T> {
    return addListener(object : RequestListener<T> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
            // Returning false leaves failure handling to Glide; onLoad is not called on failure.
            return false
        }

        override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            onLoad()
            // Returning false lets Glide still set the resource on its target.
            return false
        }
    })
}

package app.mad.libs.uicomponents.context

import android.content.Context
import android.view.View

/**
 * Computes from the first context passed and returns that cached value for every later context.
 */
open class ContextualProperty<T>(private var propertyFetch: ((Context) -> T)?) {

    protected var property: T? = null

    fun get(context: Context): T {
        return if (property != null) property!! else {
            with(propertyFetch!!.invoke(context)) {
                property = this
                propertyFetch = null // we can release this closure as the context won't be used again
                // The fetch must not return null: that throws here, and every later get throws
                // too.
                this!!
            }
        }
    }

    fun get(view: View): T {
        return get(view.context)
    }
}

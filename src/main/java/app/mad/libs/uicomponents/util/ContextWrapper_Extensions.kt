/*
 * Finds the Activity behind a Context by recursively unwrapping ContextWrapper base contexts. An
 * Activity receiver is returned as is, and null results when the chain reaches a non-wrapper
 * context without finding an Activity.
 */
package app.mad.libs.uicomponents.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.getActivity(): Activity? {
    // Walks the chain of base contexts until an Activity is found
    fun findActivityContext(ctx: ContextWrapper): Context? {
        if (ctx is Activity) {
            return ctx
        } else if (ctx.baseContext is Activity) {
            return ctx.baseContext
        }
        // Each wrapper layer adds one level of recursion.
        val base = ctx.baseContext
        if (base is ContextWrapper) {
            return findActivityContext(base)
        }
        return null
    }

    return when(this) {
        is Activity -> { this }
        is ContextWrapper -> {
            val ctx: Any? = findActivityContext(this)
            // The helper returns a Context, so its result is narrowed back to Activity here.
            when (ctx) {
                is Activity -> {
                    ctx
                } else -> {
                    null
                }
            }
        } else -> {
            null
        }
    }
}

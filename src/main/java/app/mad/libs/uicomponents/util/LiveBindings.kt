package app.mad.libs.uicomponents.util

import android.view.View
import java.util.Collections
import java.util.WeakHashMap

internal object LiveBindings {
    private val viewMap = WeakHashMap<Any?, View>()

    // Underlying collection holding references to Lazy objects linked to the view's contents.
    // Weak references will let these objects be garbage collected if they're no longer used.
    private val bindingMap = WeakHashMap<Any?, MutableCollection<Lazy<*, *>>>()

    fun <T> targetView(target: T): View? = viewMap[target]

    fun <T> register(target: T, view: View) {
        viewMap[target] = view
    }

    fun <T> register(target: T, lazy: Lazy<T, *>) {
        val bindings = bindingMap.getOrPut(target) {
            // Weak-keyed set, so a Lazy referenced only here can be collected.
            Collections.newSetFromMap(WeakHashMap())
        }
        bindings += lazy
    }

    /**
     * Clears cached values so the next read reruns each initializer; unknown targets do nothing.
     */
    fun <T> reset(target: T) {
        viewMap.remove(target)
        bindingMap[target]?.forEach { it.reset() }
    }
}

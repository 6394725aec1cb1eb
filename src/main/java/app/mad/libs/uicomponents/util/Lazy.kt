/*
 * A property delegate that computes its value on first read through an extension initializer and
 * caches it. Every read also registers the delegate with LiveBindings, and reset makes the next
 * read recompute.
 */
package app.mad.libs.uicomponents.util

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class Lazy<T, V>(private val initializer: T.(KProperty<*>) -> V) :
    ReadOnlyProperty<T, V> {

    // Marks a value that has not been computed yet
    private object EMPTY

    /**
     * Using a sentinel instead of null lets a computed null be cached rather than recomputed.
     */
    private var value: Any? = EMPTY

    override fun getValue(thisRef: T, property: KProperty<*>) = with(thisRef) {
        LiveBindings.register(this, this@Lazy)
        if (value == EMPTY) {
            value = initializer(property)
        }
        @Suppress("UNCHECKED_CAST")
        value as V
    }

    fun reset() {
        value = EMPTY
    }
}

package app.mad.libs.mageclient.util.kotterknife

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Calls the initializer function only once and stores in a variable. Returns that value on all
// subsequent calls
@Suppress("UNCHECKED_CAST")
internal class Lazy<T, V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {

    @Suppress("ClassName")
    private object EMPTY

    private var value: Any? = EMPTY

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        // Registered on every read so tearDown can reset it; the weak-keyed set ignores repeats.
        LiveBindings.register(thisRef, this)
        // An EMPTY sentinel instead of null lets a null result stay cached.
        if (value == EMPTY) {
            value = initializer(thisRef, property)
        }
        return value as V
    }

    fun reset() {
        value = EMPTY
    }
}

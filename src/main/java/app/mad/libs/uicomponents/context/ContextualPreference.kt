/*
 * Wraps one typed entry in a private shared-preferences file named after the owner's fully
 * qualified class name, so owners of the same class share one file and keys must differ.
 * Subclasses supply only the typed read and write; get and update open the file and handle a null
 * context.
 */
package app.mad.libs.uicomponents.context

import android.content.Context
import android.content.SharedPreferences

/**
 * A value kept in shared preferences named after the owner's class, read and written through
 * whatever context is at hand. Without a context, get gives the default and update does nothing.
 */
sealed class ContextualPreference<T>(owner: Any, private val key: String, private val default: T) {

    private val fileName = owner.javaClass.name

    protected abstract fun SharedPreferences.read(key: String, default: T): T

    protected abstract fun SharedPreferences.Editor.write(key: String, value: T): SharedPreferences.Editor

    fun get(context: Context?): T =
        context?.getSharedPreferences(fileName, Context.MODE_PRIVATE)?.read(key, default) ?: default

    fun update(context: Context?, value: T) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // right after this sees the new value.
        context?.getSharedPreferences(fileName, Context.MODE_PRIVATE)?.edit()?.write(key, value)?.apply()
    }

    class Boolean(owner: Any, key: String, default: kotlin.Boolean = false) :
        ContextualPreference<kotlin.Boolean>(owner, key, default) {

        override fun SharedPreferences.read(key: String, default: kotlin.Boolean) = getBoolean(key, default)

        override fun SharedPreferences.Editor.write(key: String, value: kotlin.Boolean): SharedPreferences.Editor =
            putBoolean(key, value)
    }
}

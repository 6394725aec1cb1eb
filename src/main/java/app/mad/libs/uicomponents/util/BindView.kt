/*
 * Property delegates that find a child view by id when the property is first read, for views, view
 * holders, dialogs and Conductor controllers. All four go through required, which wraps a finder
 * in Lazy and turns a missing view into an exception.
 */
package app.mad.libs.uicomponents.util

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bluelinelabs.conductor.Controller
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds a view by id on first read and keeps it until LiveBindings.reset clears the target.
 * A missing id throws IllegalStateException naming the property.
 */
fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> = required(id) { findViewById(it) }

/**
 * Searches itemView, which the holder has from construction.
 */
fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
    required(id) { itemView.findViewById(it) }

fun <V : View> Dialog.bindView(id: Int): ReadOnlyProperty<Dialog, V> = required(id) { findViewById(it) }

/**
 * A controller's views are found in the view ViewBinder.setup registered for it, which is there
 * before Conductor hands the view to the controller.
 */
fun <V : View> Controller.bindView(id: Int): ReadOnlyProperty<Controller, V> =
    required(id) { LiveBindings.targetView(this)?.findViewById(it) }

@Suppress("UNCHECKED_CAST")
private fun <T, V : View> required(id: Int, finder: T.(Int) -> View?): ReadOnlyProperty<T, V> =
    Lazy<T, V> { property: KProperty<*> ->
        finder(id) as V? ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
    }

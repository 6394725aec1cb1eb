/*
 * Inflates a layout for a parent without attaching it and wraps that view in a holder class by
 * reflection.
 */
package app.mad.libs.mageclient.framework.ui.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

object ViewHolderUtil {
    fun <T : RecyclerView.ViewHolder> viewHolder(parent: ViewGroup, layout: Int, vhClass: Class<T>): T {
        // Takes the first public constructor, which must accept just the inflated View.
        return vhClass.constructors.first().newInstance(inflate(parent, layout)) as T
    }

    fun inflate(parent: ViewGroup, layout: Int): View {
        return LayoutInflater.from(parent.context).inflate(layout, parent, false)
    }
}

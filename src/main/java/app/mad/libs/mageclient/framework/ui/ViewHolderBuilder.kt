/*
 * Abstract factory that creates a RecyclerView holder for a given parent.
 */
package app.mad.libs.mageclient.framework.ui

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class ViewHolderBuilder {
    abstract fun create(parent: ViewGroup): RecyclerView.ViewHolder
}

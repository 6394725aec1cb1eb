/*
 * Wraps a vertical RecyclerView in a FrameLayout as a single-choice list, passing option updates,
 * the click callback and clearing through to a RadioAdapter. Subclasses choose the row type only
 * through getBuilder.
 */
package app.mad.libs.uicomponents.checkbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.util.bindView

abstract class RadioGroupBase<T>(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val recycler: RecyclerView by bindView(R.id.radio_recycler)
    /**
     * getBuilder is called here during construction, before any subclass initializers run, so an
     * override must not rely on subclass fields.
     */
    protected val adapter: RadioAdapter<T> = RadioAdapter(getBuilder())

    init {
        LayoutInflater.from(context).inflate(R.layout.radio_group_default, this, true)
        // Reached only after the inflate above has added the recycler to this view.
        recycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recycler.adapter = adapter
    }

    abstract fun getBuilder(): RadioAdapter.ViewHolderBuilder<T>

    fun setOptions(
        options: List<T>
    ) {
        adapter.updateOptions(options)
    }

    fun setOptionsWithSelectionState(
        options: List<Pair<T, Boolean>>
    ) {
        adapter.updateOptionsWithSelectedState(options)
    }

    fun setOnOptionClicked(function: (T, Int) -> Unit) {
        adapter.setOnOptionClicked(function)
    }

    fun clearSelection() {
        adapter.clearSelection()
    }
}

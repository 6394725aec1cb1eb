/*
 * Shows a horizontal row of colour swatch previews inside a FrameLayout. It inflates its own
 * layout, attaches a horizontal LinearLayoutManager and a ColourSwatchPreviewAdapter to the inner
 * RecyclerView, and passes new swatch lists straight to that adapter.
 */
package app.mad.libs.uicomponents.options.preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.options.ColourSwatch
import app.mad.libs.uicomponents.util.bindView

class ColourSwatchPreview constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val recycler by bindView<RecyclerView>(
        R.id.colour_swatch_preview_recycler
    )

    val adapter = ColourSwatchPreviewAdapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.colour_swatch_preview, this, true)

        with(recycler) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Inside with, a bare adapter would mean the recycler's own property, so the qualified
            // this@ is needed to read this view's adapter field.
            adapter = this@ColourSwatchPreview.adapter
        }
    }

    fun updateWithSwatches(swatches: List<ColourSwatch>) {
        adapter.updateSwatches(swatches)
    }
}

/*
 * Renders a titled, horizontal row of size swatches and a label naming the chosen size, inflating
 * its own layout into itself. Each call is passed on to SizeSwatchDetailAdapter. When the adapter
 * reports a selection, the label is updated first and the outer listener is notified after.
 */
package app.mad.libs.uicomponents.options.pdp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.options.SizeSwatch
import app.mad.libs.uicomponents.util.bindView

class SizeSwatchDetail(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val recycler by bindView<RecyclerView>(R.id.swatch_recycler_pdp)
    private var clickedListener: SwatchClickedListener? = null
    private val selectedSwatchName by bindView<TextView>(R.id.selected_swatch_textview)
    private val swatchTitle by bindView<TextView>(R.id.swatch_title)
    val adapter = SizeSwatchDetailAdapter()
    val title = resources.getString(R.string.size_swatch_pdp_title)

    init {
        // Inflation runs before any bound view below is touched. Attaching to this makes the
        // layout's views children of this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.pdp_swatch_container, this, true)
        swatchTitle.text = title
        recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The adapter also reports the default selection it picks in updateSwatches, so the label
        // fills in without a tap. The outer listener hears that only if it was set before swatches
        // arrive.
        adapter.setSwatchClickedListener(object : SizeSwatchDetailAdapter.SwatchClickedListener {
            override fun swatchSelected(swatch: SizeSwatch) {
                selectedSwatchName.text = swatch.sizeName
                clickedListener?.swatchSelected(swatch)
            }
        })
        recycler.adapter = adapter
    }

    fun setTitle(title: String) = swatchTitle.setText(title)

    fun updateWithSwatches(swatches: List<SizeSwatch>) {
        // An empty list hides the whole block, title included, with GONE so it takes no space.
        visibility = if (swatches.isEmpty()) View.GONE else View.VISIBLE
        adapter.updateSwatches(swatches)
    }

    fun updateInStockSizeIds(ids: List<String>) {
        adapter.updateInStockSwatches(ids)
    }

    fun ignoreOutOfStockFlag(ignore: Boolean) {
        adapter.ignoreOutOfStockFlag(ignore)
    }

    fun setSwatchClickedListener(listener: SwatchClickedListener) {
        this.clickedListener = listener
    }

    interface SwatchClickedListener {
        fun swatchSelected(swatch: SizeSwatch)
    }
}

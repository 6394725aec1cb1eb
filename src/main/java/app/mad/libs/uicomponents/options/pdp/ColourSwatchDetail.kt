/*
 * Inflates a titled horizontal row of colour swatches whose list lives in a
 * ColourSwatchDetailAdapter and passes taps outward. A tap travels from the adapter's listener
 * into this view, which first shows the colour name in its label and then calls the client
 * listener if one is set. Callers push swatches, in-stock ids and the out-of-stock override
 * through the update methods, which only delegate to the adapter.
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
import app.mad.libs.uicomponents.options.ColourSwatch
import app.mad.libs.uicomponents.util.bindView

class ColourSwatchDetail(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface SwatchClickedListener {
        fun swatchSelected(swatch: ColourSwatch)
    }

    val title: String = context.resources.getString(R.string.colour_swatch_title)
    val adapter: ColourSwatchDetailAdapter = ColourSwatchDetailAdapter()

    //views
    private val recycler: RecyclerView by bindView(R.id.swatch_recycler_pdp)
    private val selectedSwatchName: TextView by bindView(R.id.selected_swatch_textview)
    private val swatchTitle: TextView by bindView(R.id.swatch_title)

    //client
    private var clickedListener: SwatchClickedListener? = null

    private fun bindViews() {
        swatchTitle.text = title
        recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter.setSwatchClickedListener(object : ColourSwatchDetailAdapter.SwatchClickedListener {
            override fun swatchSelected(swatch: ColourSwatch) {
                selectedSwatchName.text = swatch.colourName
                clickedListener?.swatchSelected(swatch)
            }

        })
        recycler.adapter = adapter
    }

    /**
     * Inflation has to come before bindViews, since the bindView delegates look up child ids
     * inside the inflated layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.pdp_swatch_container, this, true)
        bindViews()
    }

    fun updateWithSwatches(swatches: List<ColourSwatch>) {
        // An empty list hides the whole row, title included.
        visibility = if (swatches.isEmpty()) View.GONE else View.VISIBLE
        adapter.updateSwatches(swatches)
    }

    fun updateInStockColourIds(ids: List<Int>) {
        adapter.updateInStockSwatches(ids)
    }

    fun ignoreOutOfStockFlag(ignore: Boolean) {
        adapter.ignoreOutOfStockFlag(ignore)
    }

    /**
     * The adapter ignores this once any swatch is selected, yet the label is still set from the
     * index; an out-of-range index gives a null name.
     */
    fun externallySelectIndex(index: Int) {
        adapter.selectFirstSwatch(index)
        selectedSwatchName.text = adapter.swatchForIndex(index)?.colourName
    }

    fun setSwatchClickedListener(listener: SwatchClickedListener) {
        clickedListener = listener
    }
}

/*
 * Renders product sizes as tappable swatches and tracks one selected swatch, a set of in-stock ids
 * and an override that shows every size as available. updateSwatches replaces the list, keeps or
 * picks the selection and chooses between circle and rectangle shapes. updateInStockSwatches and
 * ignoreOutOfStockFlag change only how swatches look. Binding works out each item's availability
 * and active state and hands them to the view holder, which applies shape, then availability, then
 * active styling. Taps go through selectSwatch, which redraws the old and new items before telling
 * the listener.
 */
package app.mad.libs.uicomponents.options.pdp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.options.SizeSwatch
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.util.dpToPx
import app.mad.libs.uicomponents.util.getColorResource

import kotlin.properties.Delegates

class SizeSwatchDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoUpdatableAdapter {
    private var selectedSwatch: SizeSwatch? = null
    private var clickedListener: SwatchClickedListener? = null
    private var isCircle = false
    private val inStockIds = mutableListOf<String>()
    private var ignoreOutOfStockFlag = false
    /**
     * Assigning a new list hands the old and new lists to autoNotify, which treats items with the
     * same id as the same entry.
     */
    private var allSwatches: List<SizeSwatch> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(old, new) { o, n -> o.id == n.id }
    }

    override fun getItemCount(): Int {
        return allSwatches.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val swatchView = LayoutInflater.from(parent.context).inflate(R.layout.pdp_swatch_item_size, parent, false)
        return ProductSizeViewHolder(swatchView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductSizeViewHolder) {
            val swatch = allSwatches[position]
            // The listener is set on every bind so that the captured swatch matches the item this
            // recycled view now shows.
            holder.itemView.setOnClickListener { selectSwatch(swatch) }
            // A swatch is drawn available when its id is in stock or the override is on. It is
            // drawn active when it equals the current selection.
            holder.update(allSwatches[position], isCircle, inStockIds.contains(swatch.id) || ignoreOutOfStockFlag, selectedSwatch == swatch)
        }
    }

    /**
     * Both the previous and the new positions are redrawn, so the old swatch loses its active
     * styling and the new one gains it. The listener is told only after that.
     */
    private fun selectSwatch(swatch: SizeSwatch) {
        val oldSelection = selectedSwatch
        selectedSwatch = swatch
        if (oldSelection != null) {
            notifyItemChanged(allSwatches.indexOf(oldSelection))
        }
        notifyItemChanged(allSwatches.indexOf(swatch))
        clickedListener?.swatchSelected(swatch)
    }

    fun updateSwatches(swatches: List<SizeSwatch>) {
        // The selection survives a refresh only if the new list holds a swatch equal to the old
        // one. Otherwise the first swatch flagged isSelected wins, falling back to index 0, and
        // the listener is told of that choice. An empty list leaves the selection as it was.
        val newSelPreservedSwatch = swatches.firstOrNull { it == selectedSwatch }

        if (selectedSwatch == null || newSelPreservedSwatch == null) {
            if (swatches.isNotEmpty()) {
                var activePosition = swatches.indexOfFirst { it.isSelected }
                if (activePosition == -1) {
                    activePosition = 0
                } // Default selected swatch
                selectedSwatch = swatches[activePosition]
                clickedListener?.swatchSelected(swatches[activePosition])
                notifyItemChanged(activePosition)
            }
        } else {
            selectedSwatch = newSelPreservedSwatch
        }

        // Circles are used only when no name is longer than two characters. S, M, XL gives
        // circles, while adding XXL switches every swatch to rectangles. An empty list counts as
        // circle.
        isCircle = !swatches.any { it.sizeName.length > 2 }
        allSwatches = swatches
        // Every id in the new list is added to the in-stock set, so new swatches show as available
        // until updateInStockSwatches replaces the set.
        for (swatch in allSwatches) {
            inStockIds.add(swatch.id)
        }
    }

    /**
     * Returns null instead of throwing for an index outside the current list.
     */
    fun getSwatchAtIndex(index: Int): SizeSwatch? {
        return if (index < 0 || index >= allSwatches.size) {
            null
        } else {
            allSwatches[index]
        }
    }

    fun updateInStockSwatches(idList: List<String>) {
        // The two differences give the ids whose state flips. With in-stock [a, b] and new list
        // [b, c], a was removed and c added, so only those two positions are redrawn.
        val removedIds = inStockIds - idList
        val addedIds = idList - inStockIds
        inStockIds.clear()
        inStockIds.addAll(idList)

        val allIds = allSwatches.map(SizeSwatch::id)
        val changedIds = removedIds + addedIds
        changedIds.forEach {
            notifyItemChanged(allIds.indexOf(it))
        }
    }

    /**
     * While set, every swatch is drawn available whatever its stock. All items are rebound because
     * any of them may change.
     */
    fun ignoreOutOfStockFlag(ignore: Boolean) {
        ignoreOutOfStockFlag = ignore
        notifyDataSetChanged()
    }

    fun setSwatchClickedListener(listener: SwatchClickedListener) {
        this.clickedListener = listener
    }

    interface SwatchClickedListener {
        fun swatchSelected(swatch: SizeSwatch)
    }

    private class ProductSizeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val sizeText by bindView<TextView>(R.id.swatch_size_text)
        private val swatchBackground by bindView<FrameLayout>(R.id.swatch_size_background)
        private var isCircle = false
        private var isAvailable = true


        /**
         * Order matters. setInitialBackground sets the shape padding, and setAvailable stores
         * availability and clears the foreground for available swatches. setActive then reads both
         * stored flags and only ever sets a foreground, never clears one.
         */
        fun update(swatch: SizeSwatch, isCircle: Boolean, isAvailable: Boolean, isActive: Boolean) {
            sizeText.text = swatch.sizeName
            this.isCircle = isCircle
            setInitialBackground()
            setAvailable(isAvailable)
            setActive(isActive)
        }

        private fun setAvailable(available: Boolean) {
            this.isAvailable = available
            if (available) {
                sizeText.setTextColor(sizeText.context.getColorResource(R.color.black))
                val background = if (isCircle) {
                    R.drawable.circle_white
                } else {
                    R.drawable.rectangle_white
                }
                swatchBackground.background = ResourcesCompat.getDrawable(swatchBackground.context.resources, background, null)
                swatchBackground.foreground = null
            } else {
                sizeText.setTextColor(sizeText.context.getColorResource(R.color.medium_dark_grey))
                val unAvailableBackground = if (isCircle) {
                    R.drawable.circle_gray
                } else {
                    R.drawable.rectangle_gray
                }
                val unAvailableForeground = if (isCircle) {
                    R.drawable.circle_gray_lineout
                } else {
                    R.drawable.rectangle_gray_lineout
                }
                swatchBackground.background = ResourcesCompat.getDrawable(swatchBackground.context.resources, unAvailableBackground, null)
                swatchBackground.foreground = ResourcesCompat.getDrawable(swatchBackground.context.resources, unAvailableForeground, null)

            }
        }

        /**
         * Active available swatches get a black fill with white text. Active unavailable ones get
         * a grey fill, grey text and a black line-out. Inactive swatches get a white fill and
         * black text when available, and a grey fill, grey text and grey line-out when not. The
         * shape follows isCircle.
         */
        fun setActive(active: Boolean) {
            var backgroundRes = R.drawable.circle_black
            val unavailableBackgroundRes = R.drawable.circle_gray
            val unavailableBackgroundRes2 = R.drawable.circle_gray
            val unavailableForegroundRes = R.drawable.circle_gray_lineout
            val selectedUnavailableForegroundRes = R.drawable.circle_black_lineout

            val tiltedActiveBackgroundRes = R.drawable.rectangle_black
            val tiltedAvailableUnselectedBackgroundRes = R.drawable.rectangle_white
            val tiltedUnavailableUnselectedBackgroundRes = R.drawable.rectangle_gray
            val tiltedUnavailableUnselectedForegroundRes = R.drawable.rectangle_gray_lineout
            val tiltedUnavailableSelectedForegroundRes = R.drawable.rectangle_black_lineout

            var textColorRes = R.color.white
            var foreground: Int? = null
            if (active) {
                if (!isAvailable) {
                    textColorRes = R.color.medium_dark_grey
                    if (isCircle) {
                        backgroundRes = unavailableBackgroundRes
                        foreground = selectedUnavailableForegroundRes
                    } else {
                        backgroundRes = tiltedUnavailableUnselectedBackgroundRes
                        foreground = tiltedUnavailableSelectedForegroundRes
                    }
                } else {
                    if (!isCircle) {
                        backgroundRes = tiltedActiveBackgroundRes
                    }
                }
            } else {
                if (!isAvailable) {
                    textColorRes = R.color.medium_dark_grey
                    if (isCircle) {
                        backgroundRes = unavailableBackgroundRes2
                        foreground = unavailableForegroundRes
                    } else {
                        backgroundRes = tiltedUnavailableUnselectedBackgroundRes
                        foreground = tiltedUnavailableUnselectedForegroundRes
                    }
                } else {
                    textColorRes = R.color.black
                    if (!isCircle) {
                        backgroundRes = tiltedAvailableUnselectedBackgroundRes
                    } else {
                        backgroundRes = R.drawable.circle_white
                    }
                }
            }

            sizeText.setTextColor(sizeText.context.getColorResource(textColorRes))
            swatchBackground.background = ResourcesCompat.getDrawable(swatchBackground.context.resources, backgroundRes, null)
            foreground?.let {
                swatchBackground.foreground = ResourcesCompat.getDrawable(swatchBackground.context.resources, it, null)
            }

        }

        private fun setInitialBackground() {
            // Rectangles, used when any name is longer than two characters, get 16 dp of side
            // padding converted to pixels. Circles get none.
            val horizontalPx = dpToPx(swatchBackground.context, 16)
            val swatchBackgroundRes: Int
            if (isCircle) {
                swatchBackgroundRes = R.drawable.circle_white
                swatchBackground.setPadding(0, 0, 0, 0)
            } else {
                swatchBackgroundRes = R.drawable.rectangle_white
                swatchBackground.setPadding(horizontalPx, 0, horizontalPx, 0)
            }
            swatchBackground.background = ResourcesCompat.getDrawable(swatchBackground.context.resources, swatchBackgroundRes, null)
        }
    }
}

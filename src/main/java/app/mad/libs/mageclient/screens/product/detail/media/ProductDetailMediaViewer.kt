/*
 * Custom view that shows product media in a ViewPager2 with a page indicator and a status label
 * that starts out of view. It injects itself and inflates its layout when constructed, then waits
 * for setAdapter to bind the pager, the indicator and the adapter's callbacks. The pager writes
 * each scrolled position back into the adapter, and setAdapter reads that position to reopen the
 * same page when an adapter is attached again.
 */
package app.mad.libs.mageclient.screens.product.detail.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.screens.product.detail.media.data.ProductDetailMedia
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.pager.PagerIndicator

class ProductDetailMediaViewer : FrameLayout {

    private val productDetailViewPager: ViewPager2 by bindView(R.id.product_detail_view_pager)
    private val productDetailStatusLabel: AppCompatTextView by bindView(R.id.product_detail_status_label)
    private val productDetailPagerIndicator: PagerIndicator by bindView(R.id.product_detail_pager_indicator)

    private var adapter: ProductDetailMediaAdapter? = null

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        // Dependency injection
        DaggerProvider.get(this).inject(this)

        LayoutInflater.from(context).inflate(R.layout.product_detail_image_viewer, this, true)

        // Keeps two pages on each side of the current one alive, so swiping to nearby media reuses
        // them.
        productDetailViewPager.offscreenPageLimit = 2
        productDetailViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                adapter?.currentPosition = position
            }
        })
    }


    private fun showMedia(media: List<ProductDetailMedia>) {
        // Does nothing until setAdapter has supplied an adapter.
        adapter?.updateMedia(media)
    }

    private fun setLabel(label: String) {
        // A blank label leaves the view unchanged, and nothing here hides the label again once it
        // is shown.
        if (label.isNotBlank()) {
            productDetailStatusLabel.visibility = View.VISIBLE
            productDetailStatusLabel.text = label
        }
    }

    fun setAdapter(adapter: ProductDetailMediaAdapter) {
        this.adapter = adapter

        productDetailViewPager.adapter = adapter
        productDetailViewPager.setCurrentItem(adapter.currentPosition, false)
        // The indicator is attached after the pager has its adapter and starting item.
        productDetailPagerIndicator.setViewPager(productDetailViewPager)

        // Recomputes the indicator from the pager whenever the adapter reports that its items
        // changed.
        adapter.onItemsUpdated = {
            productDetailPagerIndicator.update(productDetailViewPager)
        }

        adapter.onLabelUpdated = {
            setLabel(it)
        }
    }
}

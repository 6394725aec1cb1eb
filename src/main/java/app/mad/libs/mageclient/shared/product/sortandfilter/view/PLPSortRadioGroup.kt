/*
 * Specializes the shared radio group widget for product sort options by supplying
 * PLPSortViewHolder's builder as the way each ProductSortItem row is made.
 */
package app.mad.libs.mageclient.shared.product.sortandfilter.view

import android.content.Context
import android.util.AttributeSet

import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductSortItem
import app.mad.libs.uicomponents.checkbox.RadioAdapter
import app.mad.libs.uicomponents.checkbox.RadioGroupBase

/**
 * Each call of getBuilder creates a new PLPSortViewHolder.Builder.
 */
class PLPSortRadioGroup(context: Context, attrs: AttributeSet?) : RadioGroupBase<ProductSortItem>(context, attrs) {

    override fun getBuilder(): RadioAdapter.ViewHolderBuilder<ProductSortItem> = PLPSortViewHolder.Builder()
}

/*
 * A radio group for order sort and filter options that gives RadioGroupBase the builder for
 * MyOrdersSortFilterViewHolder rows.
 */
package app.mad.libs.mageclient.screens.account.myorders

import android.content.Context
import android.util.AttributeSet
import app.mad.libs.uicomponents.checkbox.RadioAdapter
import app.mad.libs.uicomponents.checkbox.RadioGroupBase

/**
 * Android uses the (Context, AttributeSet?) constructor when it inflates this view from XML.
 */
class MyOrdersSortFilterRadioGroup(context: Context, attrs: AttributeSet?) : RadioGroupBase<MyOrdersSortFilterRadioItem>(context, attrs) {
    override fun getBuilder(): RadioAdapter.ViewHolderBuilder<MyOrdersSortFilterRadioItem> {
        return MyOrdersSortFilterViewHolder.Builder()
    }

}

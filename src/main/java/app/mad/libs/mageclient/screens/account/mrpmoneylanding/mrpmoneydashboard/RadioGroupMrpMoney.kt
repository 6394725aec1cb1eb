/*
 * Radio group for filter options that plugs the filter-specific row holder into the shared group
 * base. Its Builder supplies the holder, so every option row is built by
 * RadioButtonMrpMoneyViewHolder.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard

import android.content.Context
import android.util.AttributeSet

import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.filters.BaseFilterType
import app.mad.libs.uicomponents.checkbox.RadioAdapter
import app.mad.libs.uicomponents.checkbox.RadioGroupBase

class RadioGroupMrpMoney<T : BaseFilterType>(
        context: Context, attrs: AttributeSet?
) : RadioGroupBase<T>(context, attrs) {

    override fun getBuilder(): RadioAdapter.ViewHolderBuilder<T> {
        return RadioButtonMrpMoneyViewHolder.Builder<T>()
    }
}

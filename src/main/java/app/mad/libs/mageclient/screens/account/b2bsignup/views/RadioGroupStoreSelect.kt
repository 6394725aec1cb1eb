/*
 * Radio group for StoreData items that supplies RadioButtonStoreSelectViewHolder.Builder to
 * RadioGroupBase, so each store renders with name, address and distance.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.views

import android.content.Context
import android.util.AttributeSet
import app.mad.libs.uicomponents.checkbox.RadioAdapter
import app.mad.libs.uicomponents.checkbox.RadioGroupBase
import app.mad.libs.uicomponents.map.data.StoreData

class RadioGroupStoreSelect(context: Context, attrs: AttributeSet?) : RadioGroupBase<StoreData>(context, attrs) {

    override fun getBuilder(): RadioAdapter.ViewHolderBuilder<StoreData> = RadioButtonStoreSelectViewHolder.Builder()

}

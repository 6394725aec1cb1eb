/*
 * Header row for a bag or wishlist list. It picks one of three modes from a layout attribute, uses
 * that mode to choose its action icon, and switches between a normal layout and an edit layout.
 * The host subscribes to the click streams for edit, done, delete and action, and registers a
 * select-all listener. It then calls setIsEditMode to swap which controls are shown, and the
 * single-button setters can adjust buttons one by one afterwards. The mode is read only in init,
 * so it comes from XML attributes and cannot change later.
 */
package app.mad.libs.mageclient.shared.bag

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.checkbox.StandardCheckbox
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import za.callelix.mrp.util.setVisibilityFromBoolean
import android.view.View

/**
 * This view represents the header view in a Product bag or Wishlist
 */
class BagItemEditOrHeaderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val itemsLabel: TextView by bindView(R.id.bag_header_items_label)
    private val editButton: StandardButton by bindView(R.id.bag_header_edit_button)
    private val selectAllCheckbox: StandardCheckbox by bindView(R.id.bag_header_select_all_checkbox)
    private val actionButton: AppCompatImageView by bindView(R.id.bag_header_action_button)
    private val deleteButton: AppCompatImageView by bindView(R.id.bag_header_delete_button)
    private val doneButton: StandardButton by bindView(R.id.bag_header_done_button)
    private val divider1: View by bindView(R.id.bag_header_divider_1)
    /**
     * Fixed at construction. B2B hides both the edit and done buttons in either mode.
     */
    private val type: Type

    init {
        // Inflates with attachToRoot true, so the children become part of this FrameLayout and the
        // bound views below can find their ids.
        LayoutInflater.from(context).inflate(R.layout.bag_edit_or_header_view, this, true)

        // read attrs
        val a = context.obtainStyledAttributes(attrs, R.styleable.EditOrHeaderView, 0, 0)

        // set type
        val attrType = a.getInteger(0, 0)

        // Index 0 of the EditOrHeaderView styleable gives the mode. A missing attribute reads as
        // 0, and any value outside 0–2 falls back to CART, so 5 gives CART.
        type = when(attrType) {
            0 -> Type.CART
            1 -> Type.WISHLIST
            2 -> Type.B2B
            else -> Type.CART
        }

        // update view based on type
        val  actionButtonImage = when (type) {
            // Only CART gets the send-to-wishlist heart. WISHLIST and B2B share the cart icon.
            Type.CART -> ContextCompat.getDrawable(context, R.drawable.product_bag_send_to_wishlist_heart)
            Type.WISHLIST -> ContextCompat.getDrawable(context, R.drawable.wishlist_cart_icon)
            Type.B2B -> ContextCompat.getDrawable(context, R.drawable.wishlist_cart_icon)
        }
        actionButton.setImageDrawable(actionButtonImage)
    }


    /**
     * Each subscription to an RxBinding clicks() stream sets the view's click listener, so a later
     * subscriber to the same button replaces an earlier one.
     */
    fun editPressed(): Observable<Unit> = editButton.clicks()
    fun donePressed(): Observable<Unit> = doneButton.clicks()
    fun deletePressed(): Observable<Unit> = deleteButton.clicks()
    /**
     * false uses GONE rather than INVISIBLE, so the layout gives the button's space to its
     * neighbours.
     */
    fun setDeleteButtonVisible (visibility : Boolean) {
        if (visibility)
            deleteButton.visibility = VISIBLE
        else
            deleteButton.visibility = GONE
    }

    fun setEditButtonVisible (visibility : Boolean) {
        if (visibility)
            editButton.visibility = VISIBLE
        else
            editButton.visibility = GONE
    }

    fun setDoneButtonVisible (visibility : Boolean) {
        if (visibility)
            doneButton.visibility = VISIBLE
        else
            doneButton.visibility = GONE
    }

    fun actionPressed(): Observable<Unit> = actionButton.clicks()
    fun setSelectAllCheckboxListener(listener: (Boolean)->Unit) = selectAllCheckbox.setSelectionListener { listener(it) }
    /**
     * Example: WISHLIST with isEdit true shows done, select-all, delete and action, and hides edit
     * and the label. With isEdit false it shows edit and the label and hides the rest. For B2B,
     * edit and done stay hidden in both cases. The label's call passes View.INVISIBLE instead of
     * the helper's default.
     */
    fun setIsEditMode(isEdit: Boolean) {

        editButton.setVisibilityFromBoolean(!isEdit && type != Type.B2B)
        itemsLabel.setVisibilityFromBoolean(!isEdit, View.INVISIBLE)
        doneButton.setVisibilityFromBoolean(isEdit && type != Type.B2B)
        selectAllCheckbox.setVisibilityFromBoolean(isEdit)
        deleteButton.setVisibilityFromBoolean(isEdit)

        // The action button appears only in edit mode, whatever the type.
        actionButton.setVisibilityFromBoolean(isEdit)

    }

    fun setAllSelectedExternal(isSelected: Boolean) = selectAllCheckbox.setSelectStatus(isSelected, false)

    /**
     * The constants match attribute values 0, 1 and 2 through the when in init.
     */
    private enum class Type {
        CART,
        WISHLIST,
        B2B
    }
}

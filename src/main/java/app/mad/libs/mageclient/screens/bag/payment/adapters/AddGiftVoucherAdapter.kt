/*
 * Drives a collapsible gift-voucher block in a payment list. It is a heading row that, when
 * tapped, either expands to show two text inputs and two buttons or, during guest checkout, only
 * emits on a subject. dataList holds the rows currently shown, taken from baseData. viewType maps
 * each row model to a view type, viewHolderForType inflates the matching layout, and
 * bindViewHolder wires the listeners. Text typed into either input is mirrored into inputForm, and
 * that map is handed, with the button type, to the callback registered through setOnButtonClicked.
 */
package app.mad.libs.mageclient.screens.bag.payment.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.input.StandardInputField
import app.mad.libs.uicomponents.layout.GenericDivider
import io.reactivex.subjects.BehaviorSubject

class AddGiftVoucherAdapter(recyclerAdapter: CompositeRecyclerAdapter) : CompositeAdapter(recyclerAdapter) {

    /**
     * Starts at false, so a new subscriber first receives false. After that it receives true once
     * for each heading tap made during guest checkout.
     */
    private val isHeaderClicked: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * True exactly when dataList holds all five rows of baseData, false when it holds only the
     * heading; only toggleVisibility changes it.
     */
    private var isOpen = false
    /**
     * The order here is the row order on screen: 0 heading, 1 voucher input, 2 reference input, 3
     * apply button, 4 balance button.
     */
    private val baseData = listOf(
        VoucherHeadingViewType,
        InputType.VoucherInput,
        InputType.ReferenceInput,
        ButtonType.ApplyVoucher,
        ButtonType.ViewVoucherBalance
    )

    /**
     * Starts collapsed with just the heading; toMutableList copies the sublist, so clearing and
     * refilling dataList never alters baseData.
     */
    private val dataList = baseData.subList(0, 1).toMutableList()
    /**
     * While null, the balance button shows its default label instead of an amount.
     */
    private var balance: String? = null
    private var buttonClickedListener: ButtonClickListener? = null
    /**
     * A key is absent until its field is typed into or cleared; binds read it with orEmpty, so an
     * absent key shows as an empty field.
     */
    internal var inputForm: MutableMap<InputType, String> = mutableMapOf()

    /**
     * Rebinds every row so the balance button picks up the new label; when collapsed the balance
     * row is not in dataList, and the value appears on the next expand.
     */
    fun setVoucherBalance(balance: String?) {
        this.balance = balance
        notifyDataSetChanged()
    }

    fun isHeaderClicked(): BehaviorSubject<Boolean> {
        return this.isHeaderClicked
    }

    override fun dataList() = dataList

    override fun getViewTypes() = listOf(
        VoucherHeadingViewType,
        VoucherRefTextViewType,
        VoucherNumberTextViewType,
        VoucherButtonViewType
    )

    /**
     * Both input rows share one layout but get separate view types, so a holder built with the
     * voucher hint is never rebound as the reference row; any model outside baseData throws.
     */
    override fun viewType(position: Int): ViewType {
        return with(dataList()[position]) {
            when (this) {
                is VoucherHeadingViewType -> VoucherHeadingViewType
                is InputType.VoucherInput -> VoucherNumberTextViewType
                is InputType.ReferenceInput -> VoucherRefTextViewType
                is ButtonType -> VoucherButtonViewType
                else -> throw Exception()
            }
        }
    }

    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder {
        return when (viewType) {
            is VoucherHeadingViewType -> VoucherHeadingViewHolder(
                inflateLayout(
                    parent,
                    R.layout.bag_payment_item_header
                )
            )
            is VoucherNumberTextViewType -> VoucherNumberViewHolder(
                inflateLayout(
                    parent,
                    R.layout.bag_payment_item_input
                )
            )
            is VoucherRefTextViewType -> ReferenceViewHolder(
                inflateLayout(
                    parent,
                    R.layout.bag_payment_item_input
                )
            )
            is VoucherButtonViewType -> VoucherButtonViewHolder(
                inflateLayout(
                    parent,
                    R.layout.bag_payment_item_button
                )
            )
            else -> throw Exception()
        }
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val model = dataList()[position]
        when (viewHolder) {
            is VoucherHeadingViewHolder -> {
                // Set on every bind, replacing the previous listener on that view.
                viewHolder.itemView.setOnClickListener {
                    // Guests don't expand the section; the click is reported instead
                    if (ClientSideCheckoutState.isGuestCheckoutFlow()) {
                        isHeaderClicked.onNext(true)
                    } else {
                        toggleVisibility()
                        // Runs after toggleVisibility so the chevron, sub-header and divider match
                        // the new isOpen value.
                        viewHolder.showSubHeader(isOpen)
                    }
                }
            }
            is VoucherInputTextViewHolder -> {
                // The voucher field comes first, so it shows top padding and its keyboard action
                // moves to the next field.
                if (model is InputType.VoucherInput) {
                    viewHolder.showTopPadding()
                    viewHolder.inputField.setActionToNext()
                    // Restores the saved text so a rebind, such as after clearVoucherInputFields,
                    // shows what inputForm holds.
                    viewHolder.setText(inputForm[InputType.VoucherInput].orEmpty())
                    updateInputMapOnTextChanged(viewHolder, InputType.VoucherInput)
                } else if (model is InputType.ReferenceInput) {
                    viewHolder.showBottomPadding()
                    // Pressing done on the reference field fires the same callback as the apply
                    // button.
                    viewHolder.inputField.setOnDoneClicked {
                        buttonClickedListener?.clicked(ButtonType.ApplyVoucher)
                    }
                    viewHolder.setText(inputForm[InputType.ReferenceInput].orEmpty())
                    updateInputMapOnTextChanged(viewHolder, InputType.ReferenceInput)
                }
            }
            is VoucherButtonViewHolder -> {
                if (model is ButtonType.ApplyVoucher) {
                    viewHolder.setText("APPLY VOUCHER")
                    viewHolder.hideDivider()
                    viewHolder.button.setOnClickListener {
                        buttonClickedListener?.clicked(ButtonType.ApplyVoucher)
                    }
                } else if (model is ButtonType.ViewVoucherBalance) {
                    // With balance "50.00" the label reads "Available Balance: 50.00"; with null
                    // it falls back to the fixed text.
                    balance?.let { viewHolder.setText("Available Balance: $it") }
                        ?: viewHolder.setText("VIEW VOUCHER BALANCE")
                    viewHolder.showDivider()
                    viewHolder.button.setOnClickListener {
                        buttonClickedListener?.clicked(ButtonType.ViewVoucherBalance)
                    }
                }
            }
        }
    }

    /**
     * Only one listener is kept, and a later call replaces it; clicks before any call are dropped
     * by the safe call on buttonClickedListener. The callback receives the adapter's own inputForm
     * map, not a snapshot.
     */
    fun setOnButtonClicked(function: (ButtonType, inputForm: MutableMap<InputType, String>) -> Unit) {
        buttonClickedListener = object : ButtonClickListener {
            override fun clicked(buttonType: ButtonType) {
                function.invoke(buttonType, inputForm)
            }
        }
    }

    // Collapsed shows only the heading, expanded shows every row
    private fun toggleVisibility() {
        // Collapsing cuts dataList back to the heading and expanding restores all five rows; each
        // branch then redraws the whole list.
        if (isOpen) {
            isOpen = false
            dataList.clear()
            dataList.addAll(baseData.subList(0, 1))
            notifyDataSetChanged()
        } else {
            isOpen = true
            dataList.clear()
            dataList.addAll(baseData)
            notifyDataSetChanged()
        }
    }

    /**
     * Each change stores the field's full current text under inputType, so inputForm always holds
     * the latest value per field.
     */
    private fun updateInputMapOnTextChanged(viewHolder: VoucherInputTextViewHolder, inputType: InputType) {
        viewHolder.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                //noops
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //noops
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                inputForm[inputType] = s.toString()
            }
        })
    }

    /**
     * Only input rows present in dataList are reset. When expanded, indices 1 and 2 are blanked
     * and rebound; when collapsed no input rows exist, so inputForm is left as it was.
     */
    fun clearVoucherInputFields() {
        dataList.forEachIndexed { index, inputType ->
            if (inputType is InputType) {
                inputForm[inputType] = ""
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Lets the done action and both buttons go through one path that attaches inputForm.
     */
    interface ButtonClickListener {
        fun clicked(buttonType: ButtonType)
    }

    object VoucherHeadingViewType : ViewType()

    class VoucherHeadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val chevronImage by bindView<AppCompatImageView>(R.id.chevron_image)
        private val bottomDivider by bindView<GenericDivider>(R.id.bottom_divider)
        private val giftVoucherHeader by bindView<AppCompatTextView>(R.id.gift_voucher_header)
        private val giftVoucherSubHeader by bindView<AppCompatTextView>(R.id.gift_voucher_sub_header)

        /**
         * shown = true makes the sub-header visible, hides the divider and uses chevron_down;
         * false reverses all three and uses chevron_up.
         */
        fun showSubHeader(shown: Boolean = true) {
            giftVoucherSubHeader.visibility = if (shown) View.VISIBLE else View.GONE
            bottomDivider.visibility = if (shown) View.GONE else View.VISIBLE
            chevronImage.setImageResource(
                if (!shown) {
                    R.drawable.chevron_up
                } else R.drawable.chevron_down
            )
        }

        companion object {
            /**
             * Same layout id that viewHolderForType inflates for the heading.
             */
            val Layout = R.layout.bag_payment_item_header
        }
    }

    object VoucherNumberTextViewType : ViewType()

    class VoucherNumberViewHolder(itemView: View) : VoucherInputTextViewHolder(itemView) {

        override val hint: String
            get() = "Voucher Number"
    }

    object VoucherRefTextViewType : ViewType()

    class ReferenceViewHolder(itemView: View) : VoucherInputTextViewHolder(itemView) {
        override val hint: String
            get() = "Reference Number"
    }

    /**
     * Shared holder for both input rows; subclasses only supply the hint.
     */
    abstract class VoucherInputTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val inputField by bindView<StandardInputField>(R.id.input_field)
        private val topPadding by bindView<FrameLayout>(R.id.top_padding)
        private val bottomPadding by bindView<FrameLayout>(R.id.bottom_padding)

        abstract val hint: String

        fun setText(text: String) {
            inputField.setText(text)
        }

        /**
         * Runs during base-class construction, which works because each subclass hint is a getter
         * returning a constant rather than a field set later.
         */
        init {
            setHint(hint)
        }

        fun setHint(hint: String) {
            inputField.setHint(hint)
        }

        /**
         * Top padding and bottom padding are exclusive: one becomes visible and the other gone.
         */
        fun showTopPadding() {
            topPadding.visibility = View.VISIBLE
            bottomPadding.visibility = View.GONE
        }

        fun showBottomPadding() {
            topPadding.visibility = View.GONE
            bottomPadding.visibility = View.VISIBLE
        }

        companion object {
            val Layout = R.layout.bag_payment_item_input
        }
    }

    object VoucherButtonViewType : ViewType()

    class VoucherButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val button: StandardButton by bindView(R.id.button)
        private val divider: GenericDivider by bindView(R.id.divider)

        fun showDivider() {
            divider.visibility = View.VISIBLE
        }

        fun hideDivider() {
            divider.visibility = View.GONE
        }

        companion object {
            val Layout = R.layout.bag_payment_item_button
        }

        fun setText(text: String) {
            button.setText(text)
        }
    }

    /**
     * Doubles as the row model for the inputs and as the key type of inputForm.
     */
    sealed class InputType {
        object VoucherInput : InputType()
        object ReferenceInput : InputType()
    }

    /**
     * Doubles as the row model for the buttons and as the value passed to the click callback.
     */
    sealed class ButtonType {
        object ApplyVoucher : ButtonType()
        object ViewVoucherBalance : ButtonType()
    }
}

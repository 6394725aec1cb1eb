/*
 * Renders the bag's coupon section as a single row whose layout and look follow the current
 * CouponState. Callers assign state, the setter triggers a rebind, viewType picks the holder kind,
 * and bindViewHolder wires that holder's listeners. Typed text survives rebinds through savedText,
 * which a text watcher keeps current. A submitted code goes out through the listener given to
 * setOnButtonClicked, and removing an applied coupon is emitted on the couponRemoved stream.
 */
package app.mad.libs.mageclient.screens.bag.components.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.input.StandardInputField
import app.mad.libs.uicomponents.util.hideKeyboard
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CouponAdapter(recyclerAdapter: CompositeRecyclerAdapter) : CompositeAdapter(recyclerAdapter) {

    /**
     * Holds the last text typed into the input and is restored on each bind, so a rebind after a
     * state change keeps what the user typed.
     */
    private var savedText: String = ""
    /**
     * Stays null until setOnButtonClicked runs, and until then the safe calls make submit taps and
     * Done do nothing.
     */
    private var buttonClickedListener: ButtonClickListener? = null
    /**
     * A PublishSubject delivers only to current subscribers, so a removal tap before anyone
     * subscribes to couponRemoved() is not seen.
     */
    private val couponRemoved = PublishSubject.create<Unit>()

    // Re-renders only on a state change, or when a new error message replaces the old one.
    var state: CouponState = CouponState.Add
        set(value) {
            // Applied and Error are plain classes, so != compares instances: any fresh Applied or
            // Error passes the first check, while assigning Add or None again is skipped.
            if (value != field || (value is CouponState.Error && field is CouponState.Error && value.error != (field as CouponState.Error).error)) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun dataList(): List<Any> {
       // A single placeholder item keeps the section at exactly one row. What that row shows comes
       // from state, not from this list.
       return mutableListOf(0)
    }

    override fun getViewTypes(): List<ViewType> {
        return listOf(CouponInputViewType, CouponInfoViewType, NoCouponViewType)
    }

    override fun viewType(position: Int): ViewType {
        // Error reuses the input view so the user can correct the code, and None maps to a hidden
        // row.
        return when (state) {
            is CouponState.Add -> CouponInputViewType
            is CouponState.Applied -> CouponInfoViewType
            is CouponState.Error -> CouponInputViewType
            is CouponState.None -> NoCouponViewType
        }
    }

    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder {
        // All three types inflate the same layout. They differ only in the holder class and, for
        // NoCouponViewType, in being hidden.
        return when (viewType) {
            is CouponInputViewType -> CouponInputViewHolder(inflateLayout(parent, R.layout.bag_payment_coupon_input))
            is CouponInfoViewType -> CouponInfoViewHolder(inflateLayout(parent, R.layout.bag_payment_coupon_input))
            is NoCouponViewType -> {
                val view = inflateLayout(parent, R.layout.bag_payment_coupon_input)
                // With GONE the row stays in the list but takes no space. Binding it does nothing
                // while state is None.
                view.visibility = View.GONE
                CouponInfoViewHolder(view)
            }

            else -> throw Exception()
        }
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is CouponInputViewHolder) {
            // setState resets the shared widgets first, so a reused holder does not keep the tick
            // or frozen look from an earlier state.
            viewHolder.setState(state)
            viewHolder.inputField.setText(savedText)
            // The whole row acts as the submit button. Blank input shows an inline error instead
            // of calling the listener; for example, a code of only spaces fails isNotBlank.
            viewHolder.itemView.setOnClickListener {
                hideKeyboard(viewHolder.itemView)
                if (viewHolder.inputField.getText().isNotBlank()) {
                    buttonClickedListener?.clicked(viewHolder.couponText)
                } else {
                    viewHolder.inputField.error("Coupon Code can not be empty")
                }
            }
            // The keyboard Done action calls the listener without the blank check that the row
            // click applies.
            viewHolder.inputField.setOnDoneClicked {
                buttonClickedListener?.clicked(viewHolder.couponText)
            }
            updateInputMapOnTextChanged(viewHolder)
        } else if (viewHolder is CouponInfoViewHolder) {
            // Binding state to a val lets the smart cast expose value. Other states leave the info
            // row untouched.
            when (val couponState = state) {
                is CouponState.Applied -> {
                    viewHolder.setupWithCoupon(couponState.value, (state as CouponState.Applied).code)
                    // Minus emits one Unit on couponRemoved and leaves state unchanged, so the row
                    // changes only when a subscriber assigns a new state.
                    viewHolder.setOnMinusClicked {
                        couponRemoved.onNext(Unit)
                    }
                    viewHolder.setOnCloseClickListener {
                        couponRemoved.onNext(Unit)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Wraps the lambda in a ButtonClickListener. Each call replaces the previous listener, and the
     * listener receives the input text at the moment of the tap.
     */
    fun setOnButtonClicked(function: (String) -> Unit) {
        this.buttonClickedListener = object : ButtonClickListener {
            override fun clicked(couponCode: String) {
                function.invoke(couponCode)
            }
        }
    }

    private fun updateInputMapOnTextChanged(viewHolder: CouponInputViewHolder) {
        viewHolder.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Copies the whole current text, not just the changed range, into savedText.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                savedText = s.toString()
            }

        })
    }

    object CouponInputViewType : ViewType()
    object CouponInfoViewType : ViewType()
    object NoCouponViewType : ViewType()


    /**
     * Holder for the editable coupon input, used for the Add and Error states.
     */
    class CouponInputViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            @JvmField
            val Layout = R.layout.bag_payment_coupon_input
        }

        private val plusButton: FrameLayout by bindView(R.id.plus_button)
        private val plusIcon: AppCompatImageView by bindView(R.id.plus_icon)
        val inputField: StandardInputField by bindView(R.id.input_field)
        val couponText: String
            get() = inputField.getText()

        /**
         * Applied freezes the field, turns it green, and shows a gray button with a tick, while
         * Error shows its message.
         */
        fun setState(state: CouponState) {
            inputField.setFrozen(false)
            plusButton.background = plusButton.context.getDrawable(R.drawable.coupon_plus_button_background)
            plusIcon.setImageDrawable(plusIcon.context.getDrawable(R.drawable.coupon_add_plus_icon))
            when (state) {
                is CouponState.Add -> inputField.resetError()
                is CouponState.Applied -> {
                    inputField.setGreen()
                    inputField.setFrozen(true)
                    plusButton.background = plusButton.context.getDrawable(R.drawable.coupon_plus_button_background_gray)
                    plusIcon.setImageDrawable(plusIcon.context.getDrawable(R.drawable.coupon_add_tick_icon))
                }
                is CouponState.Error -> inputField.error(state.error)
                else -> {}
            }
        }

    }

    /**
     * Holder for the applied-coupon summary, also used hidden for the None state.
     */
    class CouponInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            @JvmField
            val Layout = R.layout.bag_payment_coupon_input
        }

        private val plusButton: FrameLayout by bindView(R.id.plus_button)
        private val plusIcon: AppCompatImageView by bindView(R.id.plus_icon)
        val inputField: StandardInputField by bindView(R.id.input_field)
        /**
         * Applied writes "Coupon: " plus the code into the field, clears the hint and swaps in a
         * minus icon, keeping the default button background.
         */
        fun setState(state: CouponState) {
            inputField.setFrozen(false)
            plusButton.background = plusButton.context.getDrawable(R.drawable.coupon_plus_button_background)
            plusIcon.setImageDrawable(plusIcon.context.getDrawable(R.drawable.coupon_add_plus_icon))
            when (state) {
                is CouponState.Add -> inputField.resetError()
                is CouponState.Applied -> {
                    inputField.setGreen()
                    inputField.setFrozen(true)
                    inputField.setText("Coupon: " + state.code)
                    inputField.setHint("")
                    plusIcon.setImageDrawable(plusIcon.context.getDrawable(R.drawable.quantity_minus))
                }
                is CouponState.Error -> inputField.error(state.error)
                else -> {}
            }
        }

        fun setupWithCoupon(couponAmount: Float, couponLabel: String) {
            setState(CouponState.Applied(couponAmount, couponLabel))
        }

        fun hide() {
            itemView.visibility = View.GONE
        }

        fun setOnCloseClickListener(onCloseClick: () -> Unit) {

        }

        /**
         * In this holder the plus button serves as the remove control.
         */
        fun setOnMinusClicked(function: () -> Unit) {
            plusButton.setOnClickListener {
                function.invoke()
            }
        }
    }

    interface ButtonClickListener {
        fun clicked(couponCode: String)
    }

    /**
     * Exposed as an Observable so callers can subscribe but cannot emit.
     */
    fun couponRemoved(): Observable<Unit> = couponRemoved
}

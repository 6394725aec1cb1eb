/*
 * Builds the checkout list of payment methods and feeds it to a radio-button base adapter.
 * updateWithPaymentOptions sorts the supported payments into headed sections with dividers between
 * them, finds the row that matches the default selection, and passes the rows and that index to
 * update. The base adapter asks viewType for each position. viewHolderForType then creates the
 * matching holder and bindViewHolder fills it. Payment rows get their selection handling from the
 * base class, while a link row only forwards taps to a subject that callers observe through
 * linkMRPMoneyPresses.
 */
package app.mad.libs.mageclient.screens.bag.payment.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.checkout.payment.SupportedPaymentType
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.adapters.RadioButtonCompositeAdapter
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet
import app.mad.libs.mageclient.screens.bag.payment.model.SupportedPayment
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.util.getColorResource

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Keeps no list of its own: rows are stored by the base adapter and read back through dataList(),
 * so every position lookup here indexes that list.
 */
class PaymentOptionAdapter(recyclerAdapter: CompositeRecyclerAdapter) :
        RadioButtonCompositeAdapter<PaymentOptionListing>(recyclerAdapter, false, true) {

    /**
     * Each object is a singleton key. viewType returns one per row and viewHolderForType maps it
     * back to a holder, so a new row kind has to be added to both and to getViewTypes.
     */
    object HeaderViewType : ViewType()
    object LinkMRPMoneyViewType : ViewType()
    object PaymentOptionViewType : ViewType()
    object DividerViewType : ViewType()

    private var mrpMoneyDetailsShown = false
    /**
     * Emits once per tap on a link row. A PublishSubject replays nothing, so observers only see
     * taps made after they subscribe.
     */
    private val linkMRPMoneyPressed: PublishSubject<Unit>

    init {
        linkMRPMoneyPressed = PublishSubject.create<Unit>()
    }

    /**
     * Rebuilds the whole row list on every call rather than patching it. Any previous rows are
     * replaced when update is called at the end.
     */
    fun updateWithPaymentOptions(optionSet: CheckoutOptionSet<SupportedPayment>) {
        val items = optionSet.items
        // Sections always come out in the same order whatever the input order is: account, card,
        // EFT/bank, cash, then free. Within a section the input order is kept. Items of any other
        // SupportedPaymentType get no row.
        val cybersourceSupportedPayments: List<SupportedPayment> =
                methodsOfTypes(items, SupportedPaymentType.Cybersource)

        val eftSupportedPayments: List<SupportedPayment> =
                methodsOfTypes(items, SupportedPaymentType.BankTranser, SupportedPaymentType.Ozow)

        val paybycashSupportedPayments: List<SupportedPayment> =
                methodsOfTypes(items, SupportedPaymentType.PayByCash)

        val mrpMoneyPayments: List<SupportedPayment> =
                methodsOfTypes(items, SupportedPaymentType.MrpMoney)

        val freeSupportedPayments: List<SupportedPayment> =
                methodsOfTypes(items, SupportedPaymentType.Free)

        // Only the first three sections get a Heading. Cash and free payments are added as bare
        // rows after a divider.
        val options = ArrayList<PaymentOptionListing>()
        if (mrpMoneyPayments.isNotEmpty()) {
            // Example: with one Cybersource payment and one PayByCash payment the list becomes
            // Heading, Option, Divider, Option. No divider goes before the first heading because
            // the list is still empty at that point.
            addDividerIfNecessary(options)
            options.add(
                    PaymentOptionListing.Heading(
                            headerText = "Pay By Account",
                            subheaderText = "Choose this option to pay with your Acme Wallet, Brightwear or Linenhouse store card."
                    )
            )
            options.addAll(mrpMoneyPayments.map { PaymentOptionListing.PaymentOption(it) })
        }

        if (cybersourceSupportedPayments.isNotEmpty()) {
            addDividerIfNecessary(options)
            options.add(
                    PaymentOptionListing.Heading(
                            headerText = "Pay By Card",
                            subheaderText = "Debit, Cheque and Credit Cards are accepted"
                    )
            )
            options.addAll(cybersourceSupportedPayments.map { PaymentOptionListing.PaymentOption(it) })
        }

        if (eftSupportedPayments.isNotEmpty()) {
            addDividerIfNecessary(options)
            options.add(
                    PaymentOptionListing.Heading(
                            headerText = "Pay By Eft/Bank",
                            subheaderText = "Secure and instant payment direct from your bank account."
                    )
            )
            options.addAll(eftSupportedPayments.map { PaymentOptionListing.PaymentOption(it) })
        }

        if (paybycashSupportedPayments.isNotEmpty()) {
            addDividerIfNecessary(options)
            options += paybycashSupportedPayments.map { PaymentOptionListing.PaymentOption(it) }
        }

        if (freeSupportedPayments.isNotEmpty()) {
            addDividerIfNecessary(options)
            options += freeSupportedPayments.map { PaymentOptionListing.PaymentOption(it) }
        }

        // Finds the list position of the default item by comparing fields, not by identity. This
        // is because the rows wrap SupportedPayment values that may be different instances from
        // defaultSelectedItem.
        val selectedPayment = optionSet.defaultSelectedItem
        var index: Int? = null
        if (selectedPayment != null) {
            // Two saved cards can share the same method and text. For Visa and MasterCard the
            // saved token hash must also match, otherwise the first card with equal text would be
            // selected.
            val selectedOption = if (selectedPayment is SupportedPayment.MasterCard || selectedPayment is SupportedPayment.Visa) {
                // Saved cards are told apart by their token hash
                val token = when (selectedPayment) {
                    is SupportedPayment.MasterCard -> selectedPayment.savedPaymentToken.hash
                    is SupportedPayment.Visa -> selectedPayment.savedPaymentToken.hash
                    else -> null
                }
                // firstOrNull returns the first match in list order. Headings and dividers fail
                // the safe cast and count as no match through the ?: false.
                options.withIndex().firstOrNull {
                    (it.value as? PaymentOptionListing.PaymentOption)?.let { payment ->
                        selectedPayment.paymentMethod == payment.supportedPayment.paymentMethod &&
                                selectedPayment.text == payment.supportedPayment.text &&
                                token == when (val payment = payment.supportedPayment) {
                            is SupportedPayment.MasterCard -> payment.savedPaymentToken.hash
                            is SupportedPayment.Visa -> payment.savedPaymentToken.hash
                            else -> null
                        }
                    } ?: false
                }
            } else {
                options.withIndex().firstOrNull {
                    (it.value as? PaymentOptionListing.PaymentOption)?.let { payment ->
                        selectedPayment.paymentMethod == payment.supportedPayment.paymentMethod &&
                                selectedPayment.text == payment.supportedPayment.text

                    } ?: false
                }
            }
            // index stays null when there is no default item, and becomes -1 when a default exists
            // but no row matches it. Both values go to the base class unchanged.
            index = selectedOption?.index ?: -1
        }

        update(options, index)
    }

    /**
     * True only when the last row is an MrpMoney or MrpMoneyLink payment. An empty list or a
     * trailing heading or divider gives false.
     */
    private fun lastOptionIsMoney(options: List<PaymentOptionListing>): Boolean {
        val lastOption = options.lastOrNull() ?: return false
        if (lastOption !is PaymentOptionListing.PaymentOption) {
            return false
        }
        return lastOption.supportedPayment is SupportedPayment.MrpMoneyLink ||
                lastOption.supportedPayment is SupportedPayment.MrpMoney
    }

    /**
     * The checks run in order, and any one of them skips the divider: the last row is already a
     * divider, the list is empty, or the last row is a money payment. So no divider ever leads the
     * list, two never sit side by side, and none follows the account section. Example: money rows
     * followed by card rows give Option(MrpMoney), Heading(card) with nothing in between.
     */
    private fun addDividerIfNecessary(options: MutableList<PaymentOptionListing>) {
        if (options.lastOrNull() is PaymentOptionListing.Divider) return
        if (options.size <= 0) return
        if (lastOptionIsMoney(options)) return
        options += PaymentOptionListing.Divider
    }

    /**
     * Keeps the items whose payment method type is among the given types, in their original order.
     * Duplicate items stay duplicated, and calling with no types returns an empty list.
     */
    fun methodsOfTypes(data: List<SupportedPayment>, vararg types: SupportedPaymentType): List<SupportedPayment> {
        val typeList = types.toList()
        return data.filter {
            typeList.contains(it.paymentMethod.supportedPaymentType)
        }
    }

    /**
     * Delegates unchanged to the base implementation.
     */
    override fun update(data: List<PaymentOptionListing>, selectedItemIndex: Int?) {
        super.update(data, selectedItemIndex)
    }

    override fun getViewTypes(): List<ViewType> {
        return listOf(HeaderViewType, PaymentOptionViewType, LinkMRPMoneyViewType, DividerViewType)
    }

    /**
     * Holders are chosen by the ViewType key alone. Any key not in getViewTypes throws.
     */
    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder {
        return when (viewType) {
            is HeaderViewType -> HeaderViewHolder(inflateLayout(parent, HeaderViewHolder.Layout))
            is PaymentOptionViewType -> PaymentOptionViewHolder(inflateLayout(parent, PaymentOptionViewHolder.Layout))
            is LinkMRPMoneyViewType -> LinkMRPMoneyViewHolder(inflateLayout(parent, LinkMRPMoneyViewHolder.Layout))
            is DividerViewType -> FooterViewHolder(inflateLayout(parent, FooterViewHolder.Layout))
            else -> throw Exception()
        }
    }

    /**
     * An empty list still reports a divider at position 0, so the trailing divider is the only row
     * shown when there are no options.
     */
    override fun viewType(position: Int): ViewType {
        // The position right after the last item is the footer divider
        if ((position == 0 && dataList().size == 0) || position == dataList().size) return DividerViewType

        // getOrNull gives null for positions past the footer. Null matches no branch and throws.
        return when (val payment = dataList().getOrNull(position)) {
            is PaymentOptionListing.PaymentOption -> viewTypeForPaymentType(payment.supportedPayment)
            is PaymentOptionListing.Heading -> HeaderViewType
            is PaymentOptionListing.Divider -> DividerViewType
            else -> throw Exception("No items found")
        }
    }

    private fun viewTypeForPaymentType(supportedPayment: SupportedPayment): ViewType {
        return if (supportedPayment is SupportedPayment.MrpMoneyLink) {
            LinkMRPMoneyViewType
        } else {
            PaymentOptionViewType
        }
    }

    private fun pressMRPLink() {
        linkMRPMoneyPressed.onNext(Unit)
    }

    fun linkMRPMoneyPresses(): Observable<Unit> = linkMRPMoneyPressed

    /**
     * option is null at the footer position, which is harmless because the footer holder is never
     * filled.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val option = dataList().getOrNull(position)

        // PaymentOptionViewHolder is a RadioButtonViewHolder, so payment rows go through the base
        // class. The base class is expected to call onUpdate and handle selection.
        // FooterViewHolder matches no branch and keeps its inflated layout.
        when (viewHolder) {
            is LinkMRPMoneyViewHolder ->
                    viewHolder.itemView.setOnClickListener { pressMRPLink() }

            is RadioButtonCompositeAdapter.RadioButtonViewHolder<*> ->
                super.bindViewHolder(viewHolder, position)

            is HeaderViewHolder -> {
                if (option is PaymentOptionListing.Heading) {
                    viewHolder.update(option)
                }
            }
        }
    }

    /**
     * Shows one payment row. Its radio indicator is radioSelected, which the base class uses
     * through radioButtonView().
     */
    class PaymentOptionViewHolder(itemView: View) : RadioButtonCompositeAdapter.RadioButtonViewHolder<PaymentOptionListing>(itemView) {
        companion object {
            @JvmField
            val Layout = R.layout.payment_option_view_holder
        }

        private val mrpMoneyStatusText: AppCompatTextView by bindView(R.id.mrp_money_status_text)
        private val mrpMoneyBalanceText: AppCompatTextView by bindView(R.id.mrp_money_balance_text)
        private val mrpMoneyAccountNumberText: AppCompatTextView by bindView(R.id.mrp_money_account_number_text)
        private val mrpMoneyGraphic: AppCompatImageView by bindView(R.id.mrp_money_graphic)
        private val methodSubtitle: AppCompatTextView by bindView(R.id.method_subtitle_copy)
        private val radioBackground: FrameLayout by bindView(R.id.radio_background)
        private val cardInfo: RelativeLayout by bindView(R.id.card_info)
        private val bottomDividerGap: View by bindView(R.id.bottom_divider_gap)
        private val selectedPaymentContainer: RelativeLayout by bindView(R.id.selected_payment_container)
        private val newTag: AppCompatTextView by bindView(R.id.new_tag)
        private val radioSelected: AppCompatImageView by bindView(R.id.radio_selected)
        private val paymentMethodIcon: AppCompatImageView by bindView(R.id.payment_method_icon)
        private val paymentMethodIconOzow: AppCompatImageView by bindView(R.id.payment_method_icon_ozow)
        private val paymentMethodCardNumber: AppCompatTextView by bindView(R.id.payment_method_card_number)
        override fun radioButtonView(): View = radioSelected
        /**
         * Holders are recycled between rows, so every optional view is hidden and itemView is
         * re-enabled before the per-type branch runs. Without this, a disabled money row or a
         * visible card icon would carry over into the next row bound to this holder.
         */
        override fun onUpdate(option: PaymentOptionListing) {
            if (option !is PaymentOptionListing.PaymentOption) return
            val payment = option.supportedPayment
            itemView.isEnabled = true
            paymentMethodCardNumber.text = payment.text
            paymentMethodCardNumber.visibility = View.VISIBLE
            paymentMethodIcon.visibility = View.GONE
            newTag.visibility = View.GONE
            bottomDividerGap.visibility = View.GONE
            methodSubtitle.visibility = View.GONE
            mrpMoneyGraphic.visibility = View.GONE
            mrpMoneyAccountNumberText.visibility = View.GONE
            mrpMoneyStatusText.visibility = View.GONE
            mrpMoneyBalanceText.visibility = View.GONE
            paymentMethodIconOzow.visibility = View.GONE

            // The subtitle is independent of the payment type and is set before the type branch,
            // which can then only add views.
            if (payment.subtitle != null) {
                methodSubtitle.text = payment.subtitle
                methodSubtitle.visibility = View.VISIBLE
            } else {
                methodSubtitle.visibility = View.GONE
            }

            when (payment) {
                is SupportedPayment.Visa -> {
                    paymentMethodIcon.visibility = View.VISIBLE
                    // getDrawable is called on the view's own context so the icon resolves against
                    // the current theme and resources.
                    paymentMethodIcon.setImageDrawable(paymentMethodIcon.context.getDrawable(R.drawable.visa_card_icon))
                    paymentMethodCardNumber.text = "Visa **** ${payment.maskedCardNumber}"
                }

                is SupportedPayment.MasterCard -> {
                    paymentMethodIcon.visibility = View.VISIBLE
                    paymentMethodIcon.setImageDrawable(paymentMethodIcon.context.getDrawable(R.drawable.master_card_icon))
                    paymentMethodCardNumber.text = "Mastercard **** ${payment.maskedCardNumber}"
                }

                is SupportedPayment.NewCard -> {
                    // A new-card row shows no icon and only opens the bottom gap. Its text is
                    // fixed and does not come from payment.text.
                    bottomDividerGap.visibility = View.VISIBLE
                    paymentMethodIcon.setImageDrawable(null)
                    paymentMethodCardNumber.text = "Pay With New Card"
                }

                is SupportedPayment.OzowInstantEft -> {
                    paymentMethodIconOzow.visibility = View.VISIBLE
                    paymentMethodIcon.setImageDrawable(null)
                    paymentMethodCardNumber.text = "OZOW Instant EFT"
                }

                is SupportedPayment.Eft -> {

                }

                is SupportedPayment.MrpMoneyLink -> {
                    mrpMoneyGraphic.visibility = View.VISIBLE
                    mrpMoneyAccountNumberText.visibility = View.VISIBLE
                    // A link row, when bound through this holder, reuses the account number text
                    // view for its call-to-action label.
                    mrpMoneyAccountNumberText.text = "Link Account"
                }

                is SupportedPayment.MrpMoney -> {
                    mrpMoneyGraphic.visibility = View.VISIBLE
                    mrpMoneyAccountNumberText.visibility = View.GONE
                    mrpMoneyStatusText.visibility = View.VISIBLE
                    mrpMoneyBalanceText.visibility = View.VISIBLE

                    // The card-number line is hidden here, so the account number text below is the
                    // main label for an account row.
                    paymentMethodCardNumber.visibility = View.GONE

                    // Formats to two decimals using the default locale. For example, 1234.5
                    // becomes "1234.50", though locales with a comma separator would give
                    // "1234,50". The result is then prefixed with R.
                    val balance = payment.balance.run { String.format("%.2f", this) }

                    mrpMoneyBalanceText.text = "R$balance"

                    // takeLast(4) keeps the last four characters, so "00123456" gives "3456". A
                    // shorter account number is shown whole.
                    val last4accountNumber = payment.accountNumber.takeLast(4)
                    mrpMoneyAccountNumberText.text = "Acc. **** $last4accountNumber"

                    if (payment.sufficientFunds) {
                        mrpMoneyStatusText.text = "Credit Available"
                        mrpMoneyStatusText.setTextColor(getColorResource(mrpMoneyStatusText.context, R.color.black))
                        mrpMoneyBalanceText.setTextColor(getColorResource(mrpMoneyStatusText.context, R.color.black))
                    } else {
                        // Disabling the row view marks an account without enough funds as
                        // unavailable. Its status and balance are also greyed with the colours
                        // below.
                        itemView.isEnabled = false

                        mrpMoneyStatusText.text = "Insufficient Funds"
                        mrpMoneyStatusText.setTextColor(getColorResource(mrpMoneyStatusText.context, R.color.dark_half_opacity))
                        mrpMoneyBalanceText.setTextColor(getColorResource(mrpMoneyStatusText.context, R.color.medium_dark_grey))
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Shows the title and description of a section Heading.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            val Layout = R.layout.payment_card_header_view_holder
        }

        private val cardHeader: AppCompatTextView by bindView(R.id.card_header)
        private val cardSubHeader: AppCompatTextView by bindView(R.id.card_sub_header)

        /**
         * Kotlin's uppercase() does not depend on the device locale, so "Pay By Card" always
         * becomes "PAY BY CARD". The subheader is shown as given.
         */
        fun update(heading: PaymentOptionListing.Heading) {
            heading.headerText.uppercase().let {
                cardHeader.text = it
            }
            cardSubHeader.text = heading.subheaderText
        }
    }

    /**
     * Has no fields to fill. Its only behaviour is the click listener that bindViewHolder sets on
     * itemView.
     */
    class LinkMRPMoneyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            val Layout = R.layout.link_mrp_money_payment_option
        }
    }

    /**
     * Used for both in-list dividers and the trailing row after the last item, since
     * DividerViewType maps to this holder.
     */
    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            val Layout = R.layout.payment_adapter_footer_item
        }
    }
}

/*
 * A cart row that inflates its layout and shows one product's name, SKU or needed count, price,
 * image, stock state, optional assembly toggle and a quantity counter. Callers push data in
 * through the setters. Plus and minus taps move qty between minQty and maxQty and report through
 * the quantity callback. Both checkboxes report through their own callbacks. Each callback is a
 * nullable field, so events before the matching setOn call are dropped. setMinQty and setMaxQty do
 * not redraw the counter icons; these update on the next setSelectedQty call or button tap.
 */
package app.mad.libs.uicomponents.cart

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.checkbox.StandardCheckbox
import app.mad.libs.uicomponents.context.ContextualColor
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.util.getColorResource
import com.bumptech.glide.Glide

/**
 * The (Context, AttributeSet) constructor lets the view be declared in XML layouts as well as
 * built in code.
 */
class CartItemView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {

  private val qtyNeededTextView: TextView by bindView(R.id.qty_needed_text_view)
  private val minusIcon: AppCompatImageView by bindView(R.id.minus_icon)
  private val plusIcon: AppCompatImageView by bindView(R.id.plus_icon)
  private val standardCheckbox: StandardCheckbox by bindView(R.id.standardCheckbox)
  private val productNameText: TextView by bindView(R.id.product_name_text)
  private val skuTextView: TextView by bindView(R.id.sku_text_view)
  private val detailsTextView: TextView by bindView(R.id.details_text_view)
  private val priceTextView: TextView by bindView(R.id.price_text_view)
  private val minusButton: FrameLayout by bindView(R.id.minus_button)
  private val quantitySquare: FrameLayout by bindView(R.id.qty_square)
  private val quantityTextview: AppCompatTextView by bindView(R.id.quantity_textview)
  private val plusButton: FrameLayout by bindView(R.id.plus_button)
  private val assemblyDivider: View by bindView(R.id.assembly_divider)
  private val assemblyTextview: AppCompatTextView by bindView(R.id.assembly_textview)
  private val assemblyToggle: StandardCheckbox by bindView(R.id.assembly_toggle)
  private val limitedStockTextview: AppCompatTextView by bindView(R.id.limited_stock_textview)
  private val imageView: ImageView by bindView(R.id.image_view)
  private val checkBoxClickArea: View by bindView(R.id.checkbox_click_area)
  private val outOfStockBanner: TextView by bindView(R.id.out_of_stock_banner)
  private val findInStoreButton: StandardButton by bindView(R.id.find_in_store_button)

  /**
   * Prepended with no space by both float formatters, so "R" and 12.5 give "R12.50".
   */
  private var currencyCode = "R"
  private var qty = 1
  private var minQty = 1
  /**
   * With maxQty at 0 and qty at 1, a plus tap does nothing until setMaxQty or setSelectedQty
   * raises the ceiling.
   */
  private var maxQty = 0
  private var listener: QuantityUpdatedListener? = null
  private var selectedlistener: SelectedListener? = null
  private var assemblylistener: AssemblyAssistanceListener? = null

  init {
    // Inflation must come first, since every step below reaches views bound from this layout.
    LayoutInflater.from(context).inflate(R.layout.cart_item_view, this, true)
    initialiseCounter()
    standardCheckbox.setSelectionListener {
      selectedlistener?.selectStatusUpdated(it)
    }
    // The wider click area forwards taps to the checkbox's handleClick, so tapping around the box
    // behaves like tapping it.
    checkBoxClickArea.setOnClickListener {
      standardCheckbox.handleClick()
    }

    assemblyToggle.setSelectionListener {
      assemblylistener?.selectStatusUpdated(it)
    }
    // The checkbox starts hidden; callers opt in with setIsSelectable(true).
    setIsSelectable(false)
  }

  fun setIsSelectable(isSelectable: Boolean) {
    if (isSelectable) {
      standardCheckbox.visibility = View.VISIBLE
    } else {
      standardCheckbox.visibility = View.GONE
    }
  }

  /**
   * Both the box and its click area are switched together, or taps on the area would still toggle
   * a disabled box.
   */
  fun setSelectionDisabled(disabled: Boolean) {
    if (disabled) {
      standardCheckbox.isEnabled = false
      checkBoxClickArea.isEnabled = false
    } else {
      standardCheckbox.isEnabled = true
      checkBoxClickArea.isEnabled = true
    }
  }

  /**
   * Out of stock hides every counter part, shows the banner and the find-in-store button, greys
   * the text and halves the image opacity. In stock reverses each of these.
   */
  fun setInOrOutOfStock(inStock: Boolean) {
    if (inStock) {
      productNameText.setTextColor(colorBlack.get(this))
      skuTextView.setTextColor(colorDarkGrey.get(this))
      priceTextView.setTextColor(colorBlack.get(this))
      minusButton.visibility = View.VISIBLE
      plusButton.visibility = View.VISIBLE
      quantityTextview.visibility = View.VISIBLE
      quantitySquare.visibility = View.VISIBLE
      plusIcon.visibility = View.VISIBLE
      minusIcon.visibility = View.VISIBLE
      outOfStockBanner.visibility = View.GONE
      imageView.alpha = 1.0f
      findInStoreButton.visibility = View.GONE
    } else {
      productNameText.setTextColor(colorDarkGrey.get(this))
      skuTextView.setTextColor(colorDarkHalfOpacity.get(this))
      priceTextView.setTextColor(colorDarkHalfOpacity.get(this))

      minusButton.visibility = GONE
      plusButton.visibility = GONE
      quantityTextview.visibility = GONE
      quantitySquare.visibility = GONE
      plusIcon.visibility = GONE
      minusIcon.visibility = GONE
      outOfStockBanner.visibility = View.VISIBLE
      imageView.alpha = 0.5f
      findInStoreButton.visibility = View.VISIBLE
    }
  }

  fun setProductNameText(name: String) {
    productNameText.text = name
  }

  /**
   * The SKU and the needed count share one slot, so each setter hides the other's view.
   */
  fun setProductSkuText(sku: String) {
    qtyNeededTextView.visibility = GONE
    skuTextView.visibility = View.VISIBLE
    skuTextView.text = sku
  }

  /**
   * For example, qty 4 with qtyFulfilled 1 shows "1 / 4 Bought", while qtyFulfilled 0 shows "4
   * Needed".
   */
  fun setProductNeededQty(qty: Int, qtyFulfilled: Int = 0) {
    skuTextView.visibility = GONE
    qtyNeededTextView.visibility = View.VISIBLE
    if (qtyFulfilled > 0) {
      qtyNeededTextView.text = "$qtyFulfilled / $qty" + " Bought"
    } else {
      qtyNeededTextView.text = "$qty" + " Needed"
    }
  }

  fun setProductCopyText(details: String) {
    detailsTextView.text = details
  }

  fun setPrice(price: Float) {
    // String.format uses the default locale, so the decimal separator follows device settings. For
    // example, 12.5 becomes "12.50".
    val priceString = String.format("%.2f", price)
    val formattedPriceString = "$currencyCode$priceString"
    priceTextView.text = formattedPriceString
  }

  fun setPrice(priceString: String) {
    priceTextView.text = priceString
  }

  fun setPrice(priceSpannable: Spannable) {
    priceTextView.text = priceSpannable
  }

  fun setSkuVisibility(visible: Boolean) {
    skuTextView.visibility = if (visible) View.VISIBLE else View.GONE
  }

  /**
   * Out-of-range values widen the bounds instead of being clamped. qty 5 with maxQty 3 makes
   * maxQty 5, and qty 0 with minQty 1 makes minQty 0. Pass shouldPublishChange false to set a
   * value without triggering the quantity callback.
   */
  fun setSelectedQty(qty: Int, shouldPublishChange: Boolean = true) {
    this.qty = qty
    if (maxQty < qty) {
      maxQty = qty
    }
    if (minQty > qty) {
      minQty = qty
    }
    quantityTextview.text = qty.toString()
    if (shouldPublishChange) {
      listener?.quantityUpdated(qty)
    }
    updateQtyIcons()
  }

  fun setIsSelected(selected: Boolean) {
    standardCheckbox.setSelectStatus(selected)
  }

  /**
   * Only stores the bound; the icons keep their old state until the next quantity change.
   */
  fun setMaxQty(qty: Int) {
    maxQty = qty
  }

  fun setMinQty(qty: Int) {
    minQty = qty
  }

  fun setImageUrl(url: String) {
    Glide.with(imageView.context)
      .load(url)
      .into(imageView)
  }

  fun getSelectedQty(): Int {
    return qty
  }

  fun setCurrencyCode(code: String) {
    currencyCode = code
  }

  /**
   * If shown is true but qty is null, the view becomes visible with whatever text it held before.
   */
  fun showLimitedStockText(shown: Boolean, qty: Int? = null) {
    if (shown && qty != null) {
      var limitedStockText = "Only $qty items left. Please update item quantity."
      val text = "Limited Stock $limitedStockText"
      val spannable = SpannableString(text)
      // The bold, primary-coloured span runs from 0 to 13, the length of "Limited Stock". For qty
      // 2, only that prefix of "Limited Stock Only 2 items left. Please update item quantity." is
      // styled.
      spannable.setSpan(context.getColorResource(R.color.primary).let {
        ForegroundColorSpan(
          it)
      }, text.indexOf("Limited Stock"), 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      spannable.setSpan(StyleSpan(Typeface.BOLD),
        text.indexOf("Limited Stock"), 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      limitedStockTextview.text = spannable
    }

    limitedStockTextview.visibility =  if (shown) View.VISIBLE else View.GONE
  }

  /**
   * The divider and toggle appear only when shown is true and amount is positive. For example,
   * label "Assembly", amount 150 and code "R" give "Assembly +R150.00". When hidden, the toggle
   * keeps its old text and selection.
   */
  fun showAssemblyAssistance(label: String, amount: Float = 0F, isSelected: Boolean, shown: Boolean = true) {
    listOf<View>(assemblyDivider, assemblyToggle).forEach {
      it.visibility = if (shown && amount > 0f) View.VISIBLE else View.GONE
    }
    if (shown && amount > 0F) {
      val priceString = String.format("%.2f", amount)
      val formattedPriceString = "$currencyCode$priceString"
      assemblyToggle.setText("$label +$formattedPriceString")
      assemblyToggle.setSelectStatus(isSelected)
    }
  }

  /**
   * Wraps the lambda in the listener interface, replacing any earlier callback.
   */
  fun setOnQtyUpdated(function: (Int) -> Unit) {
    listener = object : QuantityUpdatedListener {
      override fun quantityUpdated(qty: Int) {
        function.invoke(qty)
      }
    }
  }

  fun getSelectedStatus() = standardCheckbox.getSelectStatus()

  /**
   * Replaces any earlier selection callback; the checkbox's listener set in init calls whichever
   * one is current.
   */
  fun setOnSelectStatusUpdated(function: (Boolean) -> Unit) {
    selectedlistener = object : SelectedListener {
      override fun selectStatusUpdated(selected: Boolean) {
        function.invoke(selected)
      }
    }
  }

  fun getAssemblyAssistanceStatus() = assemblyToggle.getSelectStatus()

  /**
   * Replaces any earlier assembly callback, which fires when the assembly toggle's selection
   * changes.
   */
  fun setOnAssemblyAssistanceUpdated(function: (Boolean) -> Unit) {
    assemblylistener = object : AssemblyAssistanceListener {
      override fun selectStatusUpdated(selected: Boolean) {
        function.invoke(selected)
      }
    }
  }

  /**
   * Taps change qty by one only inside the bounds and notify only on an actual change. The icons
   * are refreshed on every tap.
   */
  private fun initialiseCounter() {
    quantityTextview.text = qty.toString()
    updateQtyIcons()
    plusButton.setOnClickListener {
      if (qty < maxQty) {
        qty++
        quantityTextview.text = qty.toString()
        listener?.quantityUpdated(qty)
      }
      updateQtyIcons()
    }

    minusButton.setOnClickListener {
      if (qty > minQty) {
        qty--
        quantityTextview.text = qty.toString()
        listener?.quantityUpdated(qty)
      }
      updateQtyIcons()
    }
  }

  /**
   * Greying checks exact equality only. With min 1, max 3 and qty 3, plus is greyed and minus is
   * not. If qty lies outside the bounds, neither icon is greyed.
   */
  private fun updateQtyIcons() {
    val plusResource = if (maxQty == qty) R.drawable.quantity_plus_greyed else R.drawable.quantity_plus
    val minusResource = if (minQty == qty) R.drawable.quantity_minus_greyed else R.drawable.quantity_minus
    plusIcon.setImageResource(plusResource)
    minusIcon.setImageResource(minusResource)
  }

  /**
   * Exposes the inner image view, for example for extra image loading or shared transitions.
   */
  fun getImage() = imageView

  /**
   * Exposes the find-in-store button so callers can attach its click handling; it is visible only
   * while out of stock.
   */
  fun getFindInStore() = findInStoreButton

  interface QuantityUpdatedListener {
    fun quantityUpdated(qty: Int)
  }

  interface SelectedListener {
    fun selectStatusUpdated(selected: Boolean)
  }

  interface AssemblyAssistanceListener {
    fun selectStatusUpdated(selected: Boolean)
  }

  /**
   * Colours are looked up against this view each time with get(this) rather than resolved once.
   */
  companion object {
    private val colorDarkHalfOpacity = ContextualColor(R.color.dark_half_opacity)
    private val colorBlack = ContextualColor(R.color.black)
    private val colorDarkGrey = ContextualColor(R.color.dark_grey)
  }
}

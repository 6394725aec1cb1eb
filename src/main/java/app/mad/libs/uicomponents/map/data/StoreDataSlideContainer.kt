/*
 * Shows a slide-up panel with one store's details: address, opening status, weekly hours,
 * distance, phone number and attributes. showStoreInfo opens the SlideContainer and fills every
 * text view from a StoreData, with help from currentOperatingStatus and
 * buildOperatingHoursSpannable. Tapping the address opens navigation and tapping the phone number
 * opens the dialer. In checkout mode a done button sends the shown store to subscribers of
 * storeSubmitted().
 */
package app.mad.libs.uicomponents.map.data

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.layout.hide.SlideContainer
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.util.launchToNavigation
import app.mad.libs.uicomponents.util.launchToTelephone
import app.mad.libs.uicomponents.util.typeface.CustomTypefaceSpan

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import org.threeten.bp.DayOfWeek
import org.threeten.bp.ZonedDateTime

class StoreDataSlideContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val storeContactNumberText by bindView<TextView>(R.id.store_contact_number_text)
    private val storeDistanceText by bindView<TextView>(R.id.store_distance_text)
    private val storeCurrentOperatingHourText by bindView<TextView>(R.id.store_current_operating_hour_text)
    private val storeOperatingHoursText by bindView<TextView>(R.id.store_operating_hours_text)
    private val storeAddressText by bindView<TextView>(R.id.store_address_text)
    private val storeDataSlideContainer by bindView<SlideContainer>(R.id.store_data_slide_container)
    private val attributeContainer by bindView<LinearLayout>(R.id.attribute_container)
    private val attributesText by bindView<TextView>(R.id.attributes_text)
    private val phoneNumberContainer by bindView<ViewGroup>(R.id.store_locator_phone_number_container)
    private val addressContainer by bindView<ViewGroup>(R.id.store_locator_address_container)

    private val storeSubmitted = PublishSubject.create<StoreData>()
    /**
     * Set once when the view is built, so the bold day in the hours list is the day at that
     * moment, not at each showStoreInfo call.
     */
    private val today = DayOfWeek.from(ZonedDateTime.now())
    private val selectedTypeFace: Typeface?

    val isOpen: Boolean
        get() = storeDataSlideContainer.shown

    /**
     * Read only inside showStoreInfo, so it must be set before that call for the done button to
     * appear and be wired.
     */
    var isCheckout: Boolean = false

    init {
        // Inflates the content layout into this frame; that layout holds the views the fields
        // above look up by id.
        LayoutInflater.from(context).inflate(R.layout.store_data_slide_container_content, this, true)
        // getFont can return null, and then the status text gets no bold span.
        selectedTypeFace = ResourcesCompat.getFont(context, R.font.inter_ui_bold)
    }

    fun close() {
        storeDataSlideContainer.hide(true)
    }

    fun showStoreInfo(storeData: StoreData) {
        storeDataSlideContainer.show()
        storeDataSlideContainer.setTitleText(storeData.storeName)
        if (isCheckout) {
            storeDataSlideContainer.buttonVisibility(true)
            storeDataSlideContainer.setOndoneClicked {
                // The listener holds the storeData from this call, so a click emits the store that
                // was shown.
                storeSubmitted.onNext(storeData)
            }
        }
        // A multi-line address such as "1 Main St\nTown" shows as "1 Main St, Town", while
        // navigation still gets the raw address.
        storeAddressText.text = storeData.storeAddress.replace("\n", ", ")
        addressContainer.setOnClickListener {
            launchToNavigation(storeData.storeLat, storeData.storeLng, storeData.storeAddress)
        }

        // A null status, when no current hours are known, hides the line.
        currentOperatingStatus(storeData)?.let {
            storeCurrentOperatingHourText.text = it
            storeCurrentOperatingHourText.visibility = View.VISIBLE
        } ?: run { storeCurrentOperatingHourText.visibility = View.GONE }

        storeOperatingHoursText.text = buildOperatingHoursSpannable(storeData)

        if (storeData.distance != null) {
            storeDistanceText.visibility = View.VISIBLE
            // A distance of 2.5 shows as "2.5km".
            storeDistanceText.text = "${storeData.distance}km"
        } else {
            storeDistanceText.visibility = View.GONE
        }

        storeContactNumberText.text = storeData.contactNumber.toString()
        phoneNumberContainer.setOnClickListener {
            launchToTelephone(storeData.contactNumber)
        }

        val hasAttributes = storeData.storeAttributes.isNotEmpty()
        attributeContainer.visibility = if (hasAttributes) View.VISIBLE else View.GONE
        // Entries are joined with a bullet; when the list is empty the container is hidden.
        attributesText.text = storeData.storeAttributes.joinToString(" \u2022 ")
    }


    /**
     * Takes the text after the last " - " as the closing time, so "08:00 - 17:00" gives "Open •
     * Closes 17:00"; hours without a separator are used whole. Returns null when the current hours
     * or their text is null.
     */
    fun currentOperatingStatus(storeData: StoreData): Spannable? =
        (storeData.currentOperatingHours?.hours?.split(" - ")?.lastOrNull()
            ?: storeData.currentOperatingHours?.hours)
                ?.let { hours ->
                    val builder = SpannableString("Open \u2022 Closes $hours")
                    selectedTypeFace?.let {
                        // The range 0 to 5 covers "Open " only, so just that word is bold.
                        builder.setSpan(
                            CustomTypefaceSpan(
                                it
                            ), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    builder
                }

    /**
     * Builds one "label : hours" line per entry, joined with newlines. A line is bold when its
     * label matches today's enum name ignoring case, so "Monday" matches MONDAY.
     */
    fun buildOperatingHoursSpannable(storeData: StoreData):
            SpannedString = SpannedString(storeData.operatingHours.map {
        SpannableString("${it.label} : ${it.hours}").also { spannableString ->
            if (it.label.toLowerCase() == today.toString().toLowerCase()) {
                spannableString.setSpan(
                    selectedTypeFace?.let { typeface -> CustomTypefaceSpan(typeface) },
                    0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }.joinTo(SpannableStringBuilder(), separator = "\n"))

    /**
     * Emits only on done clicks in checkout mode; a PublishSubject gives subscribers only the
     * clicks made after they subscribe.
     */
    fun storeSubmitted(): Observable<StoreData> = storeSubmitted

}

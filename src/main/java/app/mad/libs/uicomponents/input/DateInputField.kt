/*
 * A field that opens a date picker on every click and writes the chosen date as day/month/year
 * text. The init block freezes the field and installs an empty click action. The overridden
 * setOnClickListener wraps that action, and any later caller action, so the picker always opens
 * after it. The picker starts at the last chosen date, bounded by minDate and maxDate. Its
 * callback fills the text, notifies the listener and stores the date in myCalendar.
 */
package app.mad.libs.uicomponents.input

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import app.mad.libs.uicomponents.util.hideKeyboard
import java.util.Calendar
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class DateInputField(context: Context, attrs: AttributeSet) : StandardInputField(context, attrs) {
    /**
     * Millisecond timestamps taken once, when the companion object is first used, for use as
     * minDate or maxDate.
     */
    companion object {
        // One day in milliseconds
        val yesterday: Long = System.currentTimeMillis() - 86400000L

        val today: Long = System.currentTimeMillis()

        val tomorrow: Long = System.currentTimeMillis() + 86400000L
    }

    private val myCalendar = Calendar.getInstance()
    private val dateFormat = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    /**
     * Picker bounds in epoch milliseconds; null leaves the picker's own bounds in place.
     */
    var maxDate: Long? = null
    var minDate: Long? = null

    private val date = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        val date = LocalDate.of(year, month + 1, day)
        setText(date.format(dateFormat))
        dateSelectedListener?.dateSelected(date)
        // Stores the raw zero-based values so the next picker opens on this date.
        myCalendar.set(year, month, day)
    }

    private var dateSelectedListener: DateSelectedListener? = null

    interface DateSelectedListener {
        fun dateSelected(date: LocalDate)
    }

    init {
        setFrozen(true)
        setOnClickListener { } // Clicking opens the date selector
    }

    override fun setOnClickListener(f: () -> Unit) {
        super.setOnClickListener {
            f()
            showDateSelector()
        }
    }

    fun showDateSelector() {
        hideKeyboard()
        val dialog = DatePickerDialog(
            context,
            date,
            myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        )
        maxDate?.let {
            dialog.datePicker.maxDate = it
        }
        minDate?.let {
            dialog.datePicker.minDate = it
        }
        dialog.show()
    }

    fun setDateSelectedListener(f: (date: LocalDate) -> Unit) {
        dateSelectedListener = object : DateInputField.DateSelectedListener {
            override fun dateSelected(date: LocalDate) {
                f(date)
            }
        }
    }
}

/*
 * Renders an instalment calculator from an InstalmentInfoParam read from the arguments bundle.
 * viewReady feeds a single load signal, Apply Now clicks and the parameter into the injected view
 * model, then drives its outputs. Instalment info builds the term radio buttons and fills in the
 * price and the interest note. An existing money account hides the account text and the apply
 * button. Picking a term rewrites the instalment amount from that term's value.
 */
package app.mad.libs.mageclient.screens.product.detail.instalmentCalculator

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatTextView

import app.mad.libs.domain.entities.mrpmoney.InstalmentInfo
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.mageplatform.extension.toPriceString
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import javax.inject.Inject

class InstalmentCalculatorViewController(args: Bundle) : ViewModelController(args) {

    /**
     * Packs the parameter into the arguments bundle; viewReady reads it back under the key
     * InstalmentInfoParam.
     */
    constructor(param: InstalmentInfoParam) : this(bundleParam(param))

    @Inject
    protected lateinit var viewModel: InstalmentCalculatorViewModel

    private val priceText: AppCompatTextView by bindView(R.id.price_text)
    private val instalmentText: AppCompatTextView by bindView(R.id.instalment_text)
    private val importantText: AppCompatTextView by bindView(R.id.important_text)
    private val moneyAccountText: AppCompatTextView by bindView(R.id.money_account_text)
    private val applyNowButton: StandardButton by bindView(R.id.apply_now_button)
    private val radioButtonLayout: LinearLayout by bindView(R.id.radio_buttons_layout)

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection happens here, before viewReady, so the lateinit viewModel is set by the time
        // transform runs.
        component.inject(this)
        return AppBarFrameContainer.inflate(R.layout.instalment_calculator_view, container, false).withTitle("Instalment Calculator")
    }

    override fun viewReady() {
        super.viewReady()

        val param: InstalmentInfoParam? = args.getParcelable("InstalmentInfoParam")

        // Load fires once at once, apply is the live stream of button clicks, and the parameter is
        // emitted once.
        val input = InstalmentCalculatorViewModel.Input(
                Observable.just(Unit),
                applyNowButton.clicks(),
                Observable.just(param))

        val output = viewModel.transform(input, disposeBag)

        // Views are only ever hidden here and never shown again, so one true emission hides them
        // for the life of this view.
        output.hasMoneyAccount.drive {
            if (it) {
                moneyAccountText.visibility = View.GONE
                applyNowButton.visibility = View.GONE
            }
        }.disposedBy(disposeBag)

        // Each emission adds another radio group under radioButtonLayout; groups added earlier are
        // not removed.
        output.instalmentInfo.drive { info ->
            createTermsRadioButtons(info.terms, info.defaultTerm)
            priceText.makeTextBold(info.price.toPriceString(), info.price.toPriceString())
            val text = context!!.getString(R.string.important_note, info.interest.toString())
            importantText.makeTextBold(text, "IMPORTANT")
        }.disposedBy(disposeBag)
    }

    /**
     * Builds a horizontal radio group with one button per term, checks the default term, and
     * writes the checked term's amount now and again on every change.
     */
    private fun createTermsRadioButtons(termsInfo: List<InstalmentInfo.TermsInfo>, defaultTerm: Int) {

        val radioGroup = RadioGroup(context)
        radioGroup.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        radioGroup.orientation = RadioGroup.HORIZONTAL

        // Gives -1 when no term has defaultTerm instalments, and then the last term is checked
        // instead. For terms 6, 12, 24, a default of 12 checks index 1, while a default of 36
        // checks index 2.
        val defaultTermIndex = termsInfo.indexOfFirst { it.totalInstalments == defaultTerm }
        termsInfo.forEachIndexed { i, term ->
            val radioButton = RadioButton(context)
            radioButton.layoutParams = LinearLayout.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT)
            radioButton.text = term.totalInstalments.toString()
            // Button ids are 1-based positions in termsInfo
            radioButton.id = i + 1
            radioButton.buttonTintList = ColorStateList.valueOf(radioButton.context.getColor(R.color.primary))
            radioButton.isChecked =
                    if (defaultTermIndex == -1) i == termsInfo.lastIndex
                    else i == defaultTermIndex
            radioGroup.addView(radioButton)
        }

        radioButtonLayout.addView(radioGroup)

        // Registered after the initial check, so the default selection does not fire it; the
        // starting amount is set below instead. Button id 3 maps to termsInfo[2].
        radioGroup.setOnCheckedChangeListener { _, buttonId ->
            val price = termsInfo[buttonId - 1].value
            instalmentText.makeTextBold(price.toPriceString(), price.toPriceString())
        }

        // For terms 6, 12, 24 with default 12, the checked id is 2, so termsInfo[1].value is the
        // amount shown.
        val minInstalmentPrice = (if (radioGroup.checkedRadioButtonId == -1) termsInfo.last()
        else termsInfo[radioGroup.checkedRadioButtonId - 1]).value

        instalmentText.makeTextBold(minInstalmentPrice.toPriceString(), minInstalmentPrice.toPriceString())
    }

}

/*
 * Base controller that gives subclasses disposal tied to the view's lifetime, a reactive
 * back-press stream, text styling, keyboard hiding, analytics logging and help-content lookup.
 * Back handling has two modes. The default handling applies until backPresses() is first called.
 * After that, handleBack sends every press into the shared stream, and only forceBackPress reaches
 * the default path.
 */
package app.mad.libs.mageclient.framework.mvvm

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.mad.libs.domain.entities.content.CMSContent
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.ui.ViewBindingController
import app.mad.libs.mageclient.util.ViewUtil
import com.facebook.appevents.AppEventsLogger
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

abstract class ViewModelController : ViewBindingController {

  constructor() : super()
  constructor(args: Bundle) : super(args)

  /**
   * Disposed in onDestroyView, so subscriptions added here live only as long as the current view.
   */
  protected open val disposeBag = DisposeBag()

  private var backPresses: Observable<Unit> = Observable.empty()
  /**
   * Non-null only after backPresses() has been called; handleBack uses it to choose between
   * reactive and default handling.
   */
  private var backPressSubject: PublishSubject<Unit>? = null

  override fun onDestroyView(view: View) {
    disposeBag.dispose()
    super.onDestroyView(view)
  }

  protected fun AppCompatTextView.makeTextBold(
    text: String,
    textToMakeBold: String
  ) {
    val sb = SpannableStringBuilder(text)

    // Only the first occurrence is styled, and textToMakeBold is expected to appear in text. For
    // example, text "Hi Sam" with bold "Sam" gives start 3 and end 6.
    val start = text.indexOf(textToMakeBold)
    val end = start + textToMakeBold.length

    sb.setSpan(
      ForegroundColorSpan(Color.BLACK),
      start,
      end,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    sb.setSpan(
      StyleSpan(Typeface.BOLD),
      start,
      end,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    this.setText(sb)
  }

  /**
   * Hides the keyboard when the action is triggered, eg ``button clicked``.
   */
  protected fun Observable<Unit>.hideKeyboardOnAction(): Observable<Unit> {
    // Passes each item on unchanged, and skips hiding when the view is null.
    return doOnNext { view?.let { ViewUtil.hideKeyboard(it) } }
  }

  /**
   * A UDF alternative to [handleBack]. Once subscribed to, back presses are emitted here instead of
   * being handled by the default back handling.
   */
  protected fun backPresses(): Observable<Unit> {
    // Created once, lazily; later calls return the same shared stream, so each subscriber sees
    // every press.
    if (backPressSubject == null) {
      backPressSubject = PublishSubject.create()
      backPresses = backPressSubject!!.share()
    }

    return backPresses
  }

  override fun handleBack(): Boolean {
    // Once the subject exists, every press is consumed and returns true, even when nothing is
    // subscribed any more.
    backPressSubject?.let {
      it.onNext(Unit)
      return true
    } ?: return super.handleBack()
  }

  /**
   * Runs the default back handling, bypassing [backPresses].
   */
  protected fun forceBackPress() {
    super.handleBack()
  }

  protected fun logMetaEvent(event: String) {
    // Logs nothing when context is null; the two overloads below behave the same way.
    context?.let {
      val logger = AppEventsLogger.newLogger(it)
      logger.logEvent(event)
    }
  }

  protected fun logMetaEvent(
    event: String,
    param: Bundle
  ) {
    context?.let {
      val logger = AppEventsLogger.newLogger(it)
      logger.logEvent(event, param)
    }
  }

  protected fun logMetaEvent(
    event: String,
    price: Double,
    param: Bundle
  ) {
    context?.let {
      val logger = AppEventsLogger.newLogger(it)
      logger.logEvent(event, price, param)
    }
  }

  protected fun getHelpCmsContent(division: Division): CMSContent {
    // Any division not listed falls back to the Apparel help block.
    val seoUrl = when (division) {
      Division.Apparel -> "mrp-app-faq-help-content-block"
      Division.Home -> "mrph-app-faq-help-content-block"
      Division.Sport -> "mrps-app-faq-help-content-block"
      Division.Money -> "mrpm-app-faq-help-content-block"
      else -> "mrp-app-faq-help-content-block"
    }
    return CMSContent(
      seoUrl,
      CMSContent.Type.BLOCK
    )
  }
}

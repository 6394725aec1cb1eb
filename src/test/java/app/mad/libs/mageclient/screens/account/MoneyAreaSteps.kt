package app.mad.libs.mageclient.screens.account

import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import app.mad.libs.mageclient.AppScreen

import stubs.server.LocalServers
import stubs.server.shop.MoneyServices

import java.io.File

/*
 * Steps the in-store receipts, money account and value-added services tests share beside AccountUser's.
 * A screen the app pushes lies over the one it leaves, later in the view tree, so these look for the last
 * view shown with an id: the one on top.
 */

internal fun AccountUser.top(id: Int): View =
    AppScreen.until(activity, "view ${activity.resources.getResourceEntryName(id)}") { last(activity.window.decorView) { it.id == id } }

internal fun AccountUser.tapTop(id: Int) = tap(top(id))

/** Types into the form field on top (its edit text, or the edit text itself). */
internal fun AccountUser.typeTop(id: Int, text: String) {
    val field = top(id)
    (field as? EditText ?: last(field) { it is EditText } as EditText).setText(text)
    settle(4)
}

/** Lets the app run until the screen shows the text (the app waits some steps in real time). */
internal fun AccountUser.waitFor(text: String) = AppScreen.waitFor(activity, text)

/** The text of a PDF the app saved to its downloads folder. */
internal fun AccountUser.downloadedPdf(name: String): String =
    File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name).readText()

internal val money: MoneyServices get() = MoneyServices.of(LocalServers.start().shop)

/** Links the seeded store account (stubs/server/data/shop.json) to the customer with its one-time pin, as another device of hers would. */
internal fun linkMoneyAccount() {
    val reference = AccountUser.backend("mutation { creditAccountLink(creditAccount: {rsaIdNumber: \"9001010001088\", " +
        "creditAccountNumber: \"4000123456\"}, otpType: SMS) { reference } }").getJSONObject("creditAccountLink").getInt("reference")
    AccountUser.backend("mutation { creditAccountValidateOTP(otpContext: AccountLinking, ref: $reference, pin: \"${money.otp(reference)}\") { isValid } }")
}

private fun last(view: View, test: (View) -> Boolean): View? {
    if (!view.isShown) return null
    if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) last(view.getChildAt(i), test)?.let { return it }
    return view.takeIf(test)
}

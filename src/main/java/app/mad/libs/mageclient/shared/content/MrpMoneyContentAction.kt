/*
 * Turns a URL into one of a fixed set of money actions by searching the URL for each action's code
 * as a substring.
 */
package app.mad.libs.mageclient.shared.content

sealed class MrpMoneyContentAction(val urlCode: String) {

    object BuyElectricity : MrpMoneyContentAction("buyElectricity")
    object BuyShowmax : MrpMoneyContentAction("buyShowmax")
    object BuyNetcare : MrpMoneyContentAction("buyNetcare")
    object ApplyForAccount : MrpMoneyContentAction("applyForAccount")
    object Insurance : MrpMoneyContentAction("goToInsurance")
    object Airtime : MrpMoneyContentAction("goToAirtime")
    object Account : MrpMoneyContentAction("goToAccount")
    object VoucherHistory : MrpMoneyContentAction("goToVoucherHistory")

    companion object {
        /**
         * Checks the codes in the listed order and returns the first match, so a URL that holds
         * several codes resolves to the earliest one. Matching is case-sensitive. A URL ending
         * "?a=buyShowmax" yields BuyShowmax, and a URL with no code yields null.
         */
        fun fromURL(url: String): MrpMoneyContentAction? =
                when {
                    url.contains(BuyElectricity.urlCode) -> BuyElectricity
                    url.contains(BuyShowmax.urlCode) -> BuyShowmax
                    url.contains(BuyNetcare.urlCode) -> BuyNetcare
                    url.contains(ApplyForAccount.urlCode) -> ApplyForAccount
                    url.contains(Insurance.urlCode) -> Insurance
                    url.contains(Airtime.urlCode) -> Airtime
                    url.contains(Account.urlCode) -> Account
                    url.contains(VoucherHistory.urlCode) -> VoucherHistory
                    else -> null
                }
    }
}

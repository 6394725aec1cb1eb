/*
 * Maps a gift voucher balance query response to a Voucher whose two Money values share the
 * account's currency.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.cart.Money
import app.mad.libs.domain.entities.checkout.payment.Voucher
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.payment.QueryGiftVoucherBalanceQuery

internal object QueryVoucherBalanceMapper : (QueryGiftVoucherBalanceQuery.Data) -> Voucher {
    override fun invoke(data: QueryGiftVoucherBalanceQuery.Data): Voucher {
        // If balance, currency or code is missing, ResponseDecodingFailed is thrown, and the
        // balance value is converted to Float.
        val balance = data.giftCardAccount?.balance?.value?.toFloat() ?: throw PlatformException.ResponseDecodingFailed
        val currency = data.giftCardAccount?.balance?.currency?.rawValue ?: throw PlatformException.ResponseDecodingFailed
        val code = data.giftCardAccount?.code ?: throw PlatformException.ResponseDecodingFailed
        // The first Money always has amount 0f, and only the second carries the balance.
        return Voucher(
            Money(currency, 0f),
            code,
            Money(currency, balance)
        )
    }
}

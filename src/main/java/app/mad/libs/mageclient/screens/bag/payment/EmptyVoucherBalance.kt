/*
 * Yields an empty voucher balance whatever gift voucher inputs arrive, so any earlier balance is
 * cleared.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.screens.bag.payment.adapters.AddGiftVoucherAdapter

internal object EmptyVoucherBalance : (Map<AddGiftVoucherAdapter.InputType, String>) -> Nullable<String> {
    /**
     * The input map is ignored, so even an empty map gives an empty wrapper.
     */
    override fun invoke(it: Map<AddGiftVoucherAdapter.InputType, String>): Nullable<String> = Nullable(null)
}

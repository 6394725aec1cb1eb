/*
 * Wraps a voucher balance string so it can travel as a non-empty nullable value.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.mageclient.framework.rx.Nullable

internal object WrapVoucherBalance : (String) -> Nullable<String> {
    override fun invoke(it: String): Nullable<String> = Nullable(it)
}

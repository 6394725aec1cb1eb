/*
 * Pairs each incoming sign-in status with the string captured at construction, giving the pair
 * type the sign-in predicates test.
 */
package app.mad.libs.mageclient.screens.scantopay.scanner

import app.mad.libs.domain.entities.customer.SignInStatus

class WithScannedBarcode(private val scanned: String) :
    (SignInStatus) -> Pair<String, SignInStatus> {
    override fun invoke(status: SignInStatus): Pair<String, SignInStatus> = Pair(scanned, status)
}

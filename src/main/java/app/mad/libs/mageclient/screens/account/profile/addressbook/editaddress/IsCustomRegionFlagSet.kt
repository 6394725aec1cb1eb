/*
 * Answers a string predicate from a shared mutable flag alone, reading it afresh on each call and
 * ignoring the input.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

import kotlin.jvm.internal.Ref

// from EditAddressViewController.viewReady
internal class IsCustomRegionFlagSet(private val customRegionFlag: Ref.BooleanRef) : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return customRegionFlag.element
    }
}

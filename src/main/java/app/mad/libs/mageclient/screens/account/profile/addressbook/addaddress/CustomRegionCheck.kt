/*
 * Predicate that ignores the string it is given and returns the current value of the shared
 * custom-region flag.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress

import kotlin.jvm.internal.Ref

internal class CustomRegionCheck(private val customRegionFlag: Ref.BooleanRef) : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return customRegionFlag.element
    }
}

/*
 * Finds the first address in a list whose id, converted to text, equals the given string id, or
 * returns null.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

import app.mad.libs.domain.entities.customer.Address

private class SavedAddressFinder(private val addressId: String) :
        (List<Address>) -> Address? {
    override fun invoke(addressList: List<Address>): Address? {
        return addressList.firstOrNull {
            // An address with a null id never matches; the string "12" matches id 12, but "012"
            // does not.
            it.id?.toString() == addressId
        }
    }
}

/*
 * Merges two addresses in an RxJava BiFunction: value2 is copied as the base, and value1
 * overwrites every field listed in the copy call.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

import app.mad.libs.domain.entities.customer.Address

import io.reactivex.functions.BiFunction

private class WithLatestAddressCombiner<T1, T2, R> : BiFunction<Any, Any, Any> {
    /**
     * Both arguments must be Address instances; otherwise the casts throw ClassCastException.
     */
    override fun apply(value1: Any, value2: Any): Address {
        (value1 as Address).let { address ->
            return (value2 as Address).copy(addressLabel = address.addressLabel,
                                            city = address.city,
                                            countryId = address.countryId,
                                            defaultBilling = address.defaultBilling,
                                            defaultShipping = address.defaultShipping,
                                            firstname = address.firstname,
                                            id = address.id,
                                            lastname = address.lastname,
                                            postcode = address.postcode,
                                            region = address.region,
                                            street = address.street,
                                            telephone = address.telephone,
                                            email = address.email,
                                            suburb = address.suburb)

        }
    }
}

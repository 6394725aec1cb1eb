/*
 * Holds an order's address, recipient and telephone as seven plain strings; as a data class,
 * equality and copy use all seven.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails

data class OrderAddress(val addressLine1: String,
                        val addressLine2: String,
                        val city: String,
                        val postCode: String,
                        val country: String,
                        val recipient: String,
                        val telephone: String)

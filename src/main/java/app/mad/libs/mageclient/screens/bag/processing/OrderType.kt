/*
 * Distinguishes a standard order from a VAS order, which carries its own VASOrderRequest.
 */
package app.mad.libs.mageclient.screens.bag.processing

import app.mad.libs.domain.entities.mrpmoney.vas.VASOrderRequest

sealed class OrderType {
    object STANDARD : OrderType()
    data class VAS(val vasOrderRequest: VASOrderRequest) : OrderType()
}

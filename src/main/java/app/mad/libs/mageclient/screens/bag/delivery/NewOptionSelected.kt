/*
 * Carries one selected shipping method with the address, store or pickup point that matches its
 * type; newOptionSelected fills only the matching field.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod
import app.mad.libs.domain.entities.checkout.shipping.ShippingPickUpPoint
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.store.PhysicalStore

internal data class NewOptionSelected(
  val option: ShippingMethod,
  val address: Address? = null,
  val store: PhysicalStore? = null,
  val pickup: ShippingPickUpPoint? = null
)

package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod
import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod.ShippingMethodType
import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod.ShippingMethodType.DOORTODOOR
import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod.ShippingMethodType.DOORTODOORGIFTREGISTRY
import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod.ShippingMethodType.PICKUPLOCATION
import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod.ShippingMethodType.STOREDELIVERY
import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod.ShippingMethodType.VOLUMETRICCLICKANDCCOLLECT
import app.mad.libs.domain.entities.checkout.shipping.ShippingPickUpPoint
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.store.PhysicalStore

import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom

// Emits whenever either the value or an option of the given type changes, paired with the latest of the other.
private fun <T> selectedTypeStream(
  selectedOption: Observable<ShippingMethod>,
  observable: Observable<T>,
  type: ShippingMethodType
): Observable<Pair<T, ShippingMethod>> {
  // withLatestFrom drops emissions until the other side has emitted once, so nothing comes out
  // until both an option of this type and a value exist. After that, a change on either side
  // emits.
  return Observable.merge(observable.withLatestFrom(ofDeliveryType(selectedOption, type), { item, option -> Pair(item, option) }),
      ofDeliveryType(selectedOption, type).withLatestFrom(observable, { option, item -> Pair(item, option) }))
}

/**
 * Keeps only options whose type equals the given one exactly, so each stream reacts to one type.
 */
private fun ofDeliveryType(selectedOption: Observable<ShippingMethod>,
  type: ShippingMethodType) =
    selectedOption.filter {
      it.type == type
    }

internal fun newOptionSelected(
  selectedOption: Observable<ShippingMethod>,
  selectedAddress: Observable<Address>,
  selectedStore: Observable<PhysicalStore>,
  selectedPickup: Observable<ShippingPickUpPoint>
): Observable<NewOptionSelected> {
  // Both door-to-door types share the address stream; the selected option's type decides which one
  // emits.
  val doorToDoor = selectedTypeStream(selectedOption, selectedAddress, DOORTODOOR)
  val doorToDoorGiftRegistry = selectedTypeStream(selectedOption, selectedAddress, DOORTODOORGIFTREGISTRY)
  // Store delivery and click-and-collect share the store stream the same way.
  val pickupStore = selectedTypeStream(selectedOption, selectedStore, STOREDELIVERY)
  val clickAndCollect = selectedTypeStream(selectedOption, selectedStore, VOLUMETRICCLICKANDCCOLLECT)
  val pickupLocation = selectedTypeStream(selectedOption, selectedPickup, PICKUPLOCATION)
  // Each mapping fills only the field for its type. Options of types not listed here never emit.
  val merged = listOf(
      doorToDoor.map { NewOptionSelected(option = it.second, address = it.first) },
      doorToDoorGiftRegistry.map { NewOptionSelected(option = it.second, address = it.first) },
      pickupStore.map { NewOptionSelected(option = it.second, store = it.first) },
      pickupLocation.map { NewOptionSelected(option = it.second, pickup = it.first) },
      clickAndCollect.map { NewOptionSelected(option = it.second, store = it.first) }
  )
  return Observable.merge(merged)
}

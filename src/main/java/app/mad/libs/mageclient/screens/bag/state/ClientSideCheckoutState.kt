/*
 * Process-wide singleton holding checkout choices made outside the view model, such as the pick-up
 * point, store, addresses and shipping method. It also holds the view model's own store and
 * pick-up choices and two flow flags. Every property has a private setter, so changes go through
 * the set functions. externallySetMethodIfValid checks the stored method against the selection its
 * type needs, or against saved shipping data.
 */
package app.mad.libs.mageclient.screens.bag.state

import app.mad.libs.domain.entities.checkout.shipping.SavedShippingData
import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod
import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod.ShippingMethodType
import app.mad.libs.domain.entities.checkout.shipping.ShippingPickUpPoint
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.store.PhysicalStore

object ClientSideCheckoutState {
    var externallySelectedPickUp: ShippingPickUpPoint? = null
        private set
    var externallySelectedStore: PhysicalStore? = null
        private set
    var externallySelectedShippingAddress: Address? = null
        private set
    var externallySelectedBillingAddress: Address? = null
        private set
    var externallySelectedMethod: ShippingMethod? = null
        private set
    var viewModelSelectedStore: PhysicalStore? = null
        private set
    var viewModelSelectedPickUpPoint: ShippingPickUpPoint? = null
        private set
    var isAuthenticateFlow: Boolean = false
        private set
    var isGuestCheckout: Boolean = false
        private set
    
    fun setPickUp(shippingPickUpPoint: ShippingPickUpPoint){
        externallySelectedPickUp = shippingPickUpPoint
    }
    
    fun setStore(physicalStore: PhysicalStore){
        externallySelectedStore = physicalStore
    }
    
    fun setShippingAddress(address: Address?){
        // Placeholder addresses are stored as null, so a placeholder counts as no address in the
        // DOORTODOOR check; isPlaceHolder is called through the Address companion on a possibly
        // null value.
        externallySelectedShippingAddress = if(with(Address) { address.isPlaceHolder() }) null else address
    }
    
    fun setBillingAddress(address: Address?){
        externallySelectedBillingAddress = address
    }
    
    fun setMethod(shippingMethod: ShippingMethod?){
        externallySelectedMethod = shippingMethod
    }
    
    fun setViewModelStore(store: PhysicalStore?){
        viewModelSelectedStore = store
    }
    
    fun setViewModelPickupPoint(point: ShippingPickUpPoint?){
        viewModelSelectedPickUpPoint = point
    }
    
    /**
     * The authenticate and guest-checkout flags are not cleared here and keep their values across
     * a reset.
     */
    fun reset(){
        externallySelectedStore = null
        externallySelectedPickUp = null
        externallySelectedMethod = null
        externallySelectedShippingAddress = null
        externallySelectedBillingAddress = null
        viewModelSelectedPickUpPoint = null
        viewModelSelectedStore = null
    }

    // Returns the selected method only if its required selection exists; the stored method is left untouched.
    fun externallySetMethodIfValid(savedShippingData: SavedShippingData?): ShippingMethod? {
        var method = externallySelectedMethod
        method?.let {
            // Take a STOREDELIVERY method: with no store selected and saved data null or lacking a
            // store id, the result is null, but a saved store id keeps it; types other than these
            // three always give null.
            when(it.type) {
                ShippingMethodType.STOREDELIVERY -> if (externallySelectedStore == null && savedShippingData?.selectedShippingPhysicalStoreId == null) {
                    method = null
                }
                ShippingMethodType.PICKUPLOCATION -> if (externallySelectedPickUp == null && savedShippingData?.selectedShippingPargoStoreId == null) {
                    method = null
                }
                ShippingMethodType.DOORTODOOR -> if (externallySelectedShippingAddress == null && savedShippingData?.selectedShippingAddressId == null) {
                    method = null
                }
                else -> method = null
            }
        }

        return method
    }

    fun setAuthenticateFlowFlag(flag: Boolean){
        isAuthenticateFlow = flag
    }

    /**
     * Returns the same value as the isAuthenticateFlow property.
     */
    fun getAuthenticateFlowFlag():Boolean{
        return isAuthenticateFlow
    }

    fun isGuestCheckoutFlow() :Boolean{
        return isGuestCheckout
    }

    /**
     * This overload acts as the setter for isGuestCheckout, and the no-argument overload above
     * reads it.
     */
    fun isGuestCheckoutFlow(isGuestCheckout: Boolean){
        this.isGuestCheckout = isGuestCheckout
    }
}

package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * CartItemInput defines an item to be added to the cart
 */
data class CartItemInput(
        /**
         * The price of the item to be added
         */
        val custom_price: Input<Double?> = Input.absent(),
        /**
         * An array of entered_option objects, identifying the values the buyer entered for the product
         */
        val entered_options: Input<List<EnteredOptionInput?>?> = Input.absent(),
        /**
         * GiftRegistryItemInterface unique identifier
         */
        val giftregistry_item_uid: Input<String?> = Input.absent(),
        /**
         * For complex product types, the SKU of the parent product
         */
        val parent_sku: Input<String?> = Input.absent(),
        /**
         * The amount or number of this item to add to the cart
         */
        val quantity: Double,
        /**
         * An array of strings corresponding to options the buyer selected
         */
        val selected_options: Input<List<String?>?> = Input.absent(),
        /**
         * For simple products, the SKU of the item to add to the cart
         */
        val sku: String
) : InputType {
    /**
     * Only quantity and sku are always written. Every Input field is sent only when defined, and
     * an absent one is left out of the request.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        if (custom_price.defined) {
            writer.writeDouble("custom_price", custom_price.value)
        }
        if (entered_options.defined) {
            // The local shadows the property so the null check below smart-casts it to a non-null
            // list for the loop.
            val entered_options = entered_options.value
            // A defined null writes null for the whole field rather than an empty list. A null
            // element becomes a null object through the safe call.
            writer.writeList("entered_options", if (entered_options != null) InputFieldWriter.ListWriter { listItemWriter ->
                for (kotlin_collections_List_item in entered_options) {
                    listItemWriter.writeObject(kotlin_collections_List_item?.marshaller())
                }
            } else null)
        }
        if (giftregistry_item_uid.defined) {
            writer.writeString("giftregistry_item_uid", giftregistry_item_uid.value)
        }
        if (parent_sku.defined) {
            writer.writeString("parent_sku", parent_sku.value)
        }
        writer.writeDouble("quantity", quantity)
        if (selected_options.defined) {
            val selected_options = selected_options.value
            writer.writeList("selected_options", if (selected_options != null) InputFieldWriter.ListWriter { listItemWriter ->
                for (kotlin_collections_List_item in selected_options) {
                    // Entries go through the ID custom type instead of writeString, so the value
                    // is encoded by whatever handles CustomType.ID.
                    listItemWriter.writeCustom(CustomType.ID, kotlin_collections_List_item)
                }
            } else null)
        }
        writer.writeString("sku", sku)
    }
}

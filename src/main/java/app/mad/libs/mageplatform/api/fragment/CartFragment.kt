/*
 * Reads a cart object from a GraphQL response into immutable Kotlin values, and writes those
 * values back out, for the selection spelled out in FRAGMENT_DEFINITION. Each nested data class
 * pairs a companion invoke with a marshaller. invoke pulls the class's fields from a
 * ResponseReader through the indexes of its private RESPONSE_FIELDS table, and marshaller writes
 * the same fields through the same indexes. Reading starts at CartFragment.invoke and descends
 * into gift cards, items, coupons and the Fragments holder, with each list element built by the
 * child's Mapper. Items split into a common part plus optional ConfigurableCartItem and
 * VirtualCartItem branches, chosen by type condition. Required schema fields are forced with !!,
 * so a response missing one throws instead of yielding a partial cart.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CurrencyEnum
import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.PriceTypeEnum
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Root value for one cart. email and the three lists may be null, while id, total_quantity and
 * contains_assembly_cost are forced non-null by the reader. fragments holds the fragments spread
 * on the cart, which are read from the same cart object rather than from a nested field.
 */
data class CartFragment(
  val __typename: String = "Cart",
  val id: String,
  val total_quantity: Double,
  val email: String?,
  val contains_assembly_cost: Boolean,
  val applied_gift_cards: List<Applied_gift_card>?,
  val items: List<Item>?,
  val applied_coupons: List<Applied_coupon>?,
  val fragments: Fragments
) : GraphqlFragment {
    /**
     * Writes fields in the same order invoke reads them, index by index against RESPONSE_FIELDS,
     * then lets the Fragments holder add its two spread fragments to the same writer. The writes
     * run inside the returned lambda, so nothing is written until marshal is called on the result.
     */
    override fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // This cast holds only because entry 1 was built with forCustomType. If that entry is
            // changed to another factory, this line throws ClassCastException at write time.
            it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            it.writeDouble(RESPONSE_FIELDS[2], total_quantity)
            it.writeString(RESPONSE_FIELDS[3], email)
            it.writeBoolean(RESPONSE_FIELDS[4], contains_assembly_cost)
            // For a null list the lambda receives null and forEach is skipped. For a present list,
            // each element writes itself as an object through its own marshaller, keeping the list
            // order.
            it.writeList(RESPONSE_FIELDS[5], applied_gift_cards) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
            it.writeList(RESPONSE_FIELDS[6], items) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
            it.writeList(RESPONSE_FIELDS[7], applied_coupons) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
            // The spread fragments are written after the cart's own fields and without a field
            // entry in this table, mirroring how invoke reads them straight off the same reader.
            fragments.marshaller().marshal(it)
        }
    }

    /**
     * One gift card applied to the cart. Both balances and the code are optional, so an entry
     * carrying only its typename still maps.
     */
    data class Applied_gift_card(
        val __typename: String = "AppliedGiftCard",
        val applied_balance: Applied_balance?,
        val current_balance: Current_balance?,
        val code: String?
    ) {
        /**
         * A null balance passes null to writeObject, so the field is written as null rather than
         * as an empty object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeObject(RESPONSE_FIELDS[1], applied_balance?.marshaller())
                it.writeObject(RESPONSE_FIELDS[2], current_balance?.marshaller())
                it.writeString(RESPONSE_FIELDS[3], code)
            }
        }

        companion object {
            /**
             * Only __typename is forced non-null here. The balances go through readObject, which
             * calls the child mapper only when the field holds an object, so an absent balance
             * stays null.
             */
            operator fun invoke(
                reader: ResponseReader
            ): Applied_gift_card = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val applied_balance = readObject<Applied_balance>(RESPONSE_FIELDS[1]) { reader ->
                    Applied_balance.Mapper().map(reader)
                }
                val current_balance = readObject<Current_balance>(RESPONSE_FIELDS[2]) { reader ->
                    Current_balance.Mapper().map(reader)
                }
                val code = readString(RESPONSE_FIELDS[3])
                Applied_gift_card(__typename, applied_balance, current_balance, code)
            }

            /**
             * Wraps invoke as a ResponseFieldMapper. Each call builds a fresh mapper, and the
             * cart's list reader calls it once per gift card element.
             */
            fun Mapper(): ResponseFieldMapper<Applied_gift_card> = ResponseFieldMapper {
                    invoke(
                    it
                )
                }

            /**
             * The index order is the contract shared by invoke and marshaller: slot 0 is the
             * typename, slots 1 and 2 are the balances, and slot 3 is the code. The boolean
             * argument marks a field optional, which is why only slot 0 passes false.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("applied_balance", "applied_balance", null, true,
                        null),
                ResponseField.forObject("current_balance", "current_balance", null, true,
                        null),
                ResponseField.forString("code", "code", null, true, null)
            )
        }
    }

    /**
     * Money amount of the gift card that was applied to the cart. It has the same shape and table
     * as Current_balance but is kept as its own type.
     */
    data class Applied_balance(
        val __typename: String = "Money",
        val currency: CurrencyEnum?,
        val value: Double?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                // The enum goes out as its rawValue string, the reverse of the read path, which
                // turns the string back into a CurrencyEnum through safeValueOf.
                it.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
                it.writeDouble(RESPONSE_FIELDS[2], value)
            }
        }

        companion object {
            operator fun invoke(
                reader: ResponseReader
            ): Applied_balance = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // When the currency string is null, let is skipped and currency stays null without
                // CurrencyEnum being consulted at all.
                val currency = readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
                // value is optional here, so a missing amount maps to null rather than to 0.0.
                val value = readDouble(RESPONSE_FIELDS[2])
                Applied_balance(__typename, currency, value)
            }

            fun Mapper(): ResponseFieldMapper<Applied_balance> = ResponseFieldMapper {
                    invoke(
                    it
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("currency", "currency", null, true, null),
                ResponseField.forDouble("value", "value", null, true, null)
            )
        }
    }

    /**
     * Remaining money on the gift card. It is read and written exactly like Applied_balance, with
     * its own three-slot table.
     */
    data class Current_balance(
        val __typename: String = "Money",
        val currency: CurrencyEnum?,
        val value: Double?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                // A null currency writes a null string, so a round trip keeps the field absent
                // rather than inventing a value.
                it.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
                it.writeDouble(RESPONSE_FIELDS[2], value)
            }
        }

        companion object {
            operator fun invoke(
                reader: ResponseReader
            ): Current_balance = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Same null handling as the applied balance: a null string leaves currency null,
                // and only a present string reaches safeValueOf.
                val currency = readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
                val value = readDouble(RESPONSE_FIELDS[2])
                Current_balance(__typename, currency, value)
            }

            fun Mapper(): ResponseFieldMapper<Current_balance> = ResponseFieldMapper {
                    invoke(
                    it
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("currency", "currency", null, true, null),
                ResponseField.forDouble("value", "value", null, true, null)
            )
        }
    }

    /**
     * Common part of a cart item, read for every item whatever its type. The two nullable As
     * fields are type-specific views of the same item object. Which one is filled depends on the
     * item's __typename matching the ConfigurableCartItem or VirtualCartItem condition, and an
     * item of any other type leaves both null.
     */
    data class Item(
        val __typename: String = "CartItemInterface",
        val uid: String,
        val quantity: Double,
        val cart_item_stock: List<Cart_item_stock2>?,
        val product: Product2,
        val fragments: Fragments,
        val asConfigurableCartItem: AsConfigurableCartItem?,
        val asVirtualCartItem: AsVirtualCartItem?
    ) {
        /**
         * Writes the common fields, then the prices fragment, then whichever type-specific branch
         * is present. A null branch passes null to writeFragment.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, uid)
                it.writeDouble(RESPONSE_FIELDS[2], quantity)
                // cart_item_stock is optional, so a null list goes to writeList as null and no
                // element is written.
                it.writeList(RESPONSE_FIELDS[3], cart_item_stock) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
                // product is required, so it is always marshalled as an object, with no null check
                // unlike the optional stock list.
                it.writeObject(RESPONSE_FIELDS[4], product.marshaller())
                fragments.marshaller().marshal(it)
                it.writeFragment(asConfigurableCartItem?.marshaller())
                it.writeFragment(asVirtualCartItem?.marshaller())
            }
        }

        /**
         * Holds the CartItemPricesFragment spread on the item. It is read from the item's own
         * reader, not from a nested field.
         */
        data class Fragments(
            val cartItemPricesFragment: CartItemPricesFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    it.writeFragment(cartItemPricesFragment.marshaller())
                }
            }

            companion object {
                operator fun invoke(
                    reader: ResponseReader
                ): Fragments = reader.run {
                    // The forFragment entry carries no condition, so the fragment is expected for
                    // every item. The !! turns a missing one into an exception that fails the
                    // whole item.
                    val cartItemPricesFragment = readFragment<CartItemPricesFragment>(RESPONSE_FIELDS[0]) { reader ->
                        CartItemPricesFragment.Mapper().map(reader)
                    }!!
                    Fragments(cartItemPricesFragment)
                }

                /**
                 * Same wrapper pattern as the other Mapper functions: each call returns a new
                 * mapper that delegates to invoke.
                 */
                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
                        invoke(
                        it
                    )
                }

                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }

        companion object {
            /**
             * Reads typename, uid, quantity, the optional stock list and the required product
             * first. It then reads the prices fragment from the same reader, then the two
             * conditional branches. A null from any required read throws through !!.
             */
            operator fun invoke(
                reader: ResponseReader
            ): Item = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // readCustomType<String> relies on the ID custom type resolving to a String in the
                // client's scalar setup. uid is required.
                val uid = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val quantity = readDouble(RESPONSE_FIELDS[2])!!
                // readList yields a list of nullable elements even though each element read forces
                // its object non-null. The map in the constructor call converts it to the non-null
                // element type.
                val cart_item_stock = readList<Cart_item_stock2>(RESPONSE_FIELDS[3]) { reader ->
                    reader.readObject<Cart_item_stock2> { reader ->
                        Cart_item_stock2.Mapper().map(reader)
                    }!!
                }
                // The product object is built by Product2.Mapper, which in turn requires the
                // CartProductFragment, so a product without that fragment fails the item.
                val product = readObject<Product2>(RESPONSE_FIELDS[4]) { reader ->
                    Product2.Mapper().map(reader)
                }!!
                // Fragments reads with its own one-entry table, so its position here follows
                // invoke's order of reads rather than a slot in this table.
                val fragments = Fragments.invoke(reader)
                // Slot 6 carries the ConfigurableCartItem type condition. For items of other types
                // this read yields null and the mapper is not run.
                val asConfigurableCartItem = readFragment<AsConfigurableCartItem>(RESPONSE_FIELDS[6]) { reader ->
                    AsConfigurableCartItem.Mapper().map(reader)
                }
                // Slot 7 carries the VirtualCartItem condition in the same way, so a
                // ConfigurableCartItem leaves this field null.
                val asVirtualCartItem = readFragment<AsVirtualCartItem>(RESPONSE_FIELDS[7]) { reader ->
                    AsVirtualCartItem.Mapper().map(reader)
                }
                // cart_item_stock?.map keeps a null list null. For a list such as [a, b] it yields
                // [a, b] typed as non-null, and it throws only if an element came back null.
                Item(__typename, uid, quantity, cart_item_stock?.map { it!! }, product, fragments, asConfigurableCartItem, asVirtualCartItem)
            }

            fun Mapper(): ResponseFieldMapper<Item> = ResponseFieldMapper {
                    invoke(
                    it
                )
            }

            /**
             * Slots 0 to 4 are the item's plain fields, and slots 6 and 7 are the type-conditioned
             * fragment entries used by the two branch reads. Because invoke and marshaller index
             * this array by number, inserting an entry shifts every later read and write.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
                ResponseField.forDouble("quantity", "quantity", null, false, null),
                ResponseField.forList("cart_item_stock", "cart_item_stock", null, true,
                        null),
                ResponseField.forObject("product", "product", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(types = arrayOf("ConfigurableCartItem")))),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(types = arrayOf("VirtualCartItem"))))
            )
        }
    }

    /**
     * Stock details inside the ConfigurableCartItem branch. Every field except the typename is
     * optional, so an entry with no id, quantity or sku still maps.
     */
    data class Cart_item_stock(
        val __typename: String = "CartItemStockDetails",
        val id: String?,
        val salable_quantity: Double?,
        val sku: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                // id is read and written as a plain string here, not through the ID custom type
                // used for the item uid, so no cast or scalar adapter is involved.
                it.writeString(RESPONSE_FIELDS[1], id)
                it.writeDouble(RESPONSE_FIELDS[2], salable_quantity)
                it.writeString(RESPONSE_FIELDS[3], sku)
            }
        }

        companion object {
            operator fun invoke(
                reader: ResponseReader
            ): Cart_item_stock = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readString(RESPONSE_FIELDS[1])
                // salable_quantity stays null when absent. No zero default is substituted, so
                // callers must handle null separately from 0.0.
                val salable_quantity = readDouble(RESPONSE_FIELDS[2])
                val sku = readString(RESPONSE_FIELDS[3])
                Cart_item_stock(__typename, id, salable_quantity, sku)
            }

            /**
             * Used by AsConfigurableCartItem.invoke for each element of its stock list.
             */
            fun Mapper(): ResponseFieldMapper<Cart_item_stock> = ResponseFieldMapper {
                    invoke(
                    it
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("id", "id", null, true, null),
                ResponseField.forDouble("salable_quantity", "salable_quantity", null, true, null),
                ResponseField.forString("sku", "sku", null, true, null)
            )
        }
    }

    /**
     * Product of a configurable item, reduced to its typename plus the CartProductFragment spread.
     * Product1 and Product2 have the same shape for the virtual branch and the common item part.
     */
    data class Product(
        val __typename: String = "ProductInterface",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                // The nested fragment is written after the typename, matching the read order in
                // invoke.
                fragments.marshaller().marshal(it)
            }
        }

        data class Fragments(
            val cartProductFragment: CartProductFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    it.writeFragment(cartProductFragment.marshaller())
                }
            }

            companion object {
                operator fun invoke(
                    reader: ResponseReader
                ): Fragments = reader.run {
                    // CartProductFragment is read from the product's own reader and forced
                    // non-null, so a product without it fails the whole configurable branch.
                    val cartProductFragment = readFragment<CartProductFragment>(RESPONSE_FIELDS[0]) { reader ->
                        CartProductFragment.Mapper().map(reader)
                    }!!
                    Fragments(cartProductFragment)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
                        invoke(
                        it
                    )
                }

                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }

        companion object {
            operator fun invoke(
                reader: ResponseReader
            ): Product = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Fragments.invoke is called with the same reader, not through a field, so the
                // fragment's fields sit beside the typename in one object.
                val fragments = Fragments.invoke(reader)
                Product(__typename, fragments)
            }

            fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper {
                    invoke(
                    it
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * Configurable view of an item, filled when the item's typename matches ConfigurableCartItem.
     * It rereads uid, quantity, stock and product from the same object the common Item part read.
     * It also holds the two option lists that only this branch selects.
     */
    data class AsConfigurableCartItem(
        val __typename: String = "ConfigurableCartItem",
        val uid: String,
        val quantity: Double,
        val cart_item_stock: List<Cart_item_stock>?,
        val product: Product,
        val configurable_options: List<Configurable_option>,
        val customizable_options: List<Customizable_option>?
    ) : ItemCartItemInterface {
        /**
         * Writes the shared fields plus both option lists. When Item.marshaller hands this to
         * writeFragment, the shared fields reach the writer through both the item's table and this
         * one.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, uid)
                it.writeDouble(RESPONSE_FIELDS[2], quantity)
                it.writeList(RESPONSE_FIELDS[3], cart_item_stock) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
                it.writeObject(RESPONSE_FIELDS[4], product.marshaller())
                // configurable_options is non-null, yet the lambda still guards with value?, which
                // keeps it the same shape as the optional lists.
                it.writeList(RESPONSE_FIELDS[5], configurable_options) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
                it.writeList(RESPONSE_FIELDS[6], customizable_options) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
            }
        }

        companion object {
            operator fun invoke(
                reader: ResponseReader
            ): AsConfigurableCartItem = reader.run {
                // The typename read here is the same __typename the type condition tested, so it
                // is ConfigurableCartItem whenever this branch is built.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val uid = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val quantity = readDouble(RESPONSE_FIELDS[2])!!
                val cart_item_stock = readList<Cart_item_stock>(RESPONSE_FIELDS[3]) { reader ->
                    reader.readObject<Cart_item_stock> { reader ->
                        Cart_item_stock.Mapper().map(reader)
                    }!!
                }
                val product = readObject<Product>(RESPONSE_FIELDS[4]) { reader ->
                    Product.Mapper().map(reader)
                }!!
                // configurable_options is required: the outer !! throws if the list is missing,
                // while an empty list maps to an empty list.
                val configurable_options = readList<Configurable_option>(RESPONSE_FIELDS[5]) { reader ->
                    reader.readObject<Configurable_option> { reader ->
                        Configurable_option.Mapper().map(reader)
                    }!!
                }!!
                // customizable_options is optional, so a missing list stays null, and only a
                // present list is converted element by element.
                val customizable_options = readList<Customizable_option>(RESPONSE_FIELDS[6]) { reader ->
                    reader.readObject<Customizable_option> { reader ->
                        Customizable_option.Mapper().map(reader)
                    }!!
                }
                // The lists are narrowed to non-null element types here. configurable_options.map
                // runs without a safe call because the earlier !! already guaranteed the list.
                AsConfigurableCartItem(__typename, uid, quantity, cart_item_stock?.map { it!! }, product, configurable_options.map { it!! }, customizable_options?.map { it!! })
            }

            fun Mapper(): ResponseFieldMapper<AsConfigurableCartItem> =
                ResponseFieldMapper {
                    invoke(
                        it
                    )
                }

            /**
             * Slots 5 and 6 are the option lists. Only slot 5 is marked non-optional, which
             * matches the !! on its read.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
                ResponseField.forDouble("quantity", "quantity", null, false, null),
                ResponseField.forList("cart_item_stock", "cart_item_stock", null, true,
                        null),
                ResponseField.forObject("product", "product", null, false, null),
                ResponseField.forList("configurable_options", "configurable_options", null,
                        false, null),
                ResponseField.forList("customizable_options", "customizable_options", null,
                        true, null)
            )
        }
    }

    /**
     * Stock details for the VirtualCartItem branch, with the same fields and nullability as
     * Cart_item_stock.
     */
    data class Cart_item_stock1(
        val __typename: String = "CartItemStockDetails",
        val id: String?,
        val salable_quantity: Double?,
        val sku: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], id)
                it.writeDouble(RESPONSE_FIELDS[2], salable_quantity)
                it.writeString(RESPONSE_FIELDS[3], sku)
            }
        }

        companion object {
            operator fun invoke(
                reader: ResponseReader
            ): Cart_item_stock1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readString(RESPONSE_FIELDS[1])
                val salable_quantity = readDouble(RESPONSE_FIELDS[2])
                val sku = readString(RESPONSE_FIELDS[3])
                // No field besides the typename is forced, so this constructor call cannot throw
                // on a partly empty entry.
                Cart_item_stock1(__typename, id, salable_quantity, sku)
            }

            fun Mapper(): ResponseFieldMapper<Cart_item_stock1> = ResponseFieldMapper {
                    invoke(
                    it
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("id", "id", null, true, null),
                ResponseField.forDouble("salable_quantity", "salable_quantity", null, true, null),
                ResponseField.forString("sku", "sku", null, true, null)
            )
        }
    }

    /**
     * Product for the virtual branch. It is read and written like Product, with a required
     * CartProductFragment.
     */
    data class Product1(
        val __typename: String = "ProductInterface",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(it)
            }
        }

        data class Fragments(
            val cartProductFragment: CartProductFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    it.writeFragment(cartProductFragment.marshaller())
                }
            }

            companion object {
                operator fun invoke(
                    reader: ResponseReader
                ): Fragments = reader.run {
                    // A missing CartProductFragment throws here and fails the whole virtual
                    // branch, and with it the item read.
                    val cartProductFragment = readFragment<CartProductFragment>(RESPONSE_FIELDS[0]) { reader ->
                        CartProductFragment.Mapper().map(reader)
                    }!!
                    Fragments(cartProductFragment)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
                        invoke(
                        it
                    )
                }

                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }

        companion object {
            operator fun invoke(
                reader: ResponseReader
            ): Product1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                Product1(__typename, fragments)
            }

            fun Mapper(): ResponseFieldMapper<Product1> = ResponseFieldMapper {
                    invoke(
                    it
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * One selected configurable option. The two ID-typed uids and the two labels are required,
     * while simple_sku and scene_seven_image_url may be null.
     */
    data class Configurable_option(
        val __typename: String = "SelectedConfigurableOption",
        val configurable_product_option_uid: String,
        val option_label: String,
        val configurable_product_option_value_uid: String,
        val value_label: String,
        val simple_sku: String?,
        val scene_seven_image_url: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                // Both option uids go through writeCustom, matching the readCustomType calls in
                // invoke. Slots 1 and 3 must stay custom-type entries for these casts to hold.
                it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, configurable_product_option_uid)
                it.writeString(RESPONSE_FIELDS[2], option_label)
                it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, configurable_product_option_value_uid)
                it.writeString(RESPONSE_FIELDS[4], value_label)
                it.writeString(RESPONSE_FIELDS[5], simple_sku)
                it.writeString(RESPONSE_FIELDS[6], scene_seven_image_url)
            }
        }

        companion object {
            operator fun invoke(
                reader: ResponseReader
            ): Configurable_option = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Any missing required uid or label throws from !!, so one bad option fails the
                // whole item and therefore the whole cart read.
                val configurable_product_option_uid = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val option_label = readString(RESPONSE_FIELDS[2])!!
                val configurable_product_option_value_uid = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
                val value_label = readString(RESPONSE_FIELDS[4])!!
                // The two optional strings are read without !!, so a missing sku or image URL maps
                // to null.
                val simple_sku = readString(RESPONSE_FIELDS[5])
                val scene_seven_image_url = readString(RESPONSE_FIELDS[6])
                Configurable_option(__typename, configurable_product_option_uid, option_label, configurable_product_option_value_uid, value_label, simple_sku, scene_seven_image_url)
            }

            fun Mapper(): ResponseFieldMapper<Configurable_option> = ResponseFieldMapper {
                    invoke(
                    it
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("configurable_product_option_uid", "configurable_product_option_uid", null, false, CustomType.ID, null),
                ResponseField.forString("option_label", "option_label", null, false, null),
                ResponseField.forCustomType("configurable_product_option_value_uid", "configurable_product_option_value_uid", null, false, CustomType.ID, null),
                ResponseField.forString("value_label", "value_label", null, false, null),
                ResponseField.forString("simple_sku", "simple_sku", null, true, null),
                ResponseField.forString("scene_seven_image_url", "scene_seven_image_url", null, true, null)
            )
        }
    }

    /**
     * A customizable option and its chosen values. id is an Int and carries a deprecation pointing
     * to customizable_option_uid, a field that FRAGMENT_DEFINITION does not select.
     */
    data class Customizable_option(
        val __typename: String = "SelectedCustomizableOption",
        @Deprecated(
            message = "Use `SelectedCustomizableOption.customizable_option_uid` instead."
        )
        val id: Int,
        val label: String,
        val values: List<Value>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                // id is written with writeInt, matching the forInt entry in slot 1. Changing its
                // type means changing both the entry and the read.
                it.writeInt(RESPONSE_FIELDS[1], id)
                it.writeString(RESPONSE_FIELDS[2], label)
                it.writeList(RESPONSE_FIELDS[3], values) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
            }
        }

        companion object {
            operator fun invoke(
                reader: ResponseReader
            ): Customizable_option = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readInt(RESPONSE_FIELDS[1])!!
                val label = readString(RESPONSE_FIELDS[2])!!
                // values is required and its elements are forced non-null, so an option always
                // carries a list, possibly an empty one.
                val values = readList<Value>(RESPONSE_FIELDS[3]) { reader ->
                    reader.readObject<Value> { reader ->
                        Value.Mapper().map(reader)
                    }!!
                }!!
                Customizable_option(__typename, id, label, values.map { it!! })
            }

            fun Mapper(): ResponseFieldMapper<Customizable_option> =
                ResponseFieldMapper {
                    invoke(
                        it
                    )
                }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("label", "label", null, false, null),
                ResponseField.forList("values", "values", null, false, null)
            )
        }
    }

    /**
     * One chosen value of a customizable option. All fields are required, including the nested
     * Price object.
     */
    data class Value(
        val __typename: String = "SelectedCustomizableOptionValue",
        val customizable_option_value_uid: String,
        val label: String,
        val value: String,
        val price: Price
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                // The value uid goes through the ID custom type, like the option uids, while label
                // and value are plain strings.
                it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, customizable_option_value_uid)
                it.writeString(RESPONSE_FIELDS[2], label)
                it.writeString(RESPONSE_FIELDS[3], value)
                it.writeObject(RESPONSE_FIELDS[4], price.marshaller())
            }
        }

        companion object {
            operator fun invoke(
                reader: ResponseReader
            ): Value = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val customizable_option_value_uid = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val label = readString(RESPONSE_FIELDS[2])!!
                val value = readString(RESPONSE_FIELDS[3])!!
                // Price.Mapper reads the nested object, and the trailing !! throws if the price
                // field is null.
                val price = readObject<Price>(RESPONSE_FIELDS[4]) { reader ->
                    Price.Mapper().map(reader)
                }!!
                Value(__typename, customizable_option_value_uid, label, value, price)
            }

            fun Mapper(): ResponseFieldMapper<Value> = ResponseFieldMapper {
                    invoke(
                    it
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("customizable_option_value_uid", "customizable_option_value_uid", null, false, CustomType.ID, null),
                ResponseField.forString("label", "label", null, false, null),
                ResponseField.forString("value", "value", null, false, null),
                ResponseField.forObject("price", "price", null, false, null)
            )
        }
    }

    /**
     * Common supertype of the two item branches. It exposes only marshaller, so either branch can
     * be written through one type.
     */
    interface ItemCartItemInterface {
        fun marshaller(): ResponseFieldMarshaller
    }

    /**
     * Virtual view of an item, filled when the typename matches VirtualCartItem.
     * FRAGMENT_DEFINITION selects only uid inside this condition, but the reader runs on the same
     * item object, so quantity, stock and product from the enclosing selection are read here too.
     */
    data class AsVirtualCartItem(
        val __typename: String = "VirtualCartItem",
        val uid: String,
        val quantity: Double,
        val cart_item_stock: List<Cart_item_stock1>?,
        val product: Product1
    ) : ItemCartItemInterface {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, uid)
                it.writeDouble(RESPONSE_FIELDS[2], quantity)
                // The stock list is written through Cart_item_stock1's marshaller, the type
                // reserved for this branch.
                it.writeList(RESPONSE_FIELDS[3], cart_item_stock) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
                it.writeObject(RESPONSE_FIELDS[4], product.marshaller())
            }
        }

        companion object {
            operator fun invoke(
                reader: ResponseReader
            ): AsVirtualCartItem = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val uid = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                // quantity is required as in the common part, so a virtual item without it throws
                // here as well as in Item.invoke.
                val quantity = readDouble(RESPONSE_FIELDS[2])!!
                val cart_item_stock = readList<Cart_item_stock1>(RESPONSE_FIELDS[3]) { reader ->
                    reader.readObject<Cart_item_stock1> { reader ->
                        Cart_item_stock1.Mapper().map(reader)
                    }!!
                }
                // The product is required here and is built through Product1.Mapper.
                val product = readObject<Product1>(RESPONSE_FIELDS[4]) { reader ->
                    Product1.Mapper().map(reader)
                }!!
                AsVirtualCartItem(__typename, uid, quantity, cart_item_stock?.map { it!! }, product)
            }

            fun Mapper(): ResponseFieldMapper<AsVirtualCartItem> = ResponseFieldMapper {
                    invoke(
                    it
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
                ResponseField.forDouble("quantity", "quantity", null, false, null),
                ResponseField.forList("cart_item_stock", "cart_item_stock", null, true,
                        null),
                ResponseField.forObject("product", "product", null, false, null)
            )
        }
    }

    /**
     * Stock details for the common Item part, read for every item regardless of type. Same fields
     * and nullability as the other two stock types.
     */
    data class Cart_item_stock2(
        val __typename: String = "CartItemStockDetails",
        val id: String?,
        val salable_quantity: Double?,
        val sku: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], id)
                it.writeDouble(RESPONSE_FIELDS[2], salable_quantity)
                it.writeString(RESPONSE_FIELDS[3], sku)
            }
        }

        companion object {
            operator fun invoke(
                reader: ResponseReader
            ): Cart_item_stock2 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readString(RESPONSE_FIELDS[1])
                val salable_quantity = readDouble(RESPONSE_FIELDS[2])
                val sku = readString(RESPONSE_FIELDS[3])
                Cart_item_stock2(__typename, id, salable_quantity, sku)
            }

            /**
             * Used by Item.invoke for each element of the common stock list.
             */
            fun Mapper(): ResponseFieldMapper<Cart_item_stock2> = ResponseFieldMapper {
                    invoke(
                    it
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("id", "id", null, true, null),
                ResponseField.forDouble("salable_quantity", "salable_quantity", null, true, null),
                ResponseField.forString("sku", "sku", null, true, null)
            )
        }
    }

    /**
     * Product for the common Item part. Its CartProductFragment is required, so every item must
     * carry it.
     */
    data class Product2(
        val __typename: String = "ProductInterface",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(it)
            }
        }

        data class Fragments(
            val cartProductFragment: CartProductFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    it.writeFragment(cartProductFragment.marshaller())
                }
            }

            companion object {
                operator fun invoke(
                    reader: ResponseReader
                ): Fragments = reader.run {
                    // Forced non-null like the other product fragments, so a missing fragment
                    // fails the item read.
                    val cartProductFragment = readFragment<CartProductFragment>(RESPONSE_FIELDS[0]) { reader ->
                        CartProductFragment.Mapper().map(reader)
                    }!!
                    Fragments(cartProductFragment)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
                        invoke(
                        it
                    )
                }

                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }

        companion object {
            operator fun invoke(
                reader: ResponseReader
            ): Product2 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                Product2(__typename, fragments)
            }

            fun Mapper(): ResponseFieldMapper<Product2> = ResponseFieldMapper {
                    invoke(
                    it
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * Price of a customizable option value. Every field is required, including the enum type and
     * the units string.
     */
    data class Price(
        val __typename: String = "CartItemSelectedOptionValuePrice",
        val type: PriceTypeEnum,
        val units: String,
        val value: Double
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                // type is non-null here, so its rawValue is always written, unlike the nullable
                // currencies in the balance types.
                it.writeString(RESPONSE_FIELDS[1], type.rawValue)
                it.writeString(RESPONSE_FIELDS[2], units)
                it.writeDouble(RESPONSE_FIELDS[3], value)
            }
        }

        companion object {
            operator fun invoke(
                reader: ResponseReader
            ): Price = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The !! comes before let, so a missing type string throws rather than reaching
                // PriceTypeEnum.safeValueOf. A present string is handed to safeValueOf as it is.
                val type = readString(RESPONSE_FIELDS[1])!!.let { PriceTypeEnum.safeValueOf(it) }
                val units = readString(RESPONSE_FIELDS[2])!!
                // value is required, so a price without an amount throws instead of defaulting to
                // 0.0.
                val value = readDouble(RESPONSE_FIELDS[3])!!
                Price(__typename, type, units, value)
            }

            fun Mapper(): ResponseFieldMapper<Price> = ResponseFieldMapper {
                    invoke(
                    it
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null),
                ResponseField.forString("units", "units", null, false, null),
                ResponseField.forDouble("value", "value", null, false, null)
            )
        }
    }

    /**
     * An applied coupon. The code is required, so a coupon entry without one throws during
     * reading.
     */
    data class Applied_coupon(
        val __typename: String = "AppliedCoupon",
        val code: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], code)
            }
        }

        companion object {
            operator fun invoke(
                reader: ResponseReader
            ): Applied_coupon = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val code = readString(RESPONSE_FIELDS[1])!!
                Applied_coupon(__typename, code)
            }

            fun Mapper(): ResponseFieldMapper<Applied_coupon> = ResponseFieldMapper {
                    invoke(
                    it
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("code", "code", null, false, null)
            )
        }
    }

    /**
     * Holds the two fragments spread at cart level. Both are read from the cart's own reader and
     * both are required.
     */
    data class Fragments(
        val cartPricesFragment: CartPricesFragment,
        val shippingFragment: ShippingFragment
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                // Written in the same order they are read: the prices fragment first, then
                // shipping.
                it.writeFragment(cartPricesFragment.marshaller())
                it.writeFragment(shippingFragment.marshaller())
            }
        }

        companion object {
            operator fun invoke(
                reader: ResponseReader
            ): Fragments = reader.run {
                // Neither spread has a type condition, so both are expected on every cart. A
                // missing one throws through !!.
                val cartPricesFragment = readFragment<CartPricesFragment>(RESPONSE_FIELDS[0]) { reader ->
                    CartPricesFragment.Mapper().map(reader)
                }!!
                val shippingFragment = readFragment<ShippingFragment>(RESPONSE_FIELDS[1]) { reader ->
                    ShippingFragment.Mapper().map(reader)
                }!!
                Fragments(cartPricesFragment, shippingFragment)
            }

            fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
                    invoke(
                    it
                )
            }

            /**
             * Two unconditioned fragment entries, one per spread. Slot 0 feeds the prices read and
             * slot 1 the shipping read.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null),
                ResponseField.forFragment("__typename", "__typename", null)
            )
        }
    }

    companion object {
        /**
         * Entry point for reading a cart. It reads the scalars, then the three optional lists,
         * then the spread fragments, and builds the value. The required reads (typename, id,
         * total_quantity and contains_assembly_cost) throw on null, while email and the lists may
         * be null.
         */
        operator fun invoke(
            reader: ResponseReader
        ): CartFragment = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
            val total_quantity = readDouble(RESPONSE_FIELDS[2])!!
            val email = readString(RESPONSE_FIELDS[3])
            // A missing boolean is not defaulted to false. The !! throws instead.
            val contains_assembly_cost = readBoolean(RESPONSE_FIELDS[4])!!
            val applied_gift_cards = readList<Applied_gift_card>(RESPONSE_FIELDS[5]) { reader ->
                reader.readObject<Applied_gift_card> { reader ->
                    Applied_gift_card.Mapper().map(reader)
                }!!
            }
            // Each item is built by Item.Mapper, which also reads the branches and nested
            // fragments, so one malformed item fails the whole cart.
            val items = readList<Item>(RESPONSE_FIELDS[6]) { reader ->
                reader.readObject<Item> { reader ->
                    Item.Mapper().map(reader)
                }!!
            }
            val applied_coupons = readList<Applied_coupon>(RESPONSE_FIELDS[7]) { reader ->
                reader.readObject<Applied_coupon> { reader ->
                    Applied_coupon.Mapper().map(reader)
                }!!
            }
            // The cart-level fragments are read last, after every list, using Fragments' own table
            // on the same reader.
            val fragments = Fragments.invoke(reader)
            // Each list passes through map { it!! } only when present. With applied_coupons null
            // it stays null, and with two coupons it becomes a two-element non-null list.
            CartFragment(__typename, id, total_quantity, email, contains_assembly_cost, applied_gift_cards?.map { it!! }, items?.map { it!! }, applied_coupons?.map { it!! }, fragments)
        }

        /**
         * The mapper handed to callers that read a CartFragment. It delegates straight to invoke
         * with the reader it receives.
         */
        fun Mapper(): ResponseFieldMapper<CartFragment> = ResponseFieldMapper {
                invoke(
                it
            )
        }

        /**
         * Slots 0 to 7 line up one-to-one with the reads in invoke and the writes in marshaller.
         * id is the only custom-type entry, and email plus the three lists are the optional ones.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forDouble("total_quantity", "total_quantity", null, false, null),
            ResponseField.forString("email", "email", null, true, null),
            ResponseField.forBoolean("contains_assembly_cost", "contains_assembly_cost", null, false, null),
            ResponseField.forList("applied_gift_cards", "applied_gift_cards", null, true,
                    null),
            ResponseField.forList("items", "items", null, true, null),
            ResponseField.forList("applied_coupons", "applied_coupons", null, true, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )

        /**
         * The selection this file maps, as GraphQL text. trimMargin strips everything up to and
         * including each leading |, so the indentation inside the fragment stays. It spreads
         * CartProductFragment, CartItemPricesFragment, CartPricesFragment and ShippingFragment,
         * whose definitions must be sent alongside it for the spreads to resolve.
         */
        val FRAGMENT_DEFINITION: String = """
    |fragment CartFragment on Cart {
    |  __typename
    |  id
    |  total_quantity
    |  email
    |  contains_assembly_cost
    |  applied_gift_cards {
    |    __typename
    |    applied_balance {
    |      __typename
    |      currency
    |      value
    |    }
    |    current_balance {
    |      __typename
    |      currency
    |      value
    |    }
    |    code
    |  }
    |  items {
    |    __typename
    |    uid
    |    quantity
    |    cart_item_stock {
    |      __typename
    |      id
    |      salable_quantity
    |      sku
    |    }
    |    ... on ConfigurableCartItem {
    |      configurable_options {
    |        __typename
    |        configurable_product_option_uid
    |        option_label
    |        configurable_product_option_value_uid
    |        value_label
    |        simple_sku
    |        scene_seven_image_url
    |      }
    |      customizable_options {
    |        __typename
    |        id
    |        label
    |        values {
    |          __typename
    |          customizable_option_value_uid
    |          label
    |          value
    |          price {
    |            __typename
    |            type
    |            units
    |            value
    |          }
    |        }
    |      }
    |    }
    |    ... on VirtualCartItem {
    |      uid
    |    }
    |    product {
    |      __typename
    |      ...CartProductFragment
    |    }
    |    ...CartItemPricesFragment
    |  }
    |  applied_coupons {
    |    __typename
    |    code
    |  }
    |  ...CartPricesFragment
    |  ...ShippingFragment
    |}
    """.trimMargin()
    }
}

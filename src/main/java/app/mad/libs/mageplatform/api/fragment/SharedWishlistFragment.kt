/*
 * Maps the SharedWishlist GraphQL fragment between Apollo response readers and typed Kotlin
 * objects, and writes those objects back out through marshallers. Reading starts at the top-level
 * invoke, which reads id, the items_v2 object and sharing_code, then descends into Items, Item and
 * the product and variant classes. Each nested companion invoke pulls its fields from the reader
 * in the order of its own RESPONSE_FIELDS array, and each marshaller walks the same array by
 * index, so a class's array, invoke and marshaller must stay in step. Two parallel class chains
 * exist: Item uses Product3, AsConfigurableProduct1, Variant1, Product2, Price_range1 and
 * Attribute1, while AsConfigurableWishlistItem uses Product1, AsConfigurableProduct, Variant,
 * Product, Price_range and Attribute.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.ProductStockStatus
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Top-level fragment value; id, items and sharing_code are nullable because their RESPONSE_FIELDS
 * entries are marked optional, while __typename must be present when read.
 */
data class SharedWishlistFragment(
  val __typename: String = "SharedWishlist",
  val id: String?,
  val items: Items?,
  val sharing_code: String?
) : GraphqlFragment {
  /**
   * Writes the four top-level fields in RESPONSE_FIELDS order; when items is null the safe call
   * hands writeObject a null marshaller.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        // The cast works only because index 1 was built with forCustomType; reordering the array
        // so another field lands here throws ClassCastException at write time.
        writer.writeCustom(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField, id)
            writer.writeObject(RESPONSE_FIELDS[2], items?.marshaller())
        writer.writeString(RESPONSE_FIELDS[3], sharing_code)
      }

  /**
   * Configurable-product branch of Product1, filled only when the product's __typename is
   * ConfigurableProduct; the variants list may be null as a whole and each entry may be null.
   */
  data class AsConfigurableProduct(
    val __typename: String = "ConfigurableProduct",
    val variants: List<Variant?>?
  ) : ProductProductInterface {
    /**
     * Each variant is written through its own marshaller; null entries hand writeObject a null
     * marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.__typename)
          writer.writeList(RESPONSE_FIELDS[1], variants) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
          }
        }

    companion object {
      /**
       * Index 0 is the typename and index 1 the variants list; the true flag on the list is the
       * optional marker that lets variants be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("variants", "variants", null, true, null)
          )

      /**
       * Reads __typename first, then the variants list, building each element through
       * Variant.invoke on a nested reader.
       */
      operator fun invoke(reader: ResponseReader): AsConfigurableProduct = reader.run {
        // The !! throws NullPointerException when the response carries no __typename, so a missing
        // typename fails the whole read.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val variants = readList<Variant>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Variant> { reader ->
            Variant.invoke(reader)
          }
        }
        AsConfigurableProduct(
            __typename = __typename,
            variants = variants
        )
      }

      /**
       * Wraps invoke for APIs that expect a ResponseFieldMapper; both routes build the same
       * object.
       */
      fun Mapper(): ResponseFieldMapper<AsConfigurableProduct> = ResponseFieldMapper { reader ->
            AsConfigurableProduct.invoke(reader)
          }
    }
  }

  /**
   * Same shape as AsConfigurableProduct but tied to Variant1, the chain reached from Product3
   * under a plain Item.
   */
  data class AsConfigurableProduct1(
    val __typename: String = "ConfigurableProduct",
    val variants: List<Variant1?>?
  ) : ProductProductInterface1 {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.__typename)
          writer.writeList(RESPONSE_FIELDS[1], variants) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
          }
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("variants", "variants", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): AsConfigurableProduct1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Elements are built by Variant1.invoke, not Variant.invoke, which keeps this branch on
        // the Product2 and Price_range1 classes.
        val variants = readList<Variant1>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Variant1> { reader ->
            Variant1.invoke(reader)
          }
        }
        AsConfigurableProduct1(
            __typename = __typename,
            variants = variants
        )
      }

      fun Mapper(): ResponseFieldMapper<AsConfigurableProduct1> = ResponseFieldMapper { reader ->
            AsConfigurableProduct1.invoke(reader)
          }
    }
  }

  /**
   * Configurable wishlist item branch of Item, read only when the item's __typename is
   * ConfigurableWishlistItem; it reads id and quantity again alongside child_sku and the chosen
   * options.
   */
  data class AsConfigurableWishlistItem(
    val __typename: String = "ConfigurableWishlistItem",
    val id: String,
    val quantity: Double,
    val product: Product1?,
    val child_sku: String,
    val configurable_options: List<Configurable_option?>?
  ) : ItemWishlistItemInterface {
    /**
     * Writes the six fields in array order; configurable_options elements go through
     * Configurable_option.marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.__typename)
          writer.writeCustom(RESPONSE_FIELDS[1] as
              ResponseField.CustomTypeField, id)
          // quantity is a non-null Double, so writeDouble always receives a value here.
          writer.writeDouble(RESPONSE_FIELDS[2], quantity)
          writer.writeObject(RESPONSE_FIELDS[3], product?.marshaller())
          writer.writeString(RESPONSE_FIELDS[4], child_sku)
          writer.writeList(RESPONSE_FIELDS[5], configurable_options) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
          }
        }

    companion object {
      /**
       * The false flags mark id, quantity and child_sku as required, matching the !! reads in
       * invoke; product and configurable_options are optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forDouble("quantity", "quantity", null, false, null),
          ResponseField.forObject("product", "product", null, true, null),
          ResponseField.forString("child_sku", "child_sku", null, false, null),
          ResponseField.forList("configurable_options", "configurable_options", null, true, null)
          )

      /**
       * Reads indexes 0 to 5 in order; the !! reads throw NullPointerException if a required value
       * is absent, so for example a configurable item without child_sku fails here instead of
       * yielding a partial object.
       */
      operator fun invoke(reader: ResponseReader): AsConfigurableWishlistItem = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The ID custom type is read as String; the cast relies on index 1 being the forCustomType
        // entry.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val quantity = readDouble(RESPONSE_FIELDS[2])!!
        // product carries no !!, as its entry is optional, so the result may be null.
        val product = readObject<Product1>(RESPONSE_FIELDS[3]) { reader ->
          Product1.invoke(reader)
        }
        val child_sku = readString(RESPONSE_FIELDS[4])!!
        // Each option is read through a nested reader and built by Configurable_option.invoke;
        // null elements are kept in the list.
        val configurable_options = readList<Configurable_option>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<Configurable_option> { reader ->
            Configurable_option.invoke(reader)
          }
        }
        AsConfigurableWishlistItem(
            __typename = __typename,
            id = id,
            quantity = quantity,
            product = product,
            child_sku = child_sku,
            configurable_options = configurable_options
        )
      }

      fun Mapper(): ResponseFieldMapper<AsConfigurableWishlistItem> = ResponseFieldMapper { reader
          ->
            AsConfigurableWishlistItem.invoke(reader)
          }
    }
  }

  /**
   * One option value of a configurable variant, used by Variant; of its data fields only uid is
   * required.
   */
  data class Attribute(
    val __typename: String = "ConfigurableAttributeOption",
    val code: String?,
    val value_index: Int?,
    val label: String?,
    val uid: String
  ) {
    /**
     * code, value_index and label may each be null and are handed to their writers unchanged.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.__typename)
          writer.writeString(RESPONSE_FIELDS[1], code)
          // value_index is an Int? and goes through writeInt, matching the forInt entry at index
          // 2.
          writer.writeInt(RESPONSE_FIELDS[2], value_index)
          writer.writeString(RESPONSE_FIELDS[3], label)
          writer.writeCustom(RESPONSE_FIELDS[4] as
              ResponseField.CustomTypeField, uid)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("code", "code", null, true, null),
          ResponseField.forInt("value_index", "value_index", null, true, null),
          ResponseField.forString("label", "label", null, true, null),
          ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null)
          )

      /**
       * Reads five fields in array order; only the typename and uid use !!, so a missing code,
       * value_index or label yields null rather than an error.
       */
      operator fun invoke(reader: ResponseReader): Attribute = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val code = readString(RESPONSE_FIELDS[1])
        val value_index = readInt(RESPONSE_FIELDS[2])
        val label = readString(RESPONSE_FIELDS[3])
        // A missing uid throws NullPointerException here, failing the read of the whole variant
        // list that contains it.
        val uid = readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        Attribute(
            __typename = __typename,
            code = code,
            value_index = value_index,
            label = label,
            uid = uid
        )
      }

      fun Mapper(): ResponseFieldMapper<Attribute> = ResponseFieldMapper { reader ->
            Attribute.invoke(reader)
          }
    }
  }

  /**
   * Same layout as Attribute, used by Variant1 in the chain reached from Item.
   */
  data class Attribute1(
    val __typename: String = "ConfigurableAttributeOption",
    val code: String?,
    val value_index: Int?,
    val label: String?,
    val uid: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.__typename)
          writer.writeString(RESPONSE_FIELDS[1], code)
          writer.writeInt(RESPONSE_FIELDS[2], value_index)
          writer.writeString(RESPONSE_FIELDS[3], label)
          writer.writeCustom(RESPONSE_FIELDS[4] as
              ResponseField.CustomTypeField, uid)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("code", "code", null, true, null),
          ResponseField.forInt("value_index", "value_index", null, true, null),
          ResponseField.forString("label", "label", null, true, null),
          ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null)
          )

      operator fun invoke(reader: ResponseReader): Attribute1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val code = readString(RESPONSE_FIELDS[1])
        val value_index = readInt(RESPONSE_FIELDS[2])
        val label = readString(RESPONSE_FIELDS[3])
        val uid = readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        Attribute1(
            __typename = __typename,
            code = code,
            value_index = value_index,
            label = label,
            uid = uid
        )
      }

      fun Mapper(): ResponseFieldMapper<Attribute1> = ResponseFieldMapper { reader ->
            Attribute1.invoke(reader)
          }
    }
  }

  /**
   * A selected option of a configurable wishlist item; all four option fields are required.
   */
  data class Configurable_option(
    val __typename: String = "SelectedConfigurableOption",
    val configurable_product_option_uid: String,
    val option_label: String,
    val configurable_product_option_value_uid: String,
    val value_label: String
  ) {
    /**
     * The two uid fields go through writeCustom with casts that depend on indexes 1 and 3 being
     * forCustomType entries.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.__typename)
          writer.writeCustom(RESPONSE_FIELDS[1] as
              ResponseField.CustomTypeField, configurable_product_option_uid)
          writer.writeString(RESPONSE_FIELDS[2], option_label)
          writer.writeCustom(RESPONSE_FIELDS[3] as
              ResponseField.CustomTypeField, configurable_product_option_value_uid)
          writer.writeString(RESPONSE_FIELDS[4], value_label)
        }

    companion object {
      /**
       * Indexes 1 and 3 are ID custom types and 2 and 4 plain strings; this alternation must match
       * both invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("configurable_product_option_uid",
              "configurable_product_option_uid", null, false, CustomType.ID, null),
          ResponseField.forString("option_label", "option_label", null, false, null),
          ResponseField.forCustomType("configurable_product_option_value_uid",
              "configurable_product_option_value_uid", null, false, CustomType.ID, null),
          ResponseField.forString("value_label", "value_label", null, false, null)
          )

      /**
       * Every read uses !!, so any missing option value makes the whole read throw
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Configurable_option = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val configurable_product_option_uid =
            readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val option_label = readString(RESPONSE_FIELDS[2])!!
        val configurable_product_option_value_uid =
            readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        val value_label = readString(RESPONSE_FIELDS[4])!!
        Configurable_option(
            __typename = __typename,
            configurable_product_option_uid = configurable_product_option_uid,
            option_label = option_label,
            configurable_product_option_value_uid = configurable_product_option_value_uid,
            value_label = value_label
        )
      }

      fun Mapper(): ResponseFieldMapper<Configurable_option> = ResponseFieldMapper { reader ->
            Configurable_option.invoke(reader)
          }
    }
  }

  /**
   * One wishlist entry; id and quantity are required, product is optional, and
   * asConfigurableWishlistItem is filled only for the ConfigurableWishlistItem typename.
   */
  data class Item(
    val __typename: String = "WishlistItemInterface",
    val id: String,
    val quantity: Double,
    val product: Product3?,
    val asConfigurableWishlistItem: AsConfigurableWishlistItem?
  ) {
    /**
     * After the plain fields, the configurable branch is written as a fragment into the same
     * writer rather than as a nested field.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.__typename)
          writer.writeCustom(RESPONSE_FIELDS[1] as
              ResponseField.CustomTypeField, id)
          writer.writeDouble(RESPONSE_FIELDS[2], quantity)
          writer.writeObject(RESPONSE_FIELDS[3], product?.marshaller())
          // asConfigurableWishlistItem is null for other item types, in which case writeFragment
          // receives a null marshaller.
          writer.writeFragment(asConfigurableWishlistItem?.marshaller())
        }

    companion object {
      /**
       * Index 4 is a fragment entry keyed on __typename with a type condition; it adds no field of
       * its own and only decides whether the ConfigurableWishlistItem branch is read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forDouble("quantity", "quantity", null, false, null),
          ResponseField.forObject("product", "product", null, true, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("ConfigurableWishlistItem"))
          ))
          )

      /**
       * Reads indexes 0 to 3, then the conditional fragment. Example: an item with __typename
       * ConfigurableWishlistItem, id "7" and quantity 2.0 yields Item(id "7", quantity 2.0) plus
       * an AsConfigurableWishlistItem that repeats id "7" and quantity 2.0; with any other
       * typename that field is null.
       */
      operator fun invoke(reader: ResponseReader): Item = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val quantity = readDouble(RESPONSE_FIELDS[2])!!
        val product = readObject<Product3>(RESPONSE_FIELDS[3]) { reader ->
          Product3.invoke(reader)
        }
        // The branch is read from the same reader as Item, so it sees the same object's id and
        // quantity values.
        val asConfigurableWishlistItem = readFragment<AsConfigurableWishlistItem>(RESPONSE_FIELDS[4]) { reader ->
          AsConfigurableWishlistItem.invoke(reader)
        }
        Item(
            __typename = __typename,
            id = id,
            quantity = quantity,
            product = product,
            asConfigurableWishlistItem = asConfigurableWishlistItem
        )
      }

      fun Mapper(): ResponseFieldMapper<Item> = ResponseFieldMapper { reader ->
            Item.invoke(reader)
          }
    }
  }

  /**
   * Interface for branches of a wishlist item; AsConfigurableWishlistItem is its implementation
   * here.
   */
  interface ItemWishlistItemInterface {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Wrapper of the items_v2 object; the list itself is required though its entries may be null.
   */
  data class Items(
    val __typename: String = "WishlistItems",
    val items: List<Item?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.__typename)
          writer.writeList(RESPONSE_FIELDS[1], items) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
          }
        }

    companion object {
      /**
       * The false flag on items marks the list as required, which invoke enforces with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("items", "items", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Items = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The trailing !! makes a missing list throw NullPointerException, while null elements
        // inside the list are kept as null.
        val items = readList<Item>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Item> { reader ->
            Item.invoke(reader)
          }
        }!!
        Items(
            __typename = __typename,
            items = items
        )
      }

      fun Mapper(): ResponseFieldMapper<Items> = ResponseFieldMapper { reader ->
            Items.invoke(reader)
          }
    }
  }

  /**
   * Price range of the product under Variant; all its content beyond the typename is the
   * PriceRangeFragment held in fragments.
   */
  data class Price_range(
    val __typename: String = "PriceRange",
    val fragments: Fragments
  ) {
    /**
     * The typename is written first, then the fragment marshaller writes its fields into the same
     * writer rather than into a nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.__typename)
          fragments.marshaller().marshal(writer)
        }

    /**
     * Holds the PriceRangeFragment spread into this price range; it is read from the same reader
     * as its parent.
     */
    data class Fragments(
      val priceRangeFragment: PriceRangeFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeFragment(priceRangeFragment.marshaller())
          }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * The entry has no type condition, so the fragment is read for every price range; the !!
         * turns a null result into a NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val priceRangeFragment = reader.readFragment<PriceRangeFragment>(RESPONSE_FIELDS[0]) { reader ->
            PriceRangeFragment(reader)
          }!!
          return Fragments(
              priceRangeFragment = priceRangeFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
              Fragments.invoke(reader)
            }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads the typename, then hands this same reader to Fragments.invoke so PriceRangeFragment
       * parses fields of the same price_range object.
       */
      operator fun invoke(reader: ResponseReader): Price_range = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(this)
        Price_range(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Price_range> = ResponseFieldMapper { reader ->
            Price_range.invoke(reader)
          }
    }
  }

  /**
   * Same layout as Price_range, used by Product2 in the chain reached from Item.
   */
  data class Price_range1(
    val __typename: String = "PriceRange",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.__typename)
          fragments.marshaller().marshal(writer)
        }

    data class Fragments(
      val priceRangeFragment: PriceRangeFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeFragment(priceRangeFragment.marshaller())
          }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments {
          val priceRangeFragment = reader.readFragment<PriceRangeFragment>(RESPONSE_FIELDS[0]) { reader ->
            PriceRangeFragment(reader)
          }!!
          return Fragments(
              priceRangeFragment = priceRangeFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
              Fragments.invoke(reader)
            }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Price_range1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // As in Price_range, Fragments.invoke receives this same reader rather than a nested one.
        val fragments = Fragments.invoke(this)
        Price_range1(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Price_range1> = ResponseFieldMapper { reader ->
            Price_range1.invoke(reader)
          }
    }
  }

  /**
   * Product of a variant under Variant; price_range is required while stock_status, sku and
   * scene_seven_image_url are optional.
   */
  data class Product(
    val __typename: String = "SimpleProduct",
    val stock_status: ProductStockStatus?,
    val sku: String?,
    val scene_seven_image_url: String?,
    val price_range: Price_range
  ) {
    /**
     * Writes in array order; price_range is non-null, so its marshaller is called without a safe
     * call.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.__typename)
          // The enum is written back as its rawValue string, the same string form invoke reads it
          // from.
          writer.writeString(RESPONSE_FIELDS[1], stock_status?.rawValue)
          writer.writeString(RESPONSE_FIELDS[2], sku)
          writer.writeString(RESPONSE_FIELDS[3], scene_seven_image_url)
          writer.writeObject(RESPONSE_FIELDS[4], price_range.marshaller())
        }

    companion object {
      /**
       * stock_status is declared with forEnum but read with readString and converted in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("stock_status", "stock_status", null, true, null),
          ResponseField.forString("sku", "sku", null, true, null),
          ResponseField.forString("scene_seven_image_url", "scene_seven_image_url", null, true, null),
          ResponseField.forObject("price_range", "price_range", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Product = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A null stock_status skips the let, so safeValueOf is called only with a present string.
        val stock_status = readString(RESPONSE_FIELDS[1])?.let{
          ProductStockStatus.safeValueOf(it)
        }
        val sku = readString(RESPONSE_FIELDS[2])
        val scene_seven_image_url = readString(RESPONSE_FIELDS[3])
        // The !! turns a missing price_range into a NullPointerException for the whole product.
        val price_range = readObject<Price_range>(RESPONSE_FIELDS[4]) { reader ->
          Price_range.invoke(reader)
        }!!
        Product(
            __typename = __typename,
            stock_status = stock_status,
            sku = sku,
            scene_seven_image_url = scene_seven_image_url,
            price_range = price_range
        )
      }

      fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper { reader ->
            Product.invoke(reader)
          }
    }
  }

  /**
   * Product of a configurable wishlist item: common fields come from ProductListFragment,
   * configurable-only fields from asConfigurableProduct.
   */
  data class Product1(
    val __typename: String = "ProductInterface",
    val fragments: Fragments,
    val asConfigurableProduct: AsConfigurableProduct?
  ) {
    /**
     * Order: typename, then the ProductListFragment fields into the same writer, then the
     * ConfigurableProduct branch.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.__typename)
          fragments.marshaller().marshal(writer)
          // asConfigurableProduct is null for products of other types, which hands writeFragment a
          // null marshaller.
          writer.writeFragment(asConfigurableProduct?.marshaller())
        }

    data class Fragments(
      val productListFragment: ProductListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeFragment(productListFragment.marshaller())
          }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments {
          val productListFragment = reader.readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductListFragment(reader)
          }!!
          return Fragments(
              productListFragment = productListFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
              Fragments.invoke(reader)
            }
      }
    }

    companion object {
      /**
       * invoke reads index 0 and then index 2 for the conditional fragment, so inserting an entry
       * before index 2 makes invoke read the wrong entry.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("ConfigurableProduct"))
          ))
          )

      /**
       * The ProductListFragment is read for every product and is required, while the
       * ConfigurableProduct branch depends on __typename. Example: __typename SimpleProduct yields
       * fragments and a null asConfigurableProduct; ConfigurableProduct also fills variants.
       */
      operator fun invoke(reader: ResponseReader): Product1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments.invoke gets this same reader, so ProductListFragment reads fields of the
        // product object itself.
        val fragments = Fragments.invoke(this)
        val asConfigurableProduct = readFragment<AsConfigurableProduct>(RESPONSE_FIELDS[2]) { reader ->
          AsConfigurableProduct.invoke(reader)
        }
        Product1(
            __typename = __typename,
            fragments = fragments,
            asConfigurableProduct = asConfigurableProduct
        )
      }

      fun Mapper(): ResponseFieldMapper<Product1> = ResponseFieldMapper { reader ->
            Product1.invoke(reader)
          }
    }
  }

  /**
   * Same layout as Product but tied to Price_range1; used by Variant1.
   */
  data class Product2(
    val __typename: String = "SimpleProduct",
    val stock_status: ProductStockStatus?,
    val sku: String?,
    val scene_seven_image_url: String?,
    val price_range: Price_range1
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.__typename)
          writer.writeString(RESPONSE_FIELDS[1], stock_status?.rawValue)
          writer.writeString(RESPONSE_FIELDS[2], sku)
          writer.writeString(RESPONSE_FIELDS[3], scene_seven_image_url)
          writer.writeObject(RESPONSE_FIELDS[4], price_range.marshaller())
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("stock_status", "stock_status", null, true, null),
          ResponseField.forString("sku", "sku", null, true, null),
          ResponseField.forString("scene_seven_image_url", "scene_seven_image_url", null, true, null),
          ResponseField.forObject("price_range", "price_range", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Product2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val stock_status = readString(RESPONSE_FIELDS[1])?.let{
          ProductStockStatus.safeValueOf(it)
        }
        val sku = readString(RESPONSE_FIELDS[2])
        val scene_seven_image_url = readString(RESPONSE_FIELDS[3])
        val price_range = readObject<Price_range1>(RESPONSE_FIELDS[4]) { reader ->
          Price_range1.invoke(reader)
        }!!
        Product2(
            __typename = __typename,
            stock_status = stock_status,
            sku = sku,
            scene_seven_image_url = scene_seven_image_url,
            price_range = price_range
        )
      }

      fun Mapper(): ResponseFieldMapper<Product2> = ResponseFieldMapper { reader ->
            Product2.invoke(reader)
          }
    }
  }

  /**
   * Product of an Item, with the same layout as Product1 but linked to AsConfigurableProduct1.
   */
  data class Product3(
    val __typename: String = "ProductInterface",
    val fragments: Fragments,
    val asConfigurableProduct1: AsConfigurableProduct1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.__typename)
          fragments.marshaller().marshal(writer)
          writer.writeFragment(asConfigurableProduct1?.marshaller())
        }

    data class Fragments(
      val productListFragment: ProductListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeFragment(productListFragment.marshaller())
          }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments {
          val productListFragment = reader.readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductListFragment(reader)
          }!!
          return Fragments(
              productListFragment = productListFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
              Fragments.invoke(reader)
            }
      }
    }

    companion object {
      /**
       * As in Product1, invoke reads index 0 and index 2, so the fragment entry must stay at index
       * 2.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("ConfigurableProduct"))
          ))
          )

      operator fun invoke(reader: ResponseReader): Product3 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(this)
        // Filled only when the product's __typename is ConfigurableProduct, otherwise null.
        val asConfigurableProduct1 = readFragment<AsConfigurableProduct1>(RESPONSE_FIELDS[2]) { reader ->
          AsConfigurableProduct1.invoke(reader)
        }
        Product3(
            __typename = __typename,
            fragments = fragments,
            asConfigurableProduct1 = asConfigurableProduct1
        )
      }

      fun Mapper(): ResponseFieldMapper<Product3> = ResponseFieldMapper { reader ->
            Product3.invoke(reader)
          }
    }
  }

  /**
   * Interface for product branches; AsConfigurableProduct implements it.
   */
  interface ProductProductInterface {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Interface for product branches on the Item chain; AsConfigurableProduct1 implements it.
   */
  interface ProductProductInterface1 {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * One variant of a configurable product; both its product and its attribute list are optional.
   */
  data class Variant(
    val __typename: String = "ConfigurableVariant",
    val product: Product?,
    val attributes: List<Attribute?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.__typename)
          writer.writeObject(RESPONSE_FIELDS[1], product?.marshaller())
          // Each attribute goes through Attribute.marshaller; a null list reaches writeList as
          // null and the forEach is skipped.
          writer.writeList(RESPONSE_FIELDS[2], attributes) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
          }
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("product", "product", null, true, null),
          ResponseField.forList("attributes", "attributes", null, true, null)
          )

      /**
       * Reads the typename, then the optional product through Product.invoke, then the attribute
       * list element by element.
       */
      operator fun invoke(reader: ResponseReader): Variant = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val product = readObject<Product>(RESPONSE_FIELDS[1]) { reader ->
          Product.invoke(reader)
        }
        val attributes = readList<Attribute>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Attribute> { reader ->
            Attribute.invoke(reader)
          }
        }
        Variant(
            __typename = __typename,
            product = product,
            attributes = attributes
        )
      }

      fun Mapper(): ResponseFieldMapper<Variant> = ResponseFieldMapper { reader ->
            Variant.invoke(reader)
          }
    }
  }

  /**
   * Same layout as Variant but linked to Product2 and Attribute1.
   */
  data class Variant1(
    val __typename: String = "ConfigurableVariant",
    val product: Product2?,
    val attributes: List<Attribute1?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.__typename)
          writer.writeObject(RESPONSE_FIELDS[1], product?.marshaller())
          writer.writeList(RESPONSE_FIELDS[2], attributes) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
          }
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("product", "product", null, true, null),
          ResponseField.forList("attributes", "attributes", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Variant1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Product2 rather than Product is built here, keeping this chain on Price_range1.
        val product = readObject<Product2>(RESPONSE_FIELDS[1]) { reader ->
          Product2.invoke(reader)
        }
        val attributes = readList<Attribute1>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Attribute1> { reader ->
            Attribute1.invoke(reader)
          }
        }
        Variant1(
            __typename = __typename,
            product = product,
            attributes = attributes
        )
      }

      fun Mapper(): ResponseFieldMapper<Variant1> = ResponseFieldMapper { reader ->
            Variant1.invoke(reader)
          }
    }
  }

  companion object {
    /**
     * Query text for the fragment; the items: items_v2 alias makes the server's items_v2 come back
     * under the key items, which RESPONSE_FIELDS[2] reads. It spreads ProductListFragment and
     * PriceRangeFragment by name, so their definitions must go with it in a request. Fields added
     * here are not read unless a matching RESPONSE_FIELDS entry and invoke step are added.
     */
    val FRAGMENT_DEFINITION: String = "fragment SharedWishlistFragment on SharedWishlist {\n" +
        "  __typename\n" +
        "  id\n" +
        "  items: items_v2 {\n" +
        "    __typename\n" +
        "    items {\n" +
        "      __typename\n" +
        "      id\n" +
        "      quantity\n" +
        "      ... on ConfigurableWishlistItem {\n" +
        "        child_sku\n" +
        "        quantity\n" +
        "        configurable_options {\n" +
        "          __typename\n" +
        "          configurable_product_option_uid\n" +
        "          option_label\n" +
        "          configurable_product_option_value_uid\n" +
        "          value_label\n" +
        "        }\n" +
        "      }\n" +
        "      product {\n" +
        "        __typename\n" +
        "        ...ProductListFragment\n" +
        "        ... on ConfigurableProduct {\n" +
        "          variants {\n" +
        "            __typename\n" +
        "            product {\n" +
        "              __typename\n" +
        "              stock_status\n" +
        "              sku\n" +
        "              scene_seven_image_url\n" +
        "              price_range {\n" +
        "                __typename\n" +
        "                ...PriceRangeFragment\n" +
        "              }\n" +
        "            }\n" +
        "            attributes {\n" +
        "              __typename\n" +
        "              code\n" +
        "              value_index\n" +
        "              label\n" +
        "              uid\n" +
        "            }\n" +
        "          }\n" +
        "        }\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "  sharing_code\n" +
        "}"

    /**
     * In forObject the first name is the response key items and the second the server field
     * items_v2; only __typename is required at this level.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
        "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, true,
        CustomType.ID, null), ResponseField.forObject("items", "items_v2", null, true, null),
        ResponseField.forString("sharing_code", "sharing_code", null, true, null))

    /**
     * Reads the four fields in array order; only a missing __typename throws, so a wishlist
     * without an items object still reads, with items null.
     */
    operator fun invoke(reader: ResponseReader): SharedWishlistFragment = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // No !! here because the id entry is optional, so an absent id stays null.
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
      val items = readObject<Items>(RESPONSE_FIELDS[2]) { reader ->
        Items.invoke(reader)
      }
      val sharing_code = readString(RESPONSE_FIELDS[3])
      SharedWishlistFragment(
          __typename = __typename,
          id = id,
          items = items,
          sharing_code = sharing_code
      )
    }

    /**
     * Entry point where a ResponseFieldMapper is needed for the whole fragment; it delegates to
     * invoke.
     */
    fun Mapper(): ResponseFieldMapper<SharedWishlistFragment> = ResponseFieldMapper { reader ->
          SharedWishlistFragment.invoke(reader)
        }
  }
}

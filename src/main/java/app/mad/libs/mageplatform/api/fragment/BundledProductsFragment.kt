/*
 * Converts a GraphQL bundle-product selection into nested Kotlin data classes and writes those
 * objects back out, using Apollo's ResponseReader and ResponseFieldMarshaller. Reading starts at
 * the root invoke and descends through Item, then Option, then Product, which reads Price_range
 * and Small_image; each level builds its children before calling its own constructor. Every class
 * keeps a private RESPONSE_FIELDS array, and its invoke and marshaller address that array by the
 * same indexes. Price_range passes its pricing data to PriceRangeFragment through the Fragments
 * wrapper, and FRAGMENT_DEFINITION holds the query text that these readers expect.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.PriceTypeEnum
import app.mad.libs.mageplatform.api.type.PriceViewEnum
import app.mad.libs.mageplatform.api.type.ProductStockStatus
import app.mad.libs.mageplatform.api.type.ShipBundleItemsEnum

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Root result of the fragment. Every field except __typename is nullable because its
 * RESPONSE_FIELDS entry is marked optional, so an absent value becomes null rather than an error.
 */
data class BundledProductsFragment(
  val __typename: String = "BundleProduct",
  val scene_seven_image_url: String?,
  val dynamic_sku: Boolean?,
  val dynamic_price: Boolean?,
  val dynamic_weight: Boolean?,
  val price_view: PriceViewEnum?,
  val ship_bundle_items: ShipBundleItemsEnum?,
  val items: List<Item?>?
) : GraphqlFragment {
  /**
   * Writes each property under the RESPONSE_FIELDS entry with the same index that invoke uses to
   * read it. Enum properties are written as their rawValue strings, and a null enum writes null.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
		var __typename = RESPONSE_FIELDS[0]
		writer.writeString(__typename, this@BundledProductsFragment.__typename)
		writer.writeString(RESPONSE_FIELDS[1], this@BundledProductsFragment.scene_seven_image_url)
		writer.writeBoolean(RESPONSE_FIELDS[2], this@BundledProductsFragment.dynamic_sku)
		writer.writeBoolean(RESPONSE_FIELDS[3], this@BundledProductsFragment.dynamic_price)
		writer.writeBoolean(RESPONSE_FIELDS[4], this@BundledProductsFragment.dynamic_weight)
		var price_view = RESPONSE_FIELDS[5]
		writer.writeString(price_view, this@BundledProductsFragment.price_view?.rawValue)
		var ship_bundle_items = RESPONSE_FIELDS[6]
		writer.writeString(ship_bundle_items, this@BundledProductsFragment.ship_bundle_items?.rawValue)
		var items = RESPONSE_FIELDS[7]
		// Each element writes itself through Item.marshaller. For a list such as [item, null], the
		// second element passes a null marshaller to writeObject. A null items list leaves value
		// null, so the loop body never runs.
		writer.writeList(items, this@BundledProductsFragment.items) { value, listItemWriter ->
		  value?.forEach { item ->
		    listItemWriter.writeObject(item?.marshaller())
		  }
		}
		}

  companion object {
    /**
     * trimMargin removes each line's leading whitespace up to and including the "|" margin. The
     * selection has to name the same fields that the invoke functions read; a field read here but
     * missing from the query would come back absent. The product block spreads PriceRangeFragment
     * inside price_range, and Price_range.Fragments reads that spread.
     */
    val FRAGMENT_DEFINITION: String = """fragment BundledProductsFragment on BundleProduct {
  |  __typename
  |  scene_seven_image_url
  |  dynamic_sku
  |  dynamic_price
  |  dynamic_weight
  |  price_view
  |  ship_bundle_items
  |  items {
  |    __typename
  |    option_id
  |    title
  |    sku
  |    type
  |    required
  |    position
  |    options {
  |      __typename
  |      uid
  |      label
  |      quantity
  |      can_change_quantity
  |      price
  |      price_type
  |      is_default
  |      position
  |      product {
  |        price_range {
  |          __typename
  |          ...PriceRangeFragment
  |        }
  |        color
  |        size
  |        mrp_colour
  |        mrp_size
  |        uid
  |        name
  |        salable_quantity
  |        small_image {
  |          __typename
  |          label
  |          url
  |        }
  |        scene_seven_image_url
  |        sku
  |        stock_status
  |        __typename
  |      }
  |    }
  |  }
  |}""".trimMargin()
		/**
		 * The fourth argument is the optional flag: only __typename is false, so it is the only
		 * required field at this level. Indexes 0 to 7 must stay in the same order as the reads in
		 * invoke and the writes in marshaller, because both sides look entries up by position.
		 */
		private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
				"__typename", null, false, null),
		ResponseField.forString("scene_seven_image_url", "scene_seven_image_url", null, true, null),
		ResponseField.forBoolean("dynamic_sku", "dynamic_sku", null, true, null),
		ResponseField.forBoolean("dynamic_price", "dynamic_price", null, true, null),
		ResponseField.forBoolean("dynamic_weight", "dynamic_weight", null, true, null),
		ResponseField.forEnum("price_view", "price_view", null, true, null),
		ResponseField.forEnum("ship_bundle_items", "ship_bundle_items", null, true, null),
		ResponseField.forList("items", "items", null, true, null)
		)

    /**
     * Builds the root object from one response object. __typename uses !!, so a response without
     * it fails with a NullPointerException rather than falling back to the constructor default.
     */
    operator fun invoke(reader: ResponseReader): BundledProductsFragment = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val scene_seven_image_url = readString(RESPONSE_FIELDS[1])
      val dynamic_sku = readBoolean(RESPONSE_FIELDS[2])
      val dynamic_price = readBoolean(RESPONSE_FIELDS[3])
      val dynamic_weight = readBoolean(RESPONSE_FIELDS[4])
      // A null raw string stays null without calling safeValueOf. Only a non-null string is passed
      // to it for conversion into the enum.
      val price_view = readString(RESPONSE_FIELDS[5])?.let { PriceViewEnum.safeValueOf(it) }
      val ship_bundle_items = readString(RESPONSE_FIELDS[6])?.let { ShipBundleItemsEnum.safeValueOf(it) }
      // Reads the items list element by element, with each element read as an object and built by
      // Item.invoke. That call in turn reads the options and products nested below it.
      val items = readList<Item>(RESPONSE_FIELDS[7]) { listReader ->
        listReader.readObject<Item> { objectReader ->
          Item(objectReader)
        }
      }
      BundledProductsFragment(__typename, scene_seven_image_url, dynamic_sku, dynamic_price, dynamic_weight,
          price_view, ship_bundle_items, items)
    }

    /**
     * Wraps invoke in a ResponseFieldMapper for Apollo calls that take a mapper rather than a
     * reader.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<BundledProductsFragment> = ResponseFieldMapper { invoke(it) }


  }

  /**
   * One bundle item together with its selectable options. option_id is kept alongside the other
   * fields even though it is marked deprecated, because the query still selects it.
   */
  data class Item(
    val __typename: String = "BundleItem",
    @Deprecated(message = "Use `uid` instead")
    val option_id: Int?,
    val title: String?,
    val sku: String?,
    val type: String?,
    val required: Boolean?,
    val position: Int?,
    val options: List<Option?>?
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order. Each option writes itself through Option.marshaller,
     * and a null option passes null to writeObject.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
		  	var __typename = RESPONSE_FIELDS[0]
		  	writer.writeString(__typename, this@Item.__typename)
		  	writer.writeInt(RESPONSE_FIELDS[1], this@Item.option_id)
		  	writer.writeString(RESPONSE_FIELDS[2], this@Item.title)
		  	writer.writeString(RESPONSE_FIELDS[3], this@Item.sku)
		  	writer.writeString(RESPONSE_FIELDS[4], this@Item.type)
		  	writer.writeBoolean(RESPONSE_FIELDS[5], this@Item.required)
		  	writer.writeInt(RESPONSE_FIELDS[6], this@Item.position)
		  	var options = RESPONSE_FIELDS[7]
		  	writer.writeList(options, this@Item.options) { value, listItemWriter ->
		  	  value?.forEach { option ->
		  	    listItemWriter.writeObject(option?.marshaller())
		  	  }
		  	}
		  	}

    companion object {
      /**
       * Same layout as the root array: only __typename is required, and options at index 7 is read
       * as a list of objects.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
	  		"__typename", null, false, null),
	  	ResponseField.forInt("option_id", "option_id", null, true, null),
	  	ResponseField.forString("title", "title", null, true, null),
	  	ResponseField.forString("sku", "sku", null, true, null),
	  	ResponseField.forString("type", "type", null, true, null),
	  	ResponseField.forBoolean("required", "required", null, true, null),
	  	ResponseField.forInt("position", "position", null, true, null),
	  	ResponseField.forList("options", "options", null, true, null)
	  	)

      /**
       * __typename at index 0 is forced non-null with !!. Every other field may be null, including
       * the options list and individual entries within it.
       */
      operator fun invoke(reader: ResponseReader): Item = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val option_id = readInt(RESPONSE_FIELDS[1])
        val title = readString(RESPONSE_FIELDS[2])
        val sku = readString(RESPONSE_FIELDS[3])
        val type = readString(RESPONSE_FIELDS[4])
        val required = readBoolean(RESPONSE_FIELDS[5])
        val position = readInt(RESPONSE_FIELDS[6])
        val options = readList<Option>(RESPONSE_FIELDS[7]) { listReader ->
          listReader.readObject<Option> { objectReader ->
            Option(objectReader)
          }
        }
        Item(__typename, option_id, title, sku, type, required, position, options)
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Item> = ResponseFieldMapper { invoke(it) }


    }
  }

  /**
   * One choice inside a bundle item. uid is the only non-null field besides __typename, and a
   * response that lacks either one fails in invoke.
   */
  data class Option(
    val __typename: String = "BundleItemOption",
    val uid: String,
    val label: String?,
    val quantity: Double?,
    val can_change_quantity: Boolean?,
    val price: Double?,
    val price_type: PriceTypeEnum?,
    val is_default: Boolean?,
    val position: Int?,
    val product: Product?
  ) {
    /**
     * Writes the ten fields in the same order as RESPONSE_FIELDS. A null product writes null under
     * index 9.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
		  	var __typename = RESPONSE_FIELDS[0]
		  	writer.writeString(__typename, this@Option.__typename)
		  	var uid = RESPONSE_FIELDS[1]
		  	// writeCustom accepts only a CustomTypeField. Index 1 is built with forCustomType, so
		  	// this cast holds as long as that array entry keeps its position.
		  	writer.writeCustom(uid as ResponseField.CustomTypeField, this@Option.uid)
		  	writer.writeString(RESPONSE_FIELDS[2], this@Option.label)
		  	writer.writeDouble(RESPONSE_FIELDS[3], this@Option.quantity)
		  	writer.writeBoolean(RESPONSE_FIELDS[4], this@Option.can_change_quantity)
		  	writer.writeDouble(RESPONSE_FIELDS[5], this@Option.price)
		  	var price_type = RESPONSE_FIELDS[6]
		  	writer.writeString(price_type, this@Option.price_type?.rawValue)
		  	writer.writeBoolean(RESPONSE_FIELDS[7], this@Option.is_default)
		  	writer.writeInt(RESPONSE_FIELDS[8], this@Option.position)
		  	var product = RESPONSE_FIELDS[9]
		  	writer.writeObject(product, this@Option.product?.marshaller())
		  	}

    companion object {
      /**
       * Index 1 maps uid to the CustomType.ID scalar and is not optional. Index 9 reads product as
       * a nested object.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
	  		"__typename", null, false, null),
	  	ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID as ScalarType, null),
	  	ResponseField.forString("label", "label", null, true, null),
	  	ResponseField.forDouble("quantity", "quantity", null, true, null),
	  	ResponseField.forBoolean("can_change_quantity", "can_change_quantity", null, true, null),
	  	ResponseField.forDouble("price", "price", null, true, null),
	  	ResponseField.forEnum("price_type", "price_type", null, true, null),
	  	ResponseField.forBoolean("is_default", "is_default", null, true, null),
	  	ResponseField.forInt("position", "position", null, true, null),
	  	ResponseField.forObject("product", "product", null, true, null)
	  	)

      operator fun invoke(reader: ResponseReader): Option = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // readCustomType converts the ID scalar to a String, and !! rejects a missing uid with a
        // NullPointerException.
        val uid = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val label = readString(RESPONSE_FIELDS[2])
        val quantity = readDouble(RESPONSE_FIELDS[3])
        val can_change_quantity = readBoolean(RESPONSE_FIELDS[4])
        val price = readDouble(RESPONSE_FIELDS[5])
        val price_type = readString(RESPONSE_FIELDS[6])?.let { PriceTypeEnum.safeValueOf(it) }
        val is_default = readBoolean(RESPONSE_FIELDS[7])
        val position = readInt(RESPONSE_FIELDS[8])
        // product is optional, so readObject may return null here, and the Option is still built
        // with a null product.
        val product = readObject<Product>(RESPONSE_FIELDS[9]) { objectReader ->
          Product(objectReader)
        }
        Option(__typename, uid, label, quantity, can_change_quantity, price, price_type, is_default, position,
            product)
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Option> = ResponseFieldMapper { invoke(it) }


    }
  }

  /**
   * Carries the price range of an option's product. Its pricing fields come only through the
   * PriceRangeFragment held in fragments.
   */
  data class Price_range(
    val __typename: String = "PriceRange",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
		  	var __typename = RESPONSE_FIELDS[0]
		  	writer.writeString(__typename, this@Price_range.__typename)
		  	// The fragment writes into the same writer as __typename rather than under a nested
		  	// field, so its fields sit at the same level as the type name.
		  	fragments.marshaller().marshal(writer)
		  	}

    /**
     * Holds the fragment spread that FRAGMENT_DEFINITION places under price_range.
     */
    data class Fragments(
      val priceRangeFragment: PriceRangeFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
		    writer.writeFragment(this@Fragments.priceRangeFragment.marshaller())
		    }

      companion object {
        /**
         * The single fragment entry is keyed on __typename with no type conditions, so
         * readFragment is always asked to read PriceRangeFragment.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
	    		"__typename", null)
	    	)

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // !! makes a missing fragment throw a NullPointerException instead of producing a
          // Price_range without pricing data.
          val priceRangeFragment = readFragment<PriceRangeFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
            PriceRangeFragment(fragmentReader)
          }!!
          Fragments(priceRangeFragment)
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }


      }
    }

    companion object {
      /**
       * Only index 0 is read by invoke. Fragments uses its own array instead.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
	  		"__typename", null, false, null),
	  	ResponseField.forString("__typename", "__typename", null, false, null)
	  	)

      /**
       * Both reads use the same reader, so the fragment is read from the price_range object itself
       * rather than from a child object.
       */
      operator fun invoke(reader: ResponseReader): Price_range = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments.invoke reads the PriceRangeFragment spread from the same reader that supplied
        // __typename.
        val fragments = Fragments(reader)
        Price_range(__typename, fragments)
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Price_range> = ResponseFieldMapper { invoke(it) }


    }
  }

  /**
   * __typename comes last here, matching the product block in FRAGMENT_DEFINITION and index 12 of
   * RESPONSE_FIELDS. Because the default sits in the last position, a call may omit that argument.
   * price_range and uid are non-null, and all other fields may be null.
   */
  data class Product(
    val price_range: Price_range,
    val color: String?,
    val size: String?,
    val mrp_colour: Int?,
    val mrp_size: Int?,
    val uid: String,
    val name: String?,
    val salable_quantity: Double?,
    val small_image: Small_image?,
    val scene_seven_image_url: String?,
    val sku: String?,
    val stock_status: ProductStockStatus?,
    val __typename: String = "ProductInterface"
  ) {
    /**
     * Fields are written strictly by index, 0 through 12, with price_range first and __typename
     * last. price_range is written without a null check because the property is non-null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
		  	writer.writeObject(RESPONSE_FIELDS[0], price_range.marshaller())
		  	writer.writeString(RESPONSE_FIELDS[1], this@Product.color)
		  	writer.writeString(RESPONSE_FIELDS[2], this@Product.size)
		  	writer.writeInt(RESPONSE_FIELDS[3], this@Product.mrp_colour)
		  	writer.writeInt(RESPONSE_FIELDS[4], this@Product.mrp_size)
		  	var uid = RESPONSE_FIELDS[5]
		  	writer.writeCustom(uid as ResponseField.CustomTypeField, this@Product.uid)
		  	writer.writeString(RESPONSE_FIELDS[6], this@Product.name)
		  	writer.writeDouble(RESPONSE_FIELDS[7], this@Product.salable_quantity)
		  	var small_image = RESPONSE_FIELDS[8]
		  	writer.writeObject(small_image, this@Product.small_image?.marshaller())
		  	writer.writeString(RESPONSE_FIELDS[9], this@Product.scene_seven_image_url)
		  	writer.writeString(RESPONSE_FIELDS[10], this@Product.sku)
		  	var stock_status = RESPONSE_FIELDS[11]
		  	writer.writeString(stock_status, this@Product.stock_status?.rawValue)
		  	var __typename = RESPONSE_FIELDS[12]
		  	writer.writeString(__typename, this@Product.__typename)
		  	}

    companion object {
      /**
       * price_range at index 0, uid at index 5 and __typename at index 12 are the only
       * non-optional entries. uid uses the same ID custom scalar as Option.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("price_range",
	  		"price_range", null, false, null),
	  	ResponseField.forString("color", "color", null, true, null),
	  	ResponseField.forString("size", "size", null, true, null),
	  	ResponseField.forInt("mrp_colour", "mrp_colour", null, true, null),
	  	ResponseField.forInt("mrp_size", "mrp_size", null, true, null),
	  	ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID as ScalarType, null),
	  	ResponseField.forString("name", "name", null, true, null),
	  	ResponseField.forDouble("salable_quantity", "salable_quantity", null, true, null),
	  	ResponseField.forObject("small_image", "small_image", null, true, null),
	  	ResponseField.forString("scene_seven_image_url", "scene_seven_image_url", null, true, null),
	  	ResponseField.forString("sku", "sku", null, true, null),
	  	ResponseField.forEnum("stock_status", "stock_status", null, true, null),
	  	ResponseField.forString("__typename", "__typename", null, false, null)
	  	)

      /**
       * Reads in the same index order as marshaller writes. A response missing price_range, uid or
       * __typename fails at the matching !!.
       */
      operator fun invoke(reader: ResponseReader): Product = reader.run {
        val price_range = readObject<Price_range>(RESPONSE_FIELDS[0]) { objectReader ->
          Price_range(objectReader)
        }!!
        val color = readString(RESPONSE_FIELDS[1])
        val size = readString(RESPONSE_FIELDS[2])
        val mrp_colour = readInt(RESPONSE_FIELDS[3])
        val mrp_size = readInt(RESPONSE_FIELDS[4])
        val uid = readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!
        val name = readString(RESPONSE_FIELDS[6])
        val salable_quantity = readDouble(RESPONSE_FIELDS[7])
        val small_image = readObject<Small_image>(RESPONSE_FIELDS[8]) { objectReader ->
          Small_image(objectReader)
        }
        val scene_seven_image_url = readString(RESPONSE_FIELDS[9])
        val sku = readString(RESPONSE_FIELDS[10])
        // stock_status goes through the same null check as the other enums: safeValueOf runs only
        // when a raw string is present.
        val stock_status = readString(RESPONSE_FIELDS[11])?.let { ProductStockStatus.safeValueOf(it) }
        // Read last to match index 12. A product object without __typename fails here, even after
        // all the other fields have been read.
        val __typename = readString(RESPONSE_FIELDS[12])!!
        Product(price_range, color, size, mrp_colour, mrp_size, uid, name, salable_quantity, small_image,
            scene_seven_image_url, sku, stock_status, __typename)
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper { invoke(it) }


    }
  }

  /**
   * Image reference for a product, with only __typename required and label and url both nullable.
   */
  data class Small_image(
    val __typename: String = "ProductImage",
    val label: String?,
    val url: String?
  ) {
    /**
     * Writes the three fields by index in the same order that invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
		  	var __typename = RESPONSE_FIELDS[0]
		  	writer.writeString(__typename, this@Small_image.__typename)
		  	writer.writeString(RESPONSE_FIELDS[1], this@Small_image.label)
		  	writer.writeString(RESPONSE_FIELDS[2], this@Small_image.url)
		  	}

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
	  		"__typename", null, false, null),
	  	ResponseField.forString("label", "label", null, true, null),
	  	ResponseField.forString("url", "url", null, true, null)
	  	)

      /**
       * A missing label or url becomes null, while a missing __typename throws at !!.
       */
      operator fun invoke(reader: ResponseReader): Small_image = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val label = readString(RESPONSE_FIELDS[1])
        val url = readString(RESPONSE_FIELDS[2])
        Small_image(__typename, label, url)
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Small_image> = ResponseFieldMapper { invoke(it) }


    }
  }
}

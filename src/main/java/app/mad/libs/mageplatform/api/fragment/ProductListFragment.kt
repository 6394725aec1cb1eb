/*
 * Converts a product-list GraphQL fragment between Apollo response readers and writers and
 * immutable Kotlin data classes. Each class keeps a positional RESPONSE_FIELDS array. Its
 * invoke(reader) reads fields by index from that array, and its marshaller() writes them back by
 * the same indexes, so the array, the reader, the writer and FRAGMENT_DEFINITION must all stay
 * aligned. The top-level reader hands list items and the price object to the nested types, which
 * each have their own array, reader and writer. Price_range in turn hands off to Fragments, which
 * reads the shared PriceRangeFragment. Fields declared required are forced with !!, so a missing
 * value throws instead of yielding a partial object.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.ProductStockStatus
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Nullability of each property follows the optional flag of its RESPONSE_FIELDS entry: uid,
 * additional_attributes and price_range are required and so non-null here.
 */
data class ProductListFragment(
  val __typename: String = "ProductInterface",
  val product_url: String?,
  val allow_rating_review: Boolean?,
  val additional_attributes: List<Additional_attribute>,
  val mp_label_data: List<Mp_label_datum>?,
  val name: String?,
  val stock_status: ProductStockStatus?,
  val brand: String?,
  val uid: String,
  @Deprecated(message = "Use the `uid` field instead.")
  val id: Int?,
  val scene_seven_image_url: String?,
  val sku: String?,
  /**
   * The price range of a product
   */
  val price_range: Price_range
) : GraphqlFragment {
  /**
   * Writes every field by its RESPONSE_FIELDS index, mirroring invoke; adding a field means adding
   * it to the array, both methods and FRAGMENT_DEFINITION at the same index.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this.product_url)
    writer.writeBoolean(RESPONSE_FIELDS[2], this.allow_rating_review)
    // Each attribute is written as a nested object through its own marshaller; the lambda's value
    // is the list passed in.
    writer.writeList(RESPONSE_FIELDS[3], this.additional_attributes) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }
    writer.writeList(RESPONSE_FIELDS[4], this.mp_label_data) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }
    writer.writeString(RESPONSE_FIELDS[5], this.name)
    // The enum goes out as its rawValue string, the same form invoke reads back; a null status
    // writes null.
    writer.writeString(RESPONSE_FIELDS[6], this.stock_status?.rawValue)
    writer.writeString(RESPONSE_FIELDS[7], this.brand)
    // The cast holds because index 8 was built with forCustomType, and writeCustom requires a
    // CustomTypeField.
    writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, this.uid)
    writer.writeInt(RESPONSE_FIELDS[9], this.id)
    writer.writeString(RESPONSE_FIELDS[10], this.scene_seven_image_url)
    writer.writeString(RESPONSE_FIELDS[11], this.sku)
    // price_range is non-null, so its marshaller is called without a null check.
    writer.writeObject(RESPONSE_FIELDS[12], this.price_range.marshaller())
  }

  /**
   * One custom attribute entry in a product's additional_attributes list.
   */
  data class Additional_attribute(
    val __typename: String = "AdditionalAttribute",
    /**
     * An identifier for the custom attribute code
     */
    val code: String,
    /**
     * A value assigned to the custom attribute
     */
    val value: String?,
    val label: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.code)
      writer.writeString(RESPONSE_FIELDS[2], this.value)
      writer.writeString(RESPONSE_FIELDS[3], this.label)
    }

    companion object {
      /**
       * The fourth argument to forString is the optional flag: __typename and code are required,
       * value and label may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("value", "value", null, true, null),
        ResponseField.forString("label", "label", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Additional_attribute {
        // The !! turns a missing required field into a NullPointerException at parse time.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val code = reader.readString(RESPONSE_FIELDS[1])!!
        val value = reader.readString(RESPONSE_FIELDS[2])
        val label = reader.readString(RESPONSE_FIELDS[3])
        return Additional_attribute(
          __typename = __typename,
          code = code,
          value = value,
          label = label
        )
      }

      /**
       * Wraps invoke in the ResponseFieldMapper interface for callers that expect a mapper rather
       * than a function.
       */
      fun Mapper(): ResponseFieldMapper<Additional_attribute> = ResponseFieldMapper.invoke { reader
          ->
        Additional_attribute.invoke(reader)
      }
    }
  }

  /**
   * One label rule attached to a product, with only __typename required.
   */
  data class Mp_label_datum(
    val __typename: String = "LabelRules",
    val label: String?,
    val label_image: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.label)
      writer.writeString(RESPONSE_FIELDS[2], this.label_image)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("label", "label", null, true, null),
        ResponseField.forString("label_image", "label_image", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Mp_label_datum {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val label = reader.readString(RESPONSE_FIELDS[1])
        val label_image = reader.readString(RESPONSE_FIELDS[2])
        return Mp_label_datum(
          __typename = __typename,
          label = label,
          label_image = label_image
        )
      }

      fun Mapper(): ResponseFieldMapper<Mp_label_datum> = ResponseFieldMapper.invoke { reader ->
        Mp_label_datum.invoke(reader)
      }
    }
  }

  /**
   * The price range of a product
   */
  data class Price_range(
    val __typename: String = "PriceRange",
    val fragments: Fragments
  ) {
    /**
     * The same writer is passed to the fragments marshaller, so the PriceRangeFragment fields are
     * written beside __typename rather than as a nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      this.fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the fragments spread into price_range; here only PriceRangeFragment.
     */
    data class Fragments(
      val priceRangeFragment: PriceRangeFragment
    ) {
      /**
       * writeFragment emits the fragment's own fields through the current writer.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        val priceRangeFragment = this.priceRangeFragment.marshaller()
        writer.writeFragment(priceRangeFragment)
      }

      companion object {
        /**
         * A single fragment entry keyed on __typename, used by readFragment below.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // A null result from readFragment is forced with !!, so a price_range without the
          // fragment data fails parsing.
          val priceRangeFragment = reader.readFragment<PriceRangeFragment>(RESPONSE_FIELDS[0]) { reader ->
            PriceRangeFragment.invoke(reader)
          }!!
          return Fragments(
            priceRangeFragment = priceRangeFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments.invoke(reader)
        }
      }
    }

    companion object {
      /**
       * Index 1 duplicates index 0; only index 0 is read by invoke and written by the marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Price_range {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader rather than from a child object, matching how the
        // marshaller writes its fields in place.
        val fragments = Fragments.invoke(reader)
        return Price_range(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Price_range> = ResponseFieldMapper.invoke { reader ->
        Price_range.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * trimMargin strips the leading whitespace and the "|" margin, so the text reaches the server
     * as plain GraphQL; the spread in price_range needs the PriceRangeFragment definition to be
     * sent with it.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment ProductListFragment on ProductInterface {
        |  __typename
        |  product_url
        |  allow_rating_review
        |  additional_attributes {
        |    __typename
        |    code
        |    value
        |    label
        |  }
        |  mp_label_data {
        |    __typename
        |    label
        |    label_image
        |  }
        |  name
        |  stock_status
        |  brand
        |  uid
        |  id
        |  scene_seven_image_url
        |  sku
        |  price_range {
        |    __typename
        |    ...PriceRangeFragment
        |  }
        |}
        """.trimMargin()

    /**
     * Thirteen entries, indexes 0 to 12, in the order that invoke reads and marshaller writes; for
     * example index 6 is stock_status and index 12 is price_range.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("product_url", "product_url", null, true, null),
      ResponseField.forBoolean("allow_rating_review", "allow_rating_review", null, true, null),
      ResponseField.forList("additional_attributes", "additional_attributes", null, false, null),
      ResponseField.forList("mp_label_data", "mp_label_data", null, true, null),
      ResponseField.forString("name", "name", null, true, null),
      ResponseField.forEnum("stock_status", "stock_status", null, true, null),
      ResponseField.forString("brand", "brand", null, true, null),
      ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID as ScalarType, null),
      ResponseField.forInt("id", "id", null, true, null),
      ResponseField.forString("scene_seven_image_url", "scene_seven_image_url", null, true, null),
      ResponseField.forString("sku", "sku", null, true, null),
      ResponseField.forObject("price_range", "price_range", null, false, null)
    )

    /**
     * Reads each field by index and then builds the object; a required field that comes back null
     * throws before construction.
     */
    operator fun invoke(reader: ResponseReader): ProductListFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val product_url = reader.readString(RESPONSE_FIELDS[1])
      val allow_rating_review = reader.readBoolean(RESPONSE_FIELDS[2])
      // Each list item is read as a nested object by Additional_attribute.invoke; the outer !!
      // enforces that the list itself is present.
      val additional_attributes = reader.readList<Additional_attribute>(RESPONSE_FIELDS[3]) { reader
          ->
        reader.readObject<Additional_attribute> { reader ->
          Additional_attribute.invoke(reader)
        }
      }!!
      // No !! here because mp_label_data is optional, so a missing list stays null.
      val mp_label_data = reader.readList<Mp_label_datum>(RESPONSE_FIELDS[4]) { reader ->
        reader.readObject<Mp_label_datum> { reader ->
          Mp_label_datum.invoke(reader)
        }
      }
      val name = reader.readString(RESPONSE_FIELDS[5])
      // A null raw string stays null; otherwise the text is passed to
      // ProductStockStatus.safeValueOf.
      val stock_status = reader.readString(RESPONSE_FIELDS[6])?.let { ProductStockStatus.safeValueOf(it) }
      val brand = reader.readString(RESPONSE_FIELDS[7])
      // Read through the ID custom type registered for index 8 and forced non-null, since uid is
      // required.
      val uid = reader.readCustomType<String>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField)!!
      val id = reader.readInt(RESPONSE_FIELDS[9])
      val scene_seven_image_url = reader.readString(RESPONSE_FIELDS[10])
      val sku = reader.readString(RESPONSE_FIELDS[11])
      // The lambda gets a reader scoped to the price_range object, and Price_range.invoke reads
      // both __typename and the fragment from it.
      val price_range = reader.readObject<Price_range>(RESPONSE_FIELDS[12]) { reader ->
        Price_range.invoke(reader)
      }!!
      // The map with !! turns List<T?> into List<T>, so a null element inside either list throws
      // here.
      return ProductListFragment(
        __typename = __typename,
        product_url = product_url,
        allow_rating_review = allow_rating_review,
        additional_attributes = additional_attributes.map { it!! },
        mp_label_data = mp_label_data?.map { it!! },
        name = name,
        stock_status = stock_status,
        brand = brand,
        uid = uid,
        id = id,
        scene_seven_image_url = scene_seven_image_url,
        sku = sku,
        price_range = price_range
      )
    }

    /**
     * Mapper for the whole fragment, delegating to invoke so both entry points parse the same way.
     */
    fun Mapper(): ResponseFieldMapper<ProductListFragment> = ResponseFieldMapper.invoke { reader ->
      ProductListFragment.invoke(reader)
    }
  }
}

/*
 * Models a product object from a GraphQL response and turns it back into response fields. Each
 * type's companion invoke reads fields from a ResponseReader in the order of its private
 * RESPONSE_FIELDS array. It builds nested types such as Badge, Label and Variant through their own
 * invoke functions. Each marshaller writes the same fields back by the same array indexes, so the
 * array, the reader and the writer must stay aligned index for index. Configurable products and
 * checkbox options arrive through inline fragments guarded by a type condition and are kept in
 * nullable as* properties, while price data is carried by PriceRangeFragment through
 * Price_range.Fragments.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.PriceTypeEnum
import app.mad.libs.mageplatform.api.type.ProductStockStatus

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Root result of the fragment: the fields selected on any ProductInterface. asConfigurableProduct
 * is filled only when the response object matches the ConfigurableProduct type condition at
 * RESPONSE_FIELDS[8]. Besides __typename, uid is the only non-nullable field, matching its false
 * optional flag and the !! in invoke.
 */
data class GiftRegistryCartProductFragment(
  val __typename: String = "ProductInterface",
  val name: String?,
  val badges: List<Badge?>?,
  val brand: String?,
  val uid: String,
  val sku: String?,
  val labels: List<Label?>?,
  val stock_status: ProductStockStatus?,
  /**
   * An configurable product is a product with selectable options
   */
  val asConfigurableProduct: AsConfigurableProduct?
) : GraphqlFragment {
  /**
   * Fields are written in the index order of RESPONSE_FIELDS, so a reader using the same array
   * finds them where invoke expects them. The inline fragment at index 8 is not written as a
   * field; writeFragment merges it in at the end.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
    writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@GiftRegistryCartProductFragment.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this@GiftRegistryCartProductFragment.name)
    // Null entries inside the list are dropped rather than written. A list read as [badgeA, null,
    // badgeB] is written back with only two objects; a null list reaches the lambda as null and
    // writes no items.
    writer.writeList(RESPONSE_FIELDS[2], this@GiftRegistryCartProductFragment.badges) {
      value, listItemWriter ->
      if (value != null) {
        value.forEach { item -> item?.let { listItemWriter.writeObject(it.marshaller()) } }
      }
    }
    writer.writeString(RESPONSE_FIELDS[3], this@GiftRegistryCartProductFragment.brand)
    // The cast is needed because RESPONSE_FIELDS is typed as the base ResponseField. Index 4 was
    // built with forCustomType and CustomType.ID, so reordering the array would make this cast
    // fail at runtime.
    writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@GiftRegistryCartProductFragment.uid)
    writer.writeString(RESPONSE_FIELDS[5], this@GiftRegistryCartProductFragment.sku)
    writer.writeList(RESPONSE_FIELDS[6], this@GiftRegistryCartProductFragment.labels) {
      value, listItemWriter ->
      if (value != null) {
        value.forEach { item -> item?.let { listItemWriter.writeObject(it.marshaller()) } }
      }
    }
    // The enum is written as its rawValue string, the same form invoke reads back and passes to
    // safeValueOf; a null status writes null.
    writer.writeString(RESPONSE_FIELDS[7], this@GiftRegistryCartProductFragment.stock_status?.rawValue)
    // Copied to a local before the safe call; when the product is not configurable, writeFragment
    // receives a null marshaller.
    val asConfigurableProduct = this@GiftRegistryCartProductFragment.asConfigurableProduct
    writer.writeFragment(asConfigurableProduct?.marshaller())
  }

  /**
   * Common type for the inline ConfigurableProduct fragment; AsConfigurableProduct is its only
   * implementation here.
   */
  interface GiftRegistryCartProductFragmentProductInterface {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * An configurable product is a product with selectable options
   */
  data class AsConfigurableProduct(
    val __typename: String = "ConfigurableProduct",
    /**
     * The product's name as the default value
     */
    val name: String?,
    /**
     * List of product badges
     */
    val badges: List<Badge1?>?,
    /**
     * The product's brand name
     */
    val brand: String?,
    val uid: String,
    /**
     * Product SKU
     */
    val sku: String?,
    /**
     * Product labels
     */
    val labels: List<Label1?>?,
    /**
     * Stock status of the product
     */
    val stock_status: ProductStockStatus?,
    /**
     * Product variants information
     */
    val variants: List<Variant?>?,
    /**
     *  Product custom options
     */
    val options: List<Option?>?
  ) : GiftRegistryCartProductFragmentProductInterface {
    /**
     * Writes the ten fields of this type's own RESPONSE_FIELDS in index order. The base fields are
     * repeated here because the inline fragment selects them again for configurable products.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsConfigurableProduct.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@AsConfigurableProduct.name)
      writer.writeList(RESPONSE_FIELDS[2], this@AsConfigurableProduct.badges) {
        value, listItemWriter ->
        if (value != null) {
          value.forEach { item -> item?.let { listItemWriter.writeObject(it.marshaller()) } }
        }
      }
      writer.writeString(RESPONSE_FIELDS[3], this@AsConfigurableProduct.brand)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@AsConfigurableProduct.uid)
      writer.writeString(RESPONSE_FIELDS[5], this@AsConfigurableProduct.sku)
      writer.writeList(RESPONSE_FIELDS[6], this@AsConfigurableProduct.labels) {
        value, listItemWriter ->
        if (value != null) {
          value.forEach { item -> item?.let { listItemWriter.writeObject(it.marshaller()) } }
        }
      }
      writer.writeString(RESPONSE_FIELDS[7], this@AsConfigurableProduct.stock_status?.rawValue)
      // Each non-null Variant is written through its own marshaller, which in turn writes its
      // Product and Attribute objects, so the whole variant tree comes out of this one call.
      writer.writeList(RESPONSE_FIELDS[8], this@AsConfigurableProduct.variants) {
        value, listItemWriter ->
        if (value != null) {
          value.forEach { item -> item?.let { listItemWriter.writeObject(it.marshaller()) } }
        }
      }
      // Options go through Option.marshaller, which appends the checkbox fragment when one is
      // present.
      writer.writeList(RESPONSE_FIELDS[9], this@AsConfigurableProduct.options) {
        value, listItemWriter ->
        if (value != null) {
          value.forEach { item -> item?.let { listItemWriter.writeObject(it.marshaller()) } }
        }
      }
    }

    companion object {
      /**
       * These field definitions are indexed by invoke and marshaller alike. The fourth argument is
       * the optional flag, false only for __typename and uid, which is why those two are the only
       * reads below ending in !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("name", "name", null, true,
          null), ResponseField.forList("badges", "badges", null, true, null),
          ResponseField.forString("brand", "brand", null, true, null),
          ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
          ResponseField.forString("sku", "sku", null, true, null), ResponseField.forList("labels",
          "labels", null, true, null), ResponseField.forEnum("stock_status", "stock_status", null,
          true, null), ResponseField.forList("variants", "variants", null, true, null),
          ResponseField.forList("options", "options", null, true, null))

      operator fun invoke(reader: ResponseReader): AsConfigurableProduct {
        // A missing __typename throws here instead of yielding a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])
        // readList hands each element's reader to this lambda, turning elements into Badge1
        // objects; the list stays null when the field is null.
        val badges = reader.readList(RESPONSE_FIELDS[2]) {
          it.readObject<Badge1> { reader ->
            Badge1.invoke(reader)
          }
        }
        val brand = reader.readString(RESPONSE_FIELDS[3])
        // uid is read as the ID custom type into a String; the !! turns a missing id into an
        // exception.
        val uid = reader.readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val sku = reader.readString(RESPONSE_FIELDS[5])
        val labels = reader.readList(RESPONSE_FIELDS[6]) {
          it.readObject<Label1> { reader ->
            Label1.invoke(reader)
          }
        }
        // Kept as a plain string until construction below, so a null status never reaches
        // safeValueOf.
        val stock_status = reader.readString(RESPONSE_FIELDS[7])
        val variants = reader.readList(RESPONSE_FIELDS[8]) {
          it.readObject<Variant> { reader ->
            Variant.invoke(reader)
          }
        }
        val options = reader.readList(RESPONSE_FIELDS[9]) {
          it.readObject<Option> { reader ->
            Option.invoke(reader)
          }
        }
        return AsConfigurableProduct(__typename = __typename, name = name, badges = badges, brand =
            brand, uid = uid, sku = sku, labels = labels, stock_status = stock_status?.let {
              ProductStockStatus.safeValueOf(it) }, variants = variants, options = options)
      }

      /**
       * Wraps invoke for callers that take a ResponseFieldMapper instead of calling the companion
       * operator directly.
       */
      fun Mapper(): ResponseFieldMapper<AsConfigurableProduct> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Checkbox form of a custom option, built by Option.invoke when the option's typename satisfies
   * the CustomizableCheckboxOption condition. It repeats Option's common fields and adds the list
   * of checkbox values.
   */
  data class AsCustomizableCheckboxOption(
    val __typename: String = "CustomizableCheckboxOption",
    /**
     * The display name of the option
     */
    val title: String?,
    /**
     * Indicates whether the option is required
     */
    val required: Boolean?,
    /**
     * The order in which the option is displayed
     */
    val sort_order: Int?,
    /**
     * Use `uid` instead
     */
    @Deprecated(message = "Use `uid` instead")
    val option_id: Int?,
    val value: List<Value?>?
  ) : OptionCustomizableOptionInterface {
    /**
     * Writes the six fields in array order. Null Value entries are skipped, so the written list
     * can be shorter than the stored one.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0],
          this@AsCustomizableCheckboxOption.__typename)
      writer.writeString(RESPONSE_FIELDS[1],
          this@AsCustomizableCheckboxOption.title)
      writer.writeBoolean(RESPONSE_FIELDS[2],
          this@AsCustomizableCheckboxOption.required)
      writer.writeInt(RESPONSE_FIELDS[3],
          this@AsCustomizableCheckboxOption.sort_order)
      // option_id is marked deprecated in favour of uid but is still written, since
      // RESPONSE_FIELDS[4] and FRAGMENT_DEFINITION both select it.
      writer.writeInt(RESPONSE_FIELDS[4],
          this@AsCustomizableCheckboxOption.option_id)
      writer.writeList(RESPONSE_FIELDS[5],
          this@AsCustomizableCheckboxOption.value) {
        value, listItemWriter ->
        if (value != null) {
          value.forEach { item -> item?.let { listItemWriter.writeObject(it.marshaller()) } }
        }
      }
    }

    companion object {
      /**
       * Only __typename has optional set to false, so every other field here may be null in the
       * response.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("title", "title", null, true,
          null), ResponseField.forBoolean("required", "required", null, true, null),
          ResponseField.forInt("sort_order", "sort_order", null, true, null),
          ResponseField.forInt("option_id", "option_id", null, true, null),
          ResponseField.forList("value", "value", null, true, null))

      /**
       * Reads the four common fields into nullable values, then builds each checkbox value through
       * Value.invoke.
       */
      operator fun invoke(reader: ResponseReader): AsCustomizableCheckboxOption {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val title = reader.readString(RESPONSE_FIELDS[1])
        val required = reader.readBoolean(RESPONSE_FIELDS[2])
        val sort_order = reader.readInt(RESPONSE_FIELDS[3])
        val option_id = reader.readInt(RESPONSE_FIELDS[4])
        val value = reader.readList(RESPONSE_FIELDS[5]) {
          it.readObject<Value> { reader ->
            Value.invoke(reader)
          }
        }
        return AsCustomizableCheckboxOption(__typename = __typename, title = title, required =
            required, sort_order = sort_order, option_id = option_id, value = value)
      }

      fun Mapper(): ResponseFieldMapper<AsCustomizableCheckboxOption> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Holds one attribute option of a variant: its code, value_index and label, all nullable, plus a
   * required uid.
   */
  data class Attribute(
    val __typename: String = "ConfigurableAttributeOption",
    /**
     * A string that describes the configurable attribute
     */
    val code: String?,
    /**
     * A unique index number assigned to the configurable product option
     */
    val value_index: Int?,
    /**
     * A string that describes the configurable product option
     */
    val label: String?,
    /**
     * The unique ID for a `ConfigurableAttributeOption` object
     */
    val uid: String
  ) {
    /**
     * Fields are written in RESPONSE_FIELDS order; uid goes through writeCustom because index 4
     * holds the ID custom type.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Attribute.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Attribute.code)
      writer.writeInt(RESPONSE_FIELDS[2], this@Attribute.value_index)
      writer.writeString(RESPONSE_FIELDS[3], this@Attribute.label)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Attribute.uid)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("code", "code", null, true,
          null), ResponseField.forInt("value_index", "value_index", null, true, null),
          ResponseField.forString("label", "label", null, true, null),
          ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null))

      /**
       * __typename and uid are forced with !!, while code, value_index and label may be null.
       */
      operator fun invoke(reader: ResponseReader): Attribute {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val code = reader.readString(RESPONSE_FIELDS[1])
        val value_index = reader.readInt(RESPONSE_FIELDS[2])
        val label = reader.readString(RESPONSE_FIELDS[3])
        val uid = reader.readCustomType<String>(RESPONSE_FIELDS[4] as
            ResponseField.CustomTypeField)!!
        return Attribute(__typename = __typename, code = code, value_index = value_index, label =
            label, uid = uid)
      }

      fun Mapper(): ResponseFieldMapper<Attribute> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Badge from the root product's badges list. Badge1 has the same fields and serves the
   * configurable product's list, so a change to the badge selection has to be made to both.
   */
  data class Badge(
    val __typename: String = "ProductBadge",
    /**
     * Sub title of the badge
     */
    val subtitle: String?,
    /**
     * Title of the badge
     */
    val title: String?,
    /**
     * URL of the badge image
     */
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Badge.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Badge.subtitle)
      writer.writeString(RESPONSE_FIELDS[2], this@Badge.title)
      writer.writeString(RESPONSE_FIELDS[3], this@Badge.url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("subtitle", "subtitle", null,
          true, null), ResponseField.forString("title", "title", null, true, null),
          ResponseField.forString("url", "url", null, true, null))

      /**
       * Reads the four string fields in array order; only __typename is required.
       */
      operator fun invoke(reader: ResponseReader): Badge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val subtitle = reader.readString(RESPONSE_FIELDS[1])
        val title = reader.readString(RESPONSE_FIELDS[2])
        val url = reader.readString(RESPONSE_FIELDS[3])
        return Badge(__typename = __typename, subtitle = subtitle, title = title, url = url)
      }

      fun Mapper(): ResponseFieldMapper<Badge> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Same fields as Badge, built from AsConfigurableProduct.badges. Being a separate class, a
   * Badge1 never equals a Badge even when every field matches.
   */
  data class Badge1(
    val __typename: String = "ProductBadge",
    /**
     * Sub title of the badge
     */
    val subtitle: String?,
    /**
     * Title of the badge
     */
    val title: String?,
    /**
     * URL of the badge image
     */
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Badge1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Badge1.subtitle)
      writer.writeString(RESPONSE_FIELDS[2], this@Badge1.title)
      writer.writeString(RESPONSE_FIELDS[3], this@Badge1.url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("subtitle", "subtitle", null,
          true, null), ResponseField.forString("title", "title", null, true, null),
          ResponseField.forString("url", "url", null, true, null))

      operator fun invoke(reader: ResponseReader): Badge1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val subtitle = reader.readString(RESPONSE_FIELDS[1])
        val title = reader.readString(RESPONSE_FIELDS[2])
        val url = reader.readString(RESPONSE_FIELDS[3])
        return Badge1(__typename = __typename, subtitle = subtitle, title = title, url = url)
      }

      fun Mapper(): ResponseFieldMapper<Badge1> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Shared by Option and AsCustomizableCheckboxOption, so either can be written through the same
   * marshaller call.
   */
  interface OptionCustomizableOptionInterface {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Label from the root selection; Label1 holds the same phrase field for the configurable product
   * selection.
   */
  data class Label(
    val __typename: String = "ProductLabel",
    val phrase: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Label.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Label.phrase)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("phrase", "phrase", null, true,
          null))

      /**
       * Both fields are read by index; phrase may be null.
       */
      operator fun invoke(reader: ResponseReader): Label {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val phrase = reader.readString(RESPONSE_FIELDS[1])
        return Label(__typename = __typename, phrase = phrase)
      }

      fun Mapper(): ResponseFieldMapper<Label> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Same fields as Label, produced from AsConfigurableProduct.labels.
   */
  data class Label1(
    val __typename: String = "ProductLabel",
    val phrase: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Label1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Label1.phrase)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("phrase", "phrase", null, true,
          null))

      operator fun invoke(reader: ResponseReader): Label1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val phrase = reader.readString(RESPONSE_FIELDS[1])
        return Label1(__typename = __typename, phrase = phrase)
      }

      fun Mapper(): ResponseFieldMapper<Label1> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * A custom option of a configurable product. Its common fields are read on every call.
   * asCustomizableCheckboxOption is filled only when the type condition at RESPONSE_FIELDS[5]
   * matches, and then carries those common fields again plus the checkbox values.
   */
  data class Option(
    val __typename: String = "CustomizableOptionInterface",
    /**
     * The display name of the option
     */
    val title: String?,
    /**
     * Indicates whether the option is required
     */
    val required: Boolean?,
    /**
     * The order in which the option is displayed
     */
    val sort_order: Int?,
    /**
     * Use `uid` instead
     */
    @Deprecated(message = "Use `uid` instead")
    val option_id: Int?,
    val asCustomizableCheckboxOption: AsCustomizableCheckboxOption?
  ) : OptionCustomizableOptionInterface {
    /**
     * Writes the five plain fields, then merges the checkbox fragment's fields, if any, into the
     * same object through writeFragment.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Option.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Option.title)
      writer.writeBoolean(RESPONSE_FIELDS[2], this@Option.required)
      writer.writeInt(RESPONSE_FIELDS[3], this@Option.sort_order)
      writer.writeInt(RESPONSE_FIELDS[4], this@Option.option_id)
      val asCustomizableCheckboxOption = this@Option.asCustomizableCheckboxOption
      writer.writeFragment(asCustomizableCheckboxOption?.marshaller())
    }

    companion object {
      /**
       * Index 5 is a fragment field keyed by __typename; its type condition decides whether
       * readFragment builds an AsCustomizableCheckboxOption.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("title", "title", null, true,
          null), ResponseField.forBoolean("required", "required", null, true, null),
          ResponseField.forInt("sort_order", "sort_order", null, true, null),
          ResponseField.forInt("option_id", "option_id", null, true, null),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
          arrayOf("CustomizableCheckboxOption"))))
          )

      operator fun invoke(reader: ResponseReader): Option {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val title = reader.readString(RESPONSE_FIELDS[1])
        val required = reader.readBoolean(RESPONSE_FIELDS[2])
        val sort_order = reader.readInt(RESPONSE_FIELDS[3])
        val option_id = reader.readInt(RESPONSE_FIELDS[4])
        // The nested reader goes to AsCustomizableCheckboxOption.invoke, which reads the common
        // fields again from the same object along with value.
        val asCustomizableCheckboxOption =
            reader.readFragment<AsCustomizableCheckboxOption>(RESPONSE_FIELDS[5]) { reader ->
              AsCustomizableCheckboxOption.invoke(reader)
            }
        return Option(__typename = __typename, title = title, required = required, sort_order =
            sort_order, option_id = option_id, asCustomizableCheckboxOption =
            asCustomizableCheckboxOption)
      }

      fun Mapper(): ResponseFieldMapper<Option> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Holds a product's price range as its typename plus a Fragments wrapper; the price fields
   * themselves live in PriceRangeFragment.
   */
  data class Price_range(
    val __typename: String = "PriceRange",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then lets Fragments write into the same writer, so the fragment's fields
     * land on this object rather than in a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Price_range.__typename)
      this@Price_range.fragments.marshaller().marshal(writer)
    }

    /**
     * Wrapper for the named fragment spread on the price range; PriceRangeFragment is its only
     * member and is non-nullable.
     */
    data class Fragments(
      val priceRangeFragment: PriceRangeFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
        writer.writeFragment(this@Fragments.priceRangeFragment.marshaller())
      }

      companion object {
        /**
         * A fragment field with no type condition, so the spread is read for every price range
         * object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
            "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes a price range without the fragment's data fail here, which keeps
          // Price_range.fragments and Product.price_range non-null.
          val priceRangeFragment = reader.readFragment<PriceRangeFragment>(RESPONSE_FIELDS[0]) {
            reader ->
            PriceRangeFragment.invoke(reader)
          }!!
          return Fragments(priceRangeFragment = priceRangeFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          invoke(it)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("__typename", "__typename",
          null, false, null))

      /**
       * Reads __typename with RESPONSE_FIELDS[0], then hands the same reader to Fragments.invoke
       * so the spread is read from this object's own fields.
       */
      operator fun invoke(reader: ResponseReader): Price_range {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Price_range.Fragments.invoke(reader)
        return Price_range(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<Price_range> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Child product of a variant: sku and scene_seven_image_url are nullable, while price_range is
   * required, matching the false optional flag at RESPONSE_FIELDS[3].
   */
  data class Product(
    val __typename: String = "SimpleProduct",
    /**
     * Product SKU
     */
    val sku: String?,
    val scene_seven_image_url: String?,
    /**
     * The price of the product
     */
    val price_range: Price_range
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Product.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Product.sku)
      writer.writeString(RESPONSE_FIELDS[2], this@Product.scene_seven_image_url)
      // price_range is non-null, so a marshaller is always passed to writeObject here.
      writer.writeObject(RESPONSE_FIELDS[3], this@Product.price_range.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("sku", "sku", null, true,
          null), ResponseField.forString("scene_seven_image_url", "scene_seven_image_url", null,
          true, null), ResponseField.forObject("price_range", "price_range", null, false, null))

      operator fun invoke(reader: ResponseReader): Product {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val sku = reader.readString(RESPONSE_FIELDS[1])
        val scene_seven_image_url = reader.readString(RESPONSE_FIELDS[2])
        // readObject delegates to Price_range.invoke, and the !! rejects a response where
        // price_range is null.
        val price_range = reader.readObject<Price_range>(RESPONSE_FIELDS[3]) { reader ->
          Price_range.invoke(reader)
        }!!
        return Product(__typename = __typename, sku = sku, scene_seven_image_url =
            scene_seven_image_url, price_range = price_range)
      }

      fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * One selectable value of a checkbox option: price, price type, sku, title and option_type_id,
   * all nullable, and a required uid.
   */
  data class Value(
    val __typename: String = "CustomizableCheckboxValue",
    /**
     * The price of the custom option
     */
    val price: Double?,
    /**
     * The price type of the custom option
     */
    val price_type: PriceTypeEnum?,
    /**
     * The SKU of the custom option
     */
    val sku: String?,
    /**
     * The display name of the custom option
     */
    val title: String?,
    /**
     * An ID assigned to each type of custom option
     */
    val option_type_id: Int?,
    /**
     * The unique ID for a `CustomizableCheckboxValue` object
     */
    val uid: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Value.__typename)
      // price is written as a nullable Double; price_type goes out as the enum's rawValue string.
      writer.writeDouble(RESPONSE_FIELDS[1], this@Value.price)
      writer.writeString(RESPONSE_FIELDS[2], this@Value.price_type?.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], this@Value.sku)
      writer.writeString(RESPONSE_FIELDS[4], this@Value.title)
      writer.writeInt(RESPONSE_FIELDS[5], this@Value.option_type_id)
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, this@Value.uid)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forDouble("price", "price", null, true,
          null), ResponseField.forEnum("price_type", "price_type", null, true, null),
          ResponseField.forString("sku", "sku", null, true, null), ResponseField.forString("title",
          "title", null, true, null), ResponseField.forInt("option_type_id", "option_type_id", null,
          true, null), ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null))

      /**
       * Reads in array order; price_type stays a string until construction, where safeValueOf
       * converts it only when non-null.
       */
      operator fun invoke(reader: ResponseReader): Value {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val price = reader.readDouble(RESPONSE_FIELDS[1])
        val price_type = reader.readString(RESPONSE_FIELDS[2])
        val sku = reader.readString(RESPONSE_FIELDS[3])
        val title = reader.readString(RESPONSE_FIELDS[4])
        val option_type_id = reader.readInt(RESPONSE_FIELDS[5])
        val uid = reader.readCustomType<String>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!
        return Value(__typename = __typename, price = price, price_type = price_type?.let {
            PriceTypeEnum.safeValueOf(it) }, sku = sku, title = title, option_type_id =
            option_type_id, uid = uid)
      }

      fun Mapper(): ResponseFieldMapper<Value> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * One variant of a configurable product: the child Product, which may be null, and the attribute
   * options that identify it.
   */
  data class Variant(
    val __typename: String = "ConfigurableVariant",
    /**
     * The child product of the variant
     */
    val product: Product?,
    /**
     * An array of attributes that identify the variant
     */
    val attributes: List<Attribute?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Variant.__typename)
      // A null product passes a null marshaller to writeObject; otherwise Product writes sku,
      // image url and price range.
      writer.writeObject(RESPONSE_FIELDS[1], this@Variant.product?.marshaller())
      writer.writeList(RESPONSE_FIELDS[2], this@Variant.attributes) { value, listItemWriter ->
        if (value != null) {
          value.forEach { item -> item?.let { listItemWriter.writeObject(it.marshaller()) } }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forObject("product", "product", null, true,
          null), ResponseField.forList("attributes", "attributes", null, true, null))

      operator fun invoke(reader: ResponseReader): Variant {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // product is optional here, so unlike the price_range read inside Product there is no !!.
        val product = reader.readObject<Product>(RESPONSE_FIELDS[1]) { reader ->
          Product.invoke(reader)
        }
        val attributes = reader.readList(RESPONSE_FIELDS[2]) {
          it.readObject<Attribute> { reader ->
            Attribute.invoke(reader)
          }
        }
        return Variant(__typename = __typename, product = product, attributes = attributes)
      }

      fun Mapper(): ResponseFieldMapper<Variant> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  companion object {
    /**
     * GraphQL text of the fragment. Its selections line up with the RESPONSE_FIELDS arrays of the
     * matching classes, so adding a field means changing this string, the array, invoke and
     * marshaller together. The spread ...PriceRangeFragment names a fragment not defined in this
     * string, and GraphQL requires its definition in the same operation document.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment GiftRegistryCartProductFragment on ProductInterface {\n  __typename\n  name\n  badges {\n    __typename\n    subtitle\n    title\n    url\n  }\n  brand\n  uid\n  sku\n  labels {\n    __typename\n    phrase\n  }\n  stock_status\n  ... on ConfigurableProduct {\n    variants {\n      __typename\n      product {\n        __typename\n        sku\n        scene_seven_image_url\n        price_range {\n          __typename\n          ...PriceRangeFragment\n        }\n      }\n      attributes {\n        __typename\n        code\n        value_index\n        label\n        uid\n      }\n    }\n    options {\n      __typename\n      title\n      required\n      sort_order\n      option_id\n      ... on CustomizableCheckboxOption {\n        value {\n          __typename\n          price\n          price_type\n          sku\n          title\n          option_type_id\n          uid\n        }\n      }\n    }\n  }\n}"

    /**
     * Root field list. Index 8 is the inline ConfigurableProduct fragment, keyed by __typename and
     * guarded by a type condition.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
        "__typename", null, false, null), ResponseField.forString("name", "name", null, true,
        null), ResponseField.forList("badges", "badges", null, true, null),
        ResponseField.forString("brand", "brand", null, true, null),
        ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
        ResponseField.forString("sku", "sku", null, true, null), ResponseField.forList("labels",
        "labels", null, true, null), ResponseField.forEnum("stock_status", "stock_status", null,
        true, null), ResponseField.forFragment("__typename", "__typename",
        listOf(ResponseField.Condition.typeCondition(arrayOf("ConfigurableProduct"))))
        )

    /**
     * Builds the root object from a reader on a product. It reads the plain fields in order,
     * converts stock_status through safeValueOf, and reads the ConfigurableProduct fragment last
     * from the same object. For example, with __typename SimpleProduct the condition at index 8
     * does not match, so asConfigurableProduct is null while the rest is filled.
     */
    operator fun invoke(reader: ResponseReader): GiftRegistryCartProductFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val name = reader.readString(RESPONSE_FIELDS[1])
      val badges = reader.readList(RESPONSE_FIELDS[2]) {
        it.readObject<Badge> { reader ->
          Badge.invoke(reader)
        }
      }
      val brand = reader.readString(RESPONSE_FIELDS[3])
      // A missing uid throws here; every root field other than __typename and uid may be null.
      val uid = reader.readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
      val sku = reader.readString(RESPONSE_FIELDS[5])
      val labels = reader.readList(RESPONSE_FIELDS[6]) {
        it.readObject<Label> { reader ->
          Label.invoke(reader)
        }
      }
      val stock_status = reader.readString(RESPONSE_FIELDS[7])
      val asConfigurableProduct = reader.readFragment<AsConfigurableProduct>(RESPONSE_FIELDS[8]) {
          reader ->
        AsConfigurableProduct.invoke(reader)
      }
      return GiftRegistryCartProductFragment(__typename = __typename, name = name, badges = badges,
          brand = brand, uid = uid, sku = sku, labels = labels, stock_status = stock_status?.let {
              ProductStockStatus.safeValueOf(it) }, asConfigurableProduct = asConfigurableProduct)
    }

    /**
     * Same reading as invoke, packaged for APIs that expect a ResponseFieldMapper.
     */
    fun Mapper(): ResponseFieldMapper<GiftRegistryCartProductFragment> = ResponseFieldMapper {
      invoke(it)
    }
  }
}

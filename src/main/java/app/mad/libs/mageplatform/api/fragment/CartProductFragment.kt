/*
 * Converts one GraphQL ProductInterface object, as selected by the CartProductFragment query text,
 * between Apollo's response reader and writer and a tree of data classes. Each class keeps a
 * private RESPONSE_FIELDS array. Its companion invoke reads fields by index into the constructor,
 * and marshaller writes them back by the same indices, so the array, invoke and marshaller must
 * change together. Nested objects go into their own classes, and price_range passes its reader on
 * to PriceRangeFragment. A ConfigurableProduct is read twice from the same object: once into the
 * shared fields, and once into AsConfigurableProduct, which adds variants and options.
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
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Root result of the fragment. Besides __typename, only uid and price_range are non-null, which
 * matches the three entries marked non-optional (false) in RESPONSE_FIELDS. The __typename default
 * applies only when the class is built directly in code, because invoke always passes the value
 * read from the response.
 */
data class CartProductFragment(
  val __typename: String = "ProductInterface",
  val name: String?,
  val made_to_order: Boolean?,
  val scene_seven_image_url: String?,
  val size: String?,
  val color: String?,
  val categories: List<Category?>?,
  val badges: List<Badge?>?,
  val brand: String?,
  val uid: String,
  val sku: String?,
  val labels: List<Label?>?,
  val price_range: Price_range,
  val stock_status: ProductStockStatus?,
  val asConfigurableProduct: AsConfigurableProduct?
) : GraphqlFragment {
  /**
   * Writes every property back in the RESPONSE_FIELDS order that invoke reads, so a value that is
   * read and then marshalled lands under the same response names. Nullable scalars are passed to
   * the writer as they are, null included, and nested objects and list items are written through
   * their own marshaller.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@CartProductFragment.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this@CartProductFragment.name)
    writer.writeBoolean(RESPONSE_FIELDS[2], this@CartProductFragment.made_to_order)
    writer.writeString(RESPONSE_FIELDS[3], this@CartProductFragment.scene_seven_image_url)
    writer.writeString(RESPONSE_FIELDS[4], this@CartProductFragment.size)
    writer.writeString(RESPONSE_FIELDS[5], this@CartProductFragment.color)
    // For a null list, value?.forEach writes no items. Each element, null included, gets exactly
    // one writeObject call, so the number of items written equals the list size.
    writer.writeList(RESPONSE_FIELDS[6], this@CartProductFragment.categories) { value, listItemWriter ->
      value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
    writer.writeList(RESPONSE_FIELDS[7], this@CartProductFragment.badges) { value,
        listItemWriter ->
      value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
    writer.writeString(RESPONSE_FIELDS[8], this@CartProductFragment.brand)
    // This cast holds only while index 9 is built with forCustomType; putting another kind of
    // entry in that slot makes this line throw ClassCastException. uid travels as a String under
    // CustomType.ID.
    writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField,
        this@CartProductFragment.uid)
    writer.writeString(RESPONSE_FIELDS[10], this@CartProductFragment.sku)
    writer.writeList(RESPONSE_FIELDS[11], this@CartProductFragment.labels) { value, listItemWriter ->
      value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
    // price_range is non-null, so an object is always written here. Its marshaller writes the
    // PriceRange typename and then the PriceRangeFragment fields.
    writer.writeObject(RESPONSE_FIELDS[12], this@CartProductFragment.price_range.marshaller())
    // The enum is written as its rawValue string, the same text that invoke turns back into
    // ProductStockStatus; a null status writes null.
    writer.writeString(RESPONSE_FIELDS[13], this@CartProductFragment.stock_status?.rawValue)
    // No RESPONSE_FIELDS entry is passed here, because the ConfigurableProduct fields are written
    // by AsConfigurableProduct's own marshaller. For any other product type the safe call yields a
    // null marshaller.
    writer.writeFragment(this@CartProductFragment.asConfigurableProduct?.marshaller())
  }

  companion object {
    /**
     * Query text for the fragment, with the leading pipes removed by trimMargin. Its selection
     * must match the RESPONSE_FIELDS arrays and nested classes in this file: a field added here
     * without a matching entry and property is never read. It spreads PriceRangeFragment, so any
     * GraphQL document that uses this text must also contain that fragment's definition.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment CartProductFragment on ProductInterface {
        |  __typename
        |  name
        |  made_to_order
        |  scene_seven_image_url
        |  size
        |  color
        |  categories {
        |    __typename
        |    name
        |  }
        |  badges {
        |    __typename
        |    subtitle
        |    title
        |    url
        |  }
        |  brand
        |  uid
        |  sku
        |  labels {
        |    __typename
        |    phrase
        |  }
        |  price_range {
        |    __typename
        |    ...PriceRangeFragment
        |  }
        |  stock_status
        |  ... on ConfigurableProduct {
        |    variants {
        |      __typename
        |      product {
        |        __typename
        |        sku
        |        scene_seven_image_url
        |      }
        |    }
        |    options {
        |      __typename
        |      title
        |      required
        |      sort_order
        |      option_id
        |      ... on CustomizableCheckboxOption {
        |        value {
        |          __typename
        |          price
        |          price_type
        |          sku
        |          title
        |          option_type_id
        |          uid
        |        }
        |      }
        |    }
        |  }
        |}
        """.trimMargin()

    /**
     * Index order is the contract with invoke and marshaller. Entries 0 to 13 are plain fields in
     * declaration order, and entry 14 is the ConfigurableProduct conditional fragment, keyed on
     * __typename. The fourth argument is the optional flag; it is false for __typename, uid and
     * price_range, which is why invoke applies !! to exactly those three reads.
     */
    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forBoolean("made_to_order", "made_to_order", null, true, null),
        ResponseField.forString("scene_seven_image_url", "scene_seven_image_url", null, true, null),
        ResponseField.forString("size", "size", null, true, null),
        ResponseField.forString("color", "color", null, true, null),
        ResponseField.forList("categories", "categories", null, true, null),
        ResponseField.forList("badges", "badges", null, true, null),
        ResponseField.forString("brand", "brand", null, true, null),
        ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
        ResponseField.forString("sku", "sku", null, true, null),
        ResponseField.forList("labels", "labels", null, true, null),
        ResponseField.forObject("price_range", "price_range", null, false, null),
        ResponseField.forEnum("stock_status", "stock_status", null, true, null),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ConfigurableProduct")))))

    /**
     * Builds the fragment from one response object. Reads that must not be null use !!, so a
     * missing __typename, uid or price_range throws a NullPointerException instead of producing a
     * partial object; every other field may come back null.
     */
    operator fun invoke(reader: ResponseReader): CartProductFragment {
      // Lists are read item by item through readObject, and each item builds a Category, Badge or
      // Label from its own sub-reader. stock_status is read as a string and converted through
      // ProductStockStatus.safeValueOf only when not null, so a missing status stays null.
      // readFragment checks the typename against the ConfigurableProduct condition: a
      // SimpleProduct leaves asConfigurableProduct null while the shared fields are still filled.
      return CartProductFragment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1]),
          made_to_order = reader.readBoolean(RESPONSE_FIELDS[2]),
          scene_seven_image_url = reader.readString(RESPONSE_FIELDS[3]),
          size = reader.readString(RESPONSE_FIELDS[4]),
          color = reader.readString(RESPONSE_FIELDS[5]),
          categories = reader.readList<Category>(RESPONSE_FIELDS[6]) { item -> item.readObject<Category> {
          Category.invoke(it) } },
          badges = reader.readList<Badge>(RESPONSE_FIELDS[7]) { item -> item.readObject<Badge> {
          Badge.invoke(it) } },
          brand = reader.readString(RESPONSE_FIELDS[8]),
          uid = reader.readCustomType<String>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField)!!,
          sku = reader.readString(RESPONSE_FIELDS[10]),
          labels = reader.readList<Label>(RESPONSE_FIELDS[11]) { item -> item.readObject<Label> {
          Label.invoke(it) } },
          price_range = reader.readObject<Price_range>(RESPONSE_FIELDS[12]) { Price_range.invoke(it) }!!,
          stock_status = reader.readString(RESPONSE_FIELDS[13])?.let { ProductStockStatus.safeValueOf(it) },
          asConfigurableProduct = reader.readFragment<AsConfigurableProduct>(RESPONSE_FIELDS[14]) {
        AsConfigurableProduct.invoke(it) }
      )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper so Apollo can map a response object into this
     * fragment.
     */
    fun Mapper(): ResponseFieldMapper<CartProductFragment> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Entry of the categories list; name is its only selected field besides __typename.
   */
  data class Category(
    val __typename: String = "CategoryInterface",
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Category.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Category.name)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null))

      /**
       * The typename read is mandatory (!!), so a category object without __typename makes the
       * whole fragment read throw. A null name is kept as null.
       */
      operator fun invoke(reader: ResponseReader): Category {
        return Category(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            name = reader.readString(RESPONSE_FIELDS[1])
        )
      }

      fun Mapper(): ResponseFieldMapper<Category> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Badge entry with subtitle, title and url, each nullable and written back by marshaller in the
   * same order.
   */
  data class Badge(
    val __typename: String = "ProductBadge",
    val subtitle: String?,
    val title: String?,
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Badge.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Badge.subtitle)
      writer.writeString(RESPONSE_FIELDS[2], this@Badge.title)
      writer.writeString(RESPONSE_FIELDS[3], this@Badge.url)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("subtitle", "subtitle", null, true, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forString("url", "url", null, true, null))

      /**
       * Only __typename is required; a badge with no subtitle, title or url still builds, with
       * those properties null.
       */
      operator fun invoke(reader: ResponseReader): Badge {
        return Badge(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            subtitle = reader.readString(RESPONSE_FIELDS[1]),
            title = reader.readString(RESPONSE_FIELDS[2]),
            url = reader.readString(RESPONSE_FIELDS[3])
        )
      }

      fun Mapper(): ResponseFieldMapper<Badge> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Label entry; phrase is its only selected field besides __typename.
   */
  data class Label(
    val __typename: String = "ProductLabel",
    val phrase: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Label.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Label.phrase)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("phrase", "phrase", null, true, null))

      operator fun invoke(reader: ResponseReader): Label {
        return Label(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            phrase = reader.readString(RESPONSE_FIELDS[1])
        )
      }

      fun Mapper(): ResponseFieldMapper<Label> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Wrapper for the non-null price_range object. It holds no price fields itself: __typename is
   * read here, and everything else is delegated to PriceRangeFragment through Fragments.
   */
  data class Price_range(
    val __typename: String = "PriceRange",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Price_range.__typename)
      // The Fragments marshaller writes into this same writer rather than into a nested object,
      // because the spread fragment's fields belong to the price_range object itself.
      this@Price_range.fragments.marshaller().marshal(writer)
    }

    /**
     * Groups the fragments spread into price_range; PriceRangeFragment is the only one, and it is
     * required.
     */
    data class Fragments(
      val priceRangeFragment: PriceRangeFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.priceRangeFragment.marshaller())
      }

      companion object {
        /**
         * Fragment entry with no type condition, so the PriceRangeFragment spread is read for
         * every price_range object.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null))

        /**
         * Reads PriceRangeFragment from the reader of the enclosing price_range object. The !!
         * makes a null fragment result throw, so Fragments never holds a null.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              priceRangeFragment = reader.readFragment<PriceRangeFragment>(RESPONSE_FIELDS[0]) {
            PriceRangeFragment(it) }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Passes its own reader straight to Fragments.invoke instead of reading a sub-object, so the
       * fragment sees the price_range fields at the same level as __typename.
       */
      operator fun invoke(reader: ResponseReader): Price_range {
        return Price_range(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Price_range> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Common type for the conditional ProductInterface branch; AsConfigurableProduct is its only
   * implementation in this file.
   */
  interface CartProductFragmentProductInterface {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Filled only when the product's typename is ConfigurableProduct. It repeats every shared field
   * of CartProductFragment, using its own nested classes Category1, Badge1, Label1 and
   * Price_range1, and adds variants and options. The shared values are read from the same response
   * object as the outer fragment, so they match the outer copies.
   */
  data class AsConfigurableProduct(
    val __typename: String = "ConfigurableProduct",
    val name: String?,
    val made_to_order: Boolean?,
    val scene_seven_image_url: String?,
    val size: String?,
    val color: String?,
    val categories: List<Category1?>?,
    val badges: List<Badge1?>?,
    val brand: String?,
    val uid: String,
    val sku: String?,
    val labels: List<Label1?>?,
    val price_range: Price_range1,
    val stock_status: ProductStockStatus?,
    val variants: List<Variant?>?,
    val options: List<Option?>?
  ) : CartProductFragmentProductInterface {
    /**
     * Writes indices 0 to 15 in the order invoke reads them; variants and options come last, at
     * indices 14 and 15, after stock_status.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsConfigurableProduct.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@AsConfigurableProduct.name)
      writer.writeBoolean(RESPONSE_FIELDS[2], this@AsConfigurableProduct.made_to_order)
      writer.writeString(RESPONSE_FIELDS[3], this@AsConfigurableProduct.scene_seven_image_url)
      writer.writeString(RESPONSE_FIELDS[4], this@AsConfigurableProduct.size)
      writer.writeString(RESPONSE_FIELDS[5], this@AsConfigurableProduct.color)
      writer.writeList(RESPONSE_FIELDS[6], this@AsConfigurableProduct.categories) { value,
          listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[7], this@AsConfigurableProduct.badges) { value,
          listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
      writer.writeString(RESPONSE_FIELDS[8], this@AsConfigurableProduct.brand)
      writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField,
          this@AsConfigurableProduct.uid)
      writer.writeString(RESPONSE_FIELDS[10], this@AsConfigurableProduct.sku)
      writer.writeList(RESPONSE_FIELDS[11], this@AsConfigurableProduct.labels) { value,
          listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[12], this@AsConfigurableProduct.price_range.marshaller())
      writer.writeString(RESPONSE_FIELDS[13],
          this@AsConfigurableProduct.stock_status?.rawValue)
      // Each variant is written through its own marshaller, which writes its typename and the
      // nested product object when one is present.
      writer.writeList(RESPONSE_FIELDS[14], this@AsConfigurableProduct.variants) { value,
          listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
      // Options go through Option's marshaller, which also writes the CustomizableCheckboxOption
      // fields when that branch was read.
      writer.writeList(RESPONSE_FIELDS[15], this@AsConfigurableProduct.options) { value,
          listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
    }

    companion object {
      /**
       * The first 14 entries are the same as in the outer array. Here, however, index 14 is the
       * variants list rather than a conditional fragment, and index 15 adds options.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forBoolean("made_to_order", "made_to_order", null, true, null),
          ResponseField.forString("scene_seven_image_url", "scene_seven_image_url", null, true, null),
          ResponseField.forString("size", "size", null, true, null),
          ResponseField.forString("color", "color", null, true, null),
          ResponseField.forList("categories", "categories", null, true, null),
          ResponseField.forList("badges", "badges", null, true, null),
          ResponseField.forString("brand", "brand", null, true, null),
          ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
          ResponseField.forString("sku", "sku", null, true, null),
          ResponseField.forList("labels", "labels", null, true, null),
          ResponseField.forObject("price_range", "price_range", null, false, null),
          ResponseField.forEnum("stock_status", "stock_status", null, true, null),
          ResponseField.forList("variants", "variants", null, true, null),
          ResponseField.forList("options", "options", null, true, null))

      /**
       * Reads every field from the reader handed over by the outer readFragment. __typename, uid
       * and price_range use !!, so a ConfigurableProduct missing any of them throws just as the
       * outer read would. The property types allow both the variants and options lists and their
       * elements to be null.
       */
      operator fun invoke(reader: ResponseReader): AsConfigurableProduct {
        return AsConfigurableProduct(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            name = reader.readString(RESPONSE_FIELDS[1]),
            made_to_order = reader.readBoolean(RESPONSE_FIELDS[2]),
            scene_seven_image_url = reader.readString(RESPONSE_FIELDS[3]),
            size = reader.readString(RESPONSE_FIELDS[4]),
            color = reader.readString(RESPONSE_FIELDS[5]),
            categories = reader.readList<Category1>(RESPONSE_FIELDS[6]) { item -> item.readObject<Category1> {
            Category1.invoke(it) } },
            badges = reader.readList<Badge1>(RESPONSE_FIELDS[7]) { item -> item.readObject<Badge1> {
            Badge1.invoke(it) } },
            brand = reader.readString(RESPONSE_FIELDS[8]),
            uid = reader.readCustomType<String>(RESPONSE_FIELDS[9] as
            ResponseField.CustomTypeField)!!,
            sku = reader.readString(RESPONSE_FIELDS[10]),
            labels = reader.readList<Label1>(RESPONSE_FIELDS[11]) { item -> item.readObject<Label1> {
            Label1.invoke(it) } },
            price_range = reader.readObject<Price_range1>(RESPONSE_FIELDS[12]) { Price_range1.invoke(it) }!!,
            stock_status =
            reader.readString(RESPONSE_FIELDS[13])?.let { ProductStockStatus.safeValueOf(it) },
            variants = reader.readList<Variant>(RESPONSE_FIELDS[14]) { item -> item.readObject<Variant> {
            Variant.invoke(it) } },
            options = reader.readList<Option>(RESPONSE_FIELDS[15]) { item -> item.readObject<Option> {
            Option.invoke(it) } }
        )
      }

      /**
       * Function form of the mapper, built on invoke like the Mapper object below; both give the
       * same AsConfigurableProduct for a given reader.
       */
      fun Mapper(): ResponseFieldMapper<AsConfigurableProduct> = ResponseFieldMapper { invoke(it) }

      /**
       * Singleton mapper whose map forwards to invoke, so both mapper forms share one parsing
       * path.
       */
      object Mapper : ResponseFieldMapper<AsConfigurableProduct> {
          override fun map(responseReader: ResponseReader):
                  AsConfigurableProduct = AsConfigurableProduct.invoke(responseReader)
      }

      /**
       * The reader objects below wrap the class invoke functions as Function1 values. Each
       * singular reader builds one object from a ResponseReader, and each plural reader takes a
       * list item and calls readObject with the matching singular reader.
       */
      object BadgeReader : Function1<ResponseReader, Badge1> {
          override fun invoke(reader: ResponseReader): Badge1 = Badge1.invoke(reader)
      }

      /**
       * For example, BadgesReader turns one item of the badges list into a Badge1 by delegating to
       * BadgeReader, which in turn calls Badge1.invoke.
       */
      object BadgesReader : Function1<ResponseReader.ListItemReader, Badge1?> {
          override fun invoke(reader: ResponseReader.ListItemReader): Badge1? =
                  reader.readObject<Badge1> { BadgeReader.invoke(it) }
      }

      object CategoryReader : Function1<ResponseReader, Category1> {
          override fun invoke(reader: ResponseReader): Category1 = Category1.invoke(reader)
      }

      /**
       * Same pattern for categories: one list item is read as an object and built by
       * CategoryReader into a Category1.
       */
      object CategoriesReader : Function1<ResponseReader.ListItemReader, Category1?> {
          override
          fun invoke(reader: ResponseReader.ListItemReader): Category1? = reader.readObject<Category1>
                  { CategoryReader.invoke(it) }
      }

      object LabelReader : Function1<ResponseReader, Label1> {
          override fun invoke(reader: ResponseReader): Label1 = Label1.invoke(reader)
      }

      object LabelsReader : Function1<ResponseReader.ListItemReader, Label1?> {
          override
          fun invoke(reader: ResponseReader.ListItemReader): Label1? = reader.readObject<Label1>
                  { LabelReader.invoke(it) }
      }

      /**
       * Builds one Option, including its checkbox branch when the option's typename matches.
       */
      object OptionReader : Function1<ResponseReader, Option> {
          override
          fun invoke(reader: ResponseReader): Option = Option.invoke(reader)
      }

      object OptionsReader : Function1<ResponseReader.ListItemReader, Option?> {
          override
          fun invoke(reader: ResponseReader.ListItemReader): Option? = reader.readObject<Option>
                  { OptionReader.invoke(it) }
      }

      /**
       * Returns whatever Price_range1.invoke returns; that call throws instead of returning null
       * when __typename or the PriceRangeFragment result is missing.
       */
      object PriceRangeReader : Function1<ResponseReader, Price_range1?> {
          override
          fun invoke(reader: ResponseReader): Price_range1? = Price_range1.invoke(reader)
      }

      object VariantReader : Function1<ResponseReader, Variant> {
          override
          fun invoke(reader: ResponseReader): Variant = Variant.invoke(reader)
      }

      /**
       * Reads one item of the variants list as an object and builds a Variant through
       * VariantReader.
       */
      object VariantsReader : Function1<ResponseReader.ListItemReader, Variant?> {
          override
          fun invoke(reader: ResponseReader.ListItemReader): Variant? =
                  reader.readObject<Variant> { VariantReader.invoke(it) }
      }
    }

    /**
     * The writer objects below repeat, as named Function2 values, the list lambdas used in
     * marshaller. A null list writes nothing, and each element, null included, gets one
     * writeObject call.
     */
    object CategoriesWriter : Function2<List<Category1?>?,
            ResponseWriter.ListItemWriter, Unit> {
        override
        fun invoke(list: List<Category1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
            list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
    }

    object BadgesWriter : Function2<List<Badge1?>?, ResponseWriter.ListItemWriter, Unit> {
        override
        fun invoke(list: List<Badge1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
            list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
    }

    object LabelsWriter : Function2<List<Label1?>?, ResponseWriter.ListItemWriter, Unit> {
        override
        fun invoke(list: List<Label1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
            list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
    }

    /**
     * Each Variant element is written through Variant.marshaller, so a variant with a null product
     * still writes its typename.
     */
    object VariantsWriter : Function2<List<Variant?>?, ResponseWriter.ListItemWriter, Unit> {
        override
        fun invoke(list: List<Variant?>?, listItemWriter: ResponseWriter.ListItemWriter) {
            list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
    }

    /**
     * Each Option element is written through Option.marshaller, checkbox branch included when
     * present.
     */
    object OptionsWriter : Function2<List<Option?>?, ResponseWriter.ListItemWriter, Unit> {
        override
        fun invoke(list: List<Option?>?, listItemWriter: ResponseWriter.ListItemWriter) {
            list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
    }
  }

  /**
   * Same fields as Category, kept as a separate class for the ConfigurableProduct branch. The two
   * are distinct Kotlin types and cannot be used in place of each other, even though their fields
   * match.
   */
  data class Category1(
    val __typename: String = "CategoryInterface",
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Category1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Category1.name)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null))

      operator fun invoke(reader: ResponseReader): Category1 {
        return Category1(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            name = reader.readString(RESPONSE_FIELDS[1])
        )
      }

      fun Mapper(): ResponseFieldMapper<Category1> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Badge counterpart for the ConfigurableProduct branch, with the same four fields in the same
   * order as Badge.
   */
  data class Badge1(
    val __typename: String = "ProductBadge",
    val subtitle: String?,
    val title: String?,
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Badge1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Badge1.subtitle)
      writer.writeString(RESPONSE_FIELDS[2], this@Badge1.title)
      writer.writeString(RESPONSE_FIELDS[3], this@Badge1.url)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("subtitle", "subtitle", null, true, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forString("url", "url", null, true, null))

      operator fun invoke(reader: ResponseReader): Badge1 {
        return Badge1(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            subtitle = reader.readString(RESPONSE_FIELDS[1]),
            title = reader.readString(RESPONSE_FIELDS[2]),
            url = reader.readString(RESPONSE_FIELDS[3])
        )
      }

      fun Mapper(): ResponseFieldMapper<Badge1> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Label counterpart for the ConfigurableProduct branch, with phrase as its only selected field.
   */
  data class Label1(
    val __typename: String = "ProductLabel",
    val phrase: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Label1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Label1.phrase)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("phrase", "phrase", null, true, null))

      operator fun invoke(reader: ResponseReader): Label1 {
        return Label1(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            phrase = reader.readString(RESPONSE_FIELDS[1])
        )
      }

      fun Mapper(): ResponseFieldMapper<Label1> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Price range of the ConfigurableProduct branch. Like Price_range, it reads __typename itself
   * and leaves every other field to PriceRangeFragment through its own Fragments class.
   */
  data class Price_range1(
    val __typename: String = "PriceRange",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Price_range1.__typename)
      this@Price_range1.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val priceRangeFragment: PriceRangeFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.priceRangeFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null))

        /**
         * Same required read as in Price_range.Fragments: a null PriceRangeFragment result throws
         * through !!.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              priceRangeFragment = reader.readFragment<PriceRangeFragment>(RESPONSE_FIELDS[0]) {
            PriceRangeFragment(it) }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Price_range1 {
        return Price_range1(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Price_range1> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One entry of the variants list, holding the variant's product, which may be null.
   */
  data class Variant(
    val __typename: String = "ConfigurableVariant",
    val product: Product?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Variant.__typename)
      // A null product yields a null marshaller for the product field, while the variant's
      // typename is still written.
      writer.writeObject(RESPONSE_FIELDS[1], this@Variant.product?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("product", "product", null, true, null))

      /**
       * product is read as a nested object and built by Product.invoke; only the variant's
       * __typename is required here.
       */
      operator fun invoke(reader: ResponseReader): Variant {
        return Variant(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            product = reader.readObject<Product>(RESPONSE_FIELDS[1]) {
            Product.invoke(it) }
        )
      }

      fun Mapper(): ResponseFieldMapper<Variant> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Product inside a variant, limited to sku and scene_seven_image_url. Its default typename is
   * SimpleProduct, but invoke always stores the typename actually read.
   */
  data class Product(
    val __typename: String = "SimpleProduct",
    val sku: String?,
    val scene_seven_image_url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Product.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Product.sku)
      writer.writeString(RESPONSE_FIELDS[2], this@Product.scene_seven_image_url)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("sku", "sku", null, true, null),
          ResponseField.forString("scene_seven_image_url", "scene_seven_image_url", null,
          true, null))

      operator fun invoke(reader: ResponseReader): Product {
        return Product(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            sku = reader.readString(RESPONSE_FIELDS[1]),
            scene_seven_image_url = reader.readString(RESPONSE_FIELDS[2])
        )
      }

      fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One customizable option. asCustomizableCheckboxOption is filled only when the option's
   * typename is CustomizableCheckboxOption; title, required, sort_order and option_id are read for
   * every option.
   */
  data class Option(
    val __typename: String = "CustomizableOptionInterface",
    val title: String?,
    val required: Boolean?,
    val sort_order: Int?,
    @Deprecated(
        message = "Use `uid` instead"
    )
    val option_id: Int?,
    val asCustomizableCheckboxOption: AsCustomizableCheckboxOption?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Option.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Option.title)
      writer.writeBoolean(RESPONSE_FIELDS[2], this@Option.required)
      writer.writeInt(RESPONSE_FIELDS[3], this@Option.sort_order)
      writer.writeInt(RESPONSE_FIELDS[4], this@Option.option_id)
      // Writes the checkbox branch with no field entry of its own, like the product-level fragment
      // in CartProductFragment.marshaller; for other option types the safe call gives null.
      writer.writeFragment(this@Option.asCustomizableCheckboxOption?.marshaller())
    }

    companion object {
      /**
       * Index 5 is the conditional fragment. Its type condition lists only
       * CustomizableCheckboxOption, so no other option type ever produces a checkbox branch.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forBoolean("required", "required", null, true, null),
          ResponseField.forInt("sort_order", "sort_order", null, true, null),
          ResponseField.forInt("option_id", "option_id", null, true, null),
          ResponseField.forFragment("__typename", "__typename",
      listOf(ResponseField.Condition.typeCondition(arrayOf("CustomizableCheckboxOption")))))

      /**
       * Reads the shared option fields, then hands the same reader to readFragment. For example,
       * an option whose typename is CustomizableCheckboxOption gets both the outer fields and an
       * AsCustomizableCheckboxOption that repeats title, required, sort_order and option_id and
       * adds its value list.
       */
      operator fun invoke(reader: ResponseReader): Option {
        return Option(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            title = reader.readString(RESPONSE_FIELDS[1]),
            required = reader.readBoolean(RESPONSE_FIELDS[2]),
            sort_order = reader.readInt(RESPONSE_FIELDS[3]),
            option_id = reader.readInt(RESPONSE_FIELDS[4]),
            asCustomizableCheckboxOption = reader.readFragment<AsCustomizableCheckboxOption>(RESPONSE_FIELDS[5]) {
          AsCustomizableCheckboxOption.invoke(it) }
        )
      }

      fun Mapper(): ResponseFieldMapper<Option> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Common type for the conditional option branch; AsCustomizableCheckboxOption is its only
   * implementation in this file.
   */
  interface OptionCustomizableOptionInterface {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Checkbox option branch; it repeats the shared option fields and adds the value list.
   */
  data class AsCustomizableCheckboxOption(
    val __typename: String = "CustomizableCheckboxOption",
    val title: String?,
    val required: Boolean?,
    val sort_order: Int?,
    @Deprecated(
        message = "Use `uid` instead"
    )
    val option_id: Int?,
    val value: List<Value?>?
  ) : OptionCustomizableOptionInterface {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCustomizableCheckboxOption.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@AsCustomizableCheckboxOption.title)
      writer.writeBoolean(RESPONSE_FIELDS[2], this@AsCustomizableCheckboxOption.required)
      writer.writeInt(RESPONSE_FIELDS[3], this@AsCustomizableCheckboxOption.sort_order)
      writer.writeInt(RESPONSE_FIELDS[4], this@AsCustomizableCheckboxOption.option_id)
      // Each Value is written through its marshaller, so its price_type enum goes out as rawValue
      // and its uid as a custom ID field.
      writer.writeList(RESPONSE_FIELDS[5], this@AsCustomizableCheckboxOption.value) { value,
          listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forBoolean("required", "required", null, true, null),
          ResponseField.forInt("sort_order", "sort_order", null, true, null),
          ResponseField.forInt("option_id", "option_id", null, true, null),
          ResponseField.forList("value", "value", null, true, null))

      /**
       * Reads the value list item by item into Value objects. A missing __typename on the option,
       * or a missing __typename or uid on any value, throws through !!.
       */
      operator fun invoke(reader: ResponseReader): AsCustomizableCheckboxOption {
        return AsCustomizableCheckboxOption(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            title = reader.readString(RESPONSE_FIELDS[1]),
            required = reader.readBoolean(RESPONSE_FIELDS[2]),
            sort_order = reader.readInt(RESPONSE_FIELDS[3]),
            option_id = reader.readInt(RESPONSE_FIELDS[4]),
            value = reader.readList<Value>(RESPONSE_FIELDS[5]) { item -> item.readObject<Value> {
            Value.invoke(it) } }
        )
      }

      fun Mapper(): ResponseFieldMapper<AsCustomizableCheckboxOption> = ResponseFieldMapper { invoke(it) }

      /**
       * Singleton mapper that forwards to invoke, just as the Mapper function above does.
       */
      object Mapper : ResponseFieldMapper<AsCustomizableCheckboxOption> {
          override
          fun map(responseReader: ResponseReader): AsCustomizableCheckboxOption =
                  AsCustomizableCheckboxOption.invoke(responseReader)
      }

      /**
       * ValueReader builds one Value, and ValuesReader applies it to a list item through
       * readObject, mirroring the lambda used in invoke.
       */
      object ValueReader : Function1<ResponseReader, Value> {
          override
          fun invoke(reader: ResponseReader): Value = Value.invoke(reader)
      }

      object ValuesReader : Function1<ResponseReader.ListItemReader, Value?> {
          override
          fun invoke(reader: ResponseReader.ListItemReader): Value? =
                  reader.readObject<Value> { ValueReader.invoke(it) }
      }
    }
  }

  /**
   * One checkbox value. uid is the only non-null field besides __typename; price and
   * option_type_id are nullable numbers read as Double and Int.
   */
  data class Value(
    val __typename: String = "CustomizableCheckboxValue",
    val price: Double?,
    val price_type: PriceTypeEnum?,
    val sku: String?,
    val title: String?,
    val option_type_id: Int?,
    val uid: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Value.__typename)
      // price is written with writeDouble to match the forDouble entry at index 1; the writer call
      // and the array entry must keep the same type.
      writer.writeDouble(RESPONSE_FIELDS[1], this@Value.price)
      // price_type travels as its rawValue string and comes back in invoke through
      // PriceTypeEnum.safeValueOf.
      writer.writeString(RESPONSE_FIELDS[2], this@Value.price_type?.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], this@Value.sku)
      writer.writeString(RESPONSE_FIELDS[4], this@Value.title)
      writer.writeInt(RESPONSE_FIELDS[5], this@Value.option_type_id)
      // Index 6 must stay a forCustomType entry for this cast to succeed.
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, this@Value.uid)
    }

    companion object {
      /**
       * The non-optional flags (false) on __typename and uid match the two !! reads in invoke.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("price", "price", null, true, null),
          ResponseField.forEnum("price_type", "price_type", null, true, null),
          ResponseField.forString("sku", "sku", null, true, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forInt("option_type_id", "option_type_id", null, true, null),
          ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null))

      /**
       * Example: a value with price 5.0, a null price_type and a present uid yields Value(price =
       * 5.0, price_type = null, ...). The let block is skipped for the null string, so safeValueOf
       * is never called with null.
       */
      operator fun invoke(reader: ResponseReader): Value {
        return Value(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            price = reader.readDouble(RESPONSE_FIELDS[1]),
            price_type = reader.readString(RESPONSE_FIELDS[2])?.let { PriceTypeEnum.safeValueOf(it) },
            sku = reader.readString(RESPONSE_FIELDS[3]),
            title = reader.readString(RESPONSE_FIELDS[4]),
            option_type_id = reader.readInt(RESPONSE_FIELDS[5]),
            uid = reader.readCustomType<String>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper, in the same way as the other Mapper functions in
       * this file.
       */
      fun Mapper(): ResponseFieldMapper<Value> = ResponseFieldMapper { invoke(it) }
    }
  }
}

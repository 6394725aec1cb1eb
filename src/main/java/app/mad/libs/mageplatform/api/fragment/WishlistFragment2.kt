/*
 * Parses one page of a wishlist from a GraphQL response and writes it back out.
 * WishlistFragment2.invoke reads the wishlist id, the sharing code and an Items page; Items reads
 * Page_info and a list of Item. Each Item reads its product as Product3 and, for configurable
 * entries, an AsConfigurableWishlistItem that reads the same product again as Product1. Products
 * take their common fields from ProductListFragment through a Fragments wrapper, and configurable
 * products add variants whose products carry a PriceRangeFragment. Every class reads and writes by
 * index into its private RESPONSE_FIELDS, so the array, invoke and marshaller must change
 * together.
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
 * Every property of the wishlist is optional, so a wishlist with no id, no items page or no
 * sharing code still builds, with those properties null. Only __typename is required.
 */
data class WishlistFragment2(
  val __typename: String = "Wishlist",
  val id: String?,
  val items: Items?,
  val sharing_code: String?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@WishlistFragment2.__typename)
    // id is a custom ID scalar. It goes through writeCustom with the field cast to
    // CustomTypeField, which mirrors readCustomType in invoke; a plain writeString would not match
    // the field's declared kind.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@WishlistFragment2.id)
    // items is the page read from items_v2, and it is written under the response name items that
    // RESPONSE_FIELDS gives it.
    writer.writeObject(RESPONSE_FIELDS[2], this@WishlistFragment2.items?.marshaller())
    writer.writeString(RESPONSE_FIELDS[3], this@WishlistFragment2.sharing_code)
  }

  /**
   * AsConfigurableProduct and AsConfigurableProduct1 both implement this interface, so either
   * configurable-product view can be marshalled through one type.
   */
  interface ProductProductInterface {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * AsConfigurableWishlistItem implements this interface; it is the type-conditioned view of a
   * wishlist item.
   */
  interface ItemWishlistItemInterface {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * These are the paging counters for the items page. Both counts are nullable, so total_pages = 3
   * with no current_page parses as Page_info(total_pages = 3, current_page = null) instead of
   * failing.
   */
  data class Page_info(
    val __typename: String = "SearchResultPageInfo",
    val total_pages: Int?,
    val current_page: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Page_info.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Page_info.total_pages)
      writer.writeInt(RESPONSE_FIELDS[2], this@Page_info.current_page)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("total_pages", "total_pages", null, true, null),
          ResponseField.forInt("current_page", "current_page", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Page_info = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // readInt returns Int? and no !! is applied, because both counters are declared optional
        // in RESPONSE_FIELDS.
        val total_pages = readInt(RESPONSE_FIELDS[1])
        val current_page = readInt(RESPONSE_FIELDS[2])
        Page_info(
          __typename = __typename,
          total_pages = total_pages,
          current_page = current_page
        )
      }

      /**
       * The capitalised factory name is why the lint rule is suppressed. Apollo calls the mapper,
       * which hands each reader to invoke.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Page_info> = ResponseFieldMapper.invoke { reader ->
        Page_info(reader)
      }
    }
  }

  /**
   * This is the price range of a variant product on the Product2 path. Apart from __typename, it
   * holds nothing of its own and hands every price field to PriceRangeFragment.
   */
  data class Price_range1(
    val __typename: String = "PriceRange",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Price_range1.__typename)
      // The fragment's fields are written onto the same writer instead of as a nested object,
      // because the fragment selection sits at this object's level in the response.
      this@Price_range1.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Price_range1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader as this object, so the PriceRangeFragment fields
        // come from this price_range object, not from a child object.
        val fragments = Fragments(reader)
        Price_range1(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Price_range1> = ResponseFieldMapper.invoke { reader ->
        Price_range1(reader)
      }
    }

    /**
     * This wrapper holds the spread PriceRangeFragment, so the shared price fields stay in one
     * typed value instead of being copied onto Price_range1.
     */
    data class Fragments(
      val priceRangeFragment: PriceRangeFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.priceRangeFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The fragment entry has no type condition, so the fragment applies to every price
          // range. !! turns a null result into a NullPointerException.
          val priceRangeFragment = readFragment<PriceRangeFragment>(RESPONSE_FIELDS[0]) { reader ->
            PriceRangeFragment(reader)
          }!!
          Fragments(
            priceRangeFragment = priceRangeFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * This is the product of a variant on the path through AsConfigurableWishlistItem, Product1 and
   * AsConfigurableProduct1. Its shape is the same as Product, but each path keeps its own nested
   * types.
   */
  data class Product2(
    val __typename: String = "SimpleProduct",
    val stock_status: ProductStockStatus?,
    val sku: String?,
    val scene_seven_image_url: String?,
    val price_range: Price_range1
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Product2.__typename)
      // stock_status goes out as its rawValue string and comes back through
      // ProductStockStatus.safeValueOf in invoke.
      writer.writeString(RESPONSE_FIELDS[1], this@Product2.stock_status?.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], this@Product2.sku)
      writer.writeString(RESPONSE_FIELDS[3], this@Product2.scene_seven_image_url)
      writer.writeObject(RESPONSE_FIELDS[4], this@Product2.price_range.marshaller())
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
        // An absent stock_status skips safeValueOf through the safe call and stays null; sku and
        // the image URL are plain optional strings.
        val stock_status = readString(RESPONSE_FIELDS[1])?.let { ProductStockStatus.safeValueOf(it) }
        val sku = readString(RESPONSE_FIELDS[2])
        val scene_seven_image_url = readString(RESPONSE_FIELDS[3])
        // price_range is non-optional. readObject builds Price_range1 from the nested reader, and
        // !! rejects a null.
        val price_range = readObject<Price_range1>(RESPONSE_FIELDS[4]) { reader ->
          Price_range1(reader)
        }!!
        Product2(
          __typename = __typename,
          stock_status = stock_status,
          sku = sku,
          scene_seven_image_url = scene_seven_image_url,
          price_range = price_range
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Product2> = ResponseFieldMapper.invoke { reader ->
        Product2(reader)
      }
    }
  }

  /**
   * This is one attribute option of a variant. Only uid is required and is read as a custom ID
   * scalar, so a missing uid fails the parse, while code, value_index and label may be null.
   */
  data class Attribute1(
    val __typename: String = "ConfigurableAttributeOption",
    val code: String?,
    val value_index: Int?,
    val label: String?,
    val uid: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Attribute1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Attribute1.code)
      writer.writeInt(RESPONSE_FIELDS[2], this@Attribute1.value_index)
      writer.writeString(RESPONSE_FIELDS[3], this@Attribute1.label)
      // uid goes through writeCustom because its field is a CustomTypeField with CustomType.ID,
      // which keeps writing consistent with readCustomType.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Attribute1.uid)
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
        // The cast selects the custom-type read, the value is taken as a String, and !! enforces
        // the non-optional flag.
        val uid = readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        Attribute1(
          __typename = __typename,
          code = code,
          value_index = value_index,
          label = label,
          uid = uid
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Attribute1> = ResponseFieldMapper.invoke { reader ->
        Attribute1(reader)
      }
    }
  }

  /**
   * A variant pairs an optional product with an optional list of attributes. The list itself and
   * each element in it may be null.
   */
  data class Variant1(
    val __typename: String = "ConfigurableVariant",
    val product: Product2?,
    val attributes: List<Attribute1?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Variant1.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Variant1.product?.marshaller())
      // writeList hands the list to the lambda, which writes each element as an object. A null
      // element passes null to writeObject through value?.marshaller().
      writer.writeList(RESPONSE_FIELDS[2], this@Variant1.attributes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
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
        // The variant's product is optional, so there is no !! and a variant without a product
        // keeps product null.
        val product = readObject<Product2>(RESPONSE_FIELDS[1]) { reader ->
          Product2(reader)
        }
        // Each list element is read as an object by Attribute1's invoke. Elements may come back
        // null, and attributes is null when the field is absent.
        val attributes = readList<Attribute1>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Attribute1> { reader ->
            Attribute1(reader)
          }
        }
        Variant1(
          __typename = __typename,
          product = product,
          attributes = attributes
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Variant1> = ResponseFieldMapper.invoke { reader ->
        Variant1(reader)
      }
    }
  }

  /**
   * This view of Product3 is built only when the product's __typename is ConfigurableProduct. It
   * reads the variants, then reads the ProductListFragment fields again through its own Fragments.
   */
  data class AsConfigurableProduct1(
    val __typename: String = "ConfigurableProduct",
    val variants: List<Variant1?>?,
    val fragments: Fragments
  ) : ProductProductInterface {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsConfigurableProduct1.__typename)
      // variants is written element by element in the same order it was read; a null variant
      // passes a null marshaller.
      writer.writeList(RESPONSE_FIELDS[1], this@AsConfigurableProduct1.variants) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      // The ProductListFragment fields are written last, after __typename and variants, which is
      // the same order invoke reads them.
      this@AsConfigurableProduct1.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("variants", "variants", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): AsConfigurableProduct1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // variants is optional and each Variant1 may be null, matching the declared type
        // List<Variant1?>?.
        val variants = readList<Variant1>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Variant1> { reader ->
            Variant1(reader)
          }
        }
        // The ProductListFragment spread is read from the same product object that holds variants,
        // not from a nested one.
        val fragments = Fragments(reader)
        AsConfigurableProduct1(
          __typename = __typename,
          variants = variants,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsConfigurableProduct1> = ResponseFieldMapper.invoke { reader ->
        AsConfigurableProduct1(reader)
      }
    }

    /**
     * This wrapper is separate from Product3.Fragments even though its shape is the same, so that
     * each nested class owns its own RESPONSE_FIELDS.
     */
    data class Fragments(
      val productListFragment: ProductListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The unconditioned fragment is required here too; a null ProductListFragment throws at
          // !!.
          val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductListFragment(reader)
          }!!
          Fragments(
            productListFragment = productListFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * This is the product of a wishlist Item. It carries the common ProductListFragment fields, plus
   * asConfigurableProduct1, which is filled only when the ConfigurableProduct type condition
   * matches.
   */
  data class Product3(
    val __typename: String = "ProductInterface",
    val fragments: Fragments,
    val asConfigurableProduct1: AsConfigurableProduct1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Product3.__typename)
      // The ProductListFragment fields are merged into this product's own object before the
      // conditional fragment is written.
      this@Product3.fragments.marshaller().marshal(writer)
      // For a non-configurable product, asConfigurableProduct1 is null, and writeFragment then
      // receives null.
      writer.writeFragment(this@Product3.asConfigurableProduct1?.marshaller())
    }

    companion object {
      /**
       * Index 2 carries the ConfigurableProduct type condition, which decides whether
       * asConfigurableProduct1 is built.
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
        // The common fragment is read before the conditional one, which mirrors the write order in
        // the marshaller.
        val fragments = Fragments(reader)
        // readFragment checks the condition against the object's type name and yields null on a
        // mismatch, so for a simple product this value stays null.
        val asConfigurableProduct1 = readFragment<AsConfigurableProduct1>(RESPONSE_FIELDS[2]) { reader ->
          AsConfigurableProduct1(reader)
        }
        Product3(
          __typename = __typename,
          fragments = fragments,
          asConfigurableProduct1 = asConfigurableProduct1
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Product3> = ResponseFieldMapper.invoke { reader ->
        Product3(reader)
      }
    }

    data class Fragments(
      val productListFragment: ProductListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductListFragment(reader)
          }!!
          Fragments(
            productListFragment = productListFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * This is the price range of a variant product on the Product3 path. Like Price_range1, it only
   * wraps PriceRangeFragment.
   */
  data class Price_range(
    val __typename: String = "PriceRange",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Price_range.__typename)
      this@Price_range.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Price_range = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The fragment is read from this price_range object's own reader, so its fields come from
        // the same level as __typename.
        val fragments = Fragments(reader)
        Price_range(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Price_range> = ResponseFieldMapper.invoke { reader ->
        Price_range(reader)
      }
    }

    data class Fragments(
      val priceRangeFragment: PriceRangeFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.priceRangeFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The fragment has no condition and is required; if it is absent, the !! throws and the
          // variant's product fails to parse.
          val priceRangeFragment = readFragment<PriceRangeFragment>(RESPONSE_FIELDS[0]) { reader ->
            PriceRangeFragment(reader)
          }!!
          Fragments(
            priceRangeFragment = priceRangeFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * This is the variant product on the path through Item, Product3 and AsConfigurableProduct. A
   * null sku or image URL is allowed, but price_range must be present.
   */
  data class Product(
    val __typename: String = "SimpleProduct",
    val stock_status: ProductStockStatus?,
    val sku: String?,
    val scene_seven_image_url: String?,
    val price_range: Price_range
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Product.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Product.stock_status?.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], this@Product.sku)
      writer.writeString(RESPONSE_FIELDS[3], this@Product.scene_seven_image_url)
      writer.writeObject(RESPONSE_FIELDS[4], this@Product.price_range.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("stock_status", "stock_status", null, true, null),
          ResponseField.forString("sku", "sku", null, true, null),
          ResponseField.forString("scene_seven_image_url", "scene_seven_image_url", null, true, null),
          ResponseField.forObject("price_range", "price_range", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Product = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Same enum handling as in Product2: a null string leaves stock_status null, and any other
        // string goes through ProductStockStatus.safeValueOf.
        val stock_status = readString(RESPONSE_FIELDS[1])?.let { ProductStockStatus.safeValueOf(it) }
        val sku = readString(RESPONSE_FIELDS[2])
        val scene_seven_image_url = readString(RESPONSE_FIELDS[3])
        val price_range = readObject<Price_range>(RESPONSE_FIELDS[4]) { reader ->
          Price_range(reader)
        }!!
        Product(
          __typename = __typename,
          stock_status = stock_status,
          sku = sku,
          scene_seven_image_url = scene_seven_image_url,
          price_range = price_range
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper.invoke { reader ->
        Product(reader)
      }
    }
  }

  /**
   * This attribute option has the same shape and rules as Attribute1; it is used by Variant on the
   * Product3 path.
   */
  data class Attribute(
    val __typename: String = "ConfigurableAttributeOption",
    val code: String?,
    val value_index: Int?,
    val label: String?,
    val uid: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Attribute.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Attribute.code)
      writer.writeInt(RESPONSE_FIELDS[2], this@Attribute.value_index)
      writer.writeString(RESPONSE_FIELDS[3], this@Attribute.label)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Attribute.uid)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("code", "code", null, true, null),
          ResponseField.forInt("value_index", "value_index", null, true, null),
          ResponseField.forString("label", "label", null, true, null),
          ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null)
          )

      operator fun invoke(reader: ResponseReader): Attribute = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val code = readString(RESPONSE_FIELDS[1])
        val value_index = readInt(RESPONSE_FIELDS[2])
        val label = readString(RESPONSE_FIELDS[3])
        // uid is the only required attribute value, so a missing uid throws here and fails the
        // enclosing variant.
        val uid = readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        Attribute(
          __typename = __typename,
          code = code,
          value_index = value_index,
          label = label,
          uid = uid
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Attribute> = ResponseFieldMapper.invoke { reader ->
        Attribute(reader)
      }
    }
  }

  /**
   * This is a variant on the Product3 path: an optional product plus optional attributes, each
   * element of which may be null.
   */
  data class Variant(
    val __typename: String = "ConfigurableVariant",
    val product: Product?,
    val attributes: List<Attribute?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Variant.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Variant.product?.marshaller())
      // Each attribute is written as an object through its own marshaller, in list order.
      writer.writeList(RESPONSE_FIELDS[2], this@Variant.attributes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("product", "product", null, true, null),
          ResponseField.forList("attributes", "attributes", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Variant = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val product = readObject<Product>(RESPONSE_FIELDS[1]) { reader ->
          Product(reader)
        }
        // attributes is read as a list of objects built by Attribute's invoke; no !! is applied,
        // because the field is optional.
        val attributes = readList<Attribute>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Attribute> { reader ->
            Attribute(reader)
          }
        }
        Variant(
          __typename = __typename,
          product = product,
          attributes = attributes
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Variant> = ResponseFieldMapper.invoke { reader ->
        Variant(reader)
      }
    }
  }

  /**
   * This is the configurable view of Product3, reached only through the ConfigurableProduct type
   * condition on Product3's RESPONSE_FIELDS.
   */
  data class AsConfigurableProduct(
    val __typename: String = "ConfigurableProduct",
    val variants: List<Variant?>?,
    val fragments: Fragments
  ) : ProductProductInterface {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsConfigurableProduct.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@AsConfigurableProduct.variants) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      // The ProductListFragment fields are written after variants onto the same writer, so they
      // land on the product object itself.
      this@AsConfigurableProduct.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("variants", "variants", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): AsConfigurableProduct = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val variants = readList<Variant>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Variant> { reader ->
            Variant(reader)
          }
        }
        // The common product fields are read again here from the same reader, so a configurable
        // product carries them both in Product3.fragments and in this object.
        val fragments = Fragments(reader)
        AsConfigurableProduct(
          __typename = __typename,
          variants = variants,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsConfigurableProduct> = ResponseFieldMapper.invoke { reader ->
        AsConfigurableProduct(reader)
      }
    }

    data class Fragments(
      val productListFragment: ProductListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductListFragment(reader)
          }!!
          Fragments(
            productListFragment = productListFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * This is the product of a configurable wishlist item. It reads the item's product field a
   * second time, so the same product data is parsed into both Item.product and
   * asConfigurableWishlistItem.product.
   */
  data class Product1(
    val __typename: String = "ProductInterface",
    val fragments: Fragments,
    val asConfigurableProduct: AsConfigurableProduct?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Product1.__typename)
      this@Product1.fragments.marshaller().marshal(writer)
      // asConfigurableProduct is null for other product types, and that null is what reaches
      // writeFragment.
      writer.writeFragment(this@Product1.asConfigurableProduct?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("ConfigurableProduct"))
              ))
          )

      operator fun invoke(reader: ResponseReader): Product1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        // A ConfigurableProduct fills asConfigurableProduct; any other product type leaves it
        // null.
        val asConfigurableProduct = readFragment<AsConfigurableProduct>(RESPONSE_FIELDS[2]) { reader ->
          AsConfigurableProduct(reader)
        }
        Product1(
          __typename = __typename,
          fragments = fragments,
          asConfigurableProduct = asConfigurableProduct
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Product1> = ResponseFieldMapper.invoke { reader ->
        Product1(reader)
      }
    }

    data class Fragments(
      val productListFragment: ProductListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The common fragment is required; a null result throws at !!, which fails the
          // configurable item's parse.
          val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductListFragment(reader)
          }!!
          Fragments(
            productListFragment = productListFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * This is one chosen option of a configurable item. All four values are required, and both uids
   * are custom ID scalars, so any missing value fails the parse.
   */
  data class Configurable_option(
    val __typename: String = "SelectedConfigurableOption",
    val configurable_product_option_uid: String,
    val option_label: String,
    val configurable_product_option_value_uid: String,
    val value_label: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Configurable_option.__typename)
      // Both uid fields are CustomTypeField entries, so they are written with writeCustom and the
      // matching cast, while the labels use writeString.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Configurable_option.configurable_product_option_uid)
      writer.writeString(RESPONSE_FIELDS[2], this@Configurable_option.option_label)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@Configurable_option.configurable_product_option_value_uid)
      writer.writeString(RESPONSE_FIELDS[4], this@Configurable_option.value_label)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("configurable_product_option_uid", "configurable_product_option_uid", null, false, CustomType.ID, null),
          ResponseField.forString("option_label", "option_label", null, false, null),
          ResponseField.forCustomType("configurable_product_option_value_uid", "configurable_product_option_value_uid", null, false, CustomType.ID, null),
          ResponseField.forString("value_label", "value_label", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Configurable_option = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The option uid is read as a custom ID typed to String, and !! enforces that it is
        // present.
        val configurable_product_option_uid = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val option_label = readString(RESPONSE_FIELDS[2])!!
        val configurable_product_option_value_uid = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        val value_label = readString(RESPONSE_FIELDS[4])!!
        Configurable_option(
          __typename = __typename,
          configurable_product_option_uid = configurable_product_option_uid,
          option_label = option_label,
          configurable_product_option_value_uid = configurable_product_option_value_uid,
          value_label = value_label
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Configurable_option> = ResponseFieldMapper.invoke { reader ->
        Configurable_option(reader)
      }
    }
  }

  /**
   * These are the fields of an item whose __typename is ConfigurableWishlistItem. The object reads
   * id, quantity and product from the same item object as Item does, and adds child_sku and the
   * chosen options.
   */
  data class AsConfigurableWishlistItem(
    val __typename: String = "ConfigurableWishlistItem",
    val id: String,
    val quantity: Double,
    val product: Product1?,
    val child_sku: String,
    val configurable_options: List<Configurable_option?>?
  ) : ItemWishlistItemInterface {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsConfigurableWishlistItem.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@AsConfigurableWishlistItem.id)
      // quantity is a non-null Double, so writeDouble always receives a value here.
      writer.writeDouble(RESPONSE_FIELDS[2], this@AsConfigurableWishlistItem.quantity)
      writer.writeObject(RESPONSE_FIELDS[3], this@AsConfigurableWishlistItem.product?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], this@AsConfigurableWishlistItem.child_sku)
      writer.writeList(RESPONSE_FIELDS[5], this@AsConfigurableWishlistItem.configurable_options) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * Index 3 is the product field, which Item also reads. It is optional, so a configurable
       * item without a product still builds.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forDouble("quantity", "quantity", null, false, null),
          ResponseField.forObject("product", "product", null, true, null),
          ResponseField.forString("child_sku", "child_sku", null, false, null),
          ResponseField.forList("configurable_options", "configurable_options", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): AsConfigurableWishlistItem = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // quantity is a required Double. For example, a quantity of 2 in the response arrives as
        // 2.0, and a missing quantity throws at !!.
        val quantity = readDouble(RESPONSE_FIELDS[2])!!
        val product = readObject<Product1>(RESPONSE_FIELDS[3]) { reader ->
          Product1(reader)
        }
        // child_sku is required for configurable items, so an item of that type without it fails
        // to parse.
        val child_sku = readString(RESPONSE_FIELDS[4])!!
        // configurable_options is optional, and each option may be null; present options are built
        // by Configurable_option's invoke.
        val configurable_options = readList<Configurable_option>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<Configurable_option> { reader ->
            Configurable_option(reader)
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

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsConfigurableWishlistItem> = ResponseFieldMapper.invoke { reader ->
        AsConfigurableWishlistItem(reader)
      }
    }
  }

  /**
   * This is one wishlist entry. id and quantity are required, product is optional, and
   * asConfigurableWishlistItem is set only for entries whose type is ConfigurableWishlistItem.
   */
  data class Item(
    val __typename: String = "WishlistItemInterface",
    val id: String,
    val quantity: Double,
    val product: Product3?,
    val asConfigurableWishlistItem: AsConfigurableWishlistItem?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Item.__typename)
      // id is a custom ID scalar and is written with writeCustom, to match the CustomTypeField
      // declared at index 1.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Item.id)
      writer.writeDouble(RESPONSE_FIELDS[2], this@Item.quantity)
      writer.writeObject(RESPONSE_FIELDS[3], this@Item.product?.marshaller())
      // The configurable view is written as a fragment, so its fields merge into this item's
      // object instead of nesting under a key.
      writer.writeFragment(this@Item.asConfigurableWishlistItem?.marshaller())
    }

    companion object {
      /**
       * Index 4 holds the ConfigurableWishlistItem type condition; the other entries are read
       * unconditionally for every item.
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

      operator fun invoke(reader: ResponseReader): Item = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val quantity = readDouble(RESPONSE_FIELDS[2])!!
        // The product is read as Product3. A product of ConfigurableProduct type also gets its
        // asConfigurableProduct1 view inside.
        val product = readObject<Product3>(RESPONSE_FIELDS[3]) { reader ->
          Product3(reader)
        }
        // The type condition on index 4 limits this to ConfigurableWishlistItem; for other item
        // types, readFragment yields null.
        val asConfigurableWishlistItem = readFragment<AsConfigurableWishlistItem>(RESPONSE_FIELDS[4]) { reader ->
          AsConfigurableWishlistItem(reader)
        }
        Item(
          __typename = __typename,
          id = id,
          quantity = quantity,
          product = product,
          asConfigurableWishlistItem = asConfigurableWishlistItem
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Item> = ResponseFieldMapper.invoke { reader ->
        Item(reader)
      }
    }
  }

  /**
   * This is one page of wishlist items: optional paging info plus a required list whose elements
   * may be null.
   */
  data class Items(
    val __typename: String = "WishlistItems",
    val page_info: Page_info?,
    val items: List<Item?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Items.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Items.page_info?.marshaller())
      // Each item is written as an object in list order; a null item passes null to writeObject.
      writer.writeList(RESPONSE_FIELDS[2], this@Items.items) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("page_info", "page_info", null, true, null),
          ResponseField.forList("items", "items", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Items = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // page_info is optional, so a page without paging info keeps page_info null.
        val page_info = readObject<Page_info>(RESPONSE_FIELDS[1]) { reader ->
          Page_info(reader)
        }
        // The list itself is required, so the !! applies to the whole list, but each element may
        // still be null. An empty list parses to an empty list, while an absent list throws.
        val items = readList<Item>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Item> { reader ->
            Item(reader)
          }
        }!!
        Items(
          __typename = __typename,
          page_info = page_info,
          items = items
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Items> = ResponseFieldMapper.invoke { reader ->
        Items(reader)
      }
    }
  }

  companion object {
    /**
     * ${'$'} puts a literal dollar sign into the raw string, so the text carries the GraphQL
     * variables $currentPage and $pageSize, which the enclosing operation must declare. The alias
     * items: items_v2 is why the Kotlin property is named items.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment WishlistFragment2 on Wishlist {
        |  __typename
        |  id
        |  items: items_v2(currentPage: ${'$'}currentPage, pageSize: ${'$'}pageSize) {
        |    __typename
        |    page_info {
        |      __typename
        |      total_pages
        |      current_page
        |    }
        |    items {
        |      __typename
        |      id
        |      quantity
        |      ... on ConfigurableWishlistItem {
        |        child_sku
        |        quantity
        |        configurable_options {
        |          __typename
        |          configurable_product_option_uid
        |          option_label
        |          configurable_product_option_value_uid
        |          value_label
        |        }
        |      }
        |      product {
        |        __typename
        |        ...ProductListFragment
        |        ... on ConfigurableProduct {
        |          variants {
        |            __typename
        |            product {
        |              __typename
        |              stock_status
        |              sku
        |              scene_seven_image_url
        |              price_range {
        |                __typename
        |                ...PriceRangeFragment
        |              }
        |            }
        |            attributes {
        |              __typename
        |              code
        |              value_index
        |              label
        |              uid
        |            }
        |          }
        |        }
        |      }
        |    }
        |  }
        |  sharing_code
        |}
        """.trimMargin()

    /**
     * The items entry pairs the response name items with the field name items_v2. Its argument map
     * marks currentPage and pageSize as variables, so their values, for example currentPage = 2
     * and pageSize = 20, come from the operation's variables instead of being fixed here.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forObject("items", "items_v2", mapOf<String, Any>(
              "currentPage" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "currentPage"),
              "pageSize" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "pageSize")), true, null),
        ResponseField.forString("sharing_code", "sharing_code", null, true, null)
        )

    /**
     * This is the top-level parse. Only __typename is forced with !!, and the other fields are
     * optional, so a bare wishlist object still builds.
     */
    operator fun invoke(reader: ResponseReader): WishlistFragment2 = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
      // Reading items descends through Items, Item, Product3 and their nested types, so a required
      // field missing anywhere in that tree throws out of this call.
      val items = readObject<Items>(RESPONSE_FIELDS[2]) { reader ->
        Items(reader)
      }
      val sharing_code = readString(RESPONSE_FIELDS[3])
      WishlistFragment2(
        __typename = __typename,
        id = id,
        items = items,
        sharing_code = sharing_code
      )
    }

    /**
     * This is the entry point Apollo uses to map the fragment; it forwards each reader to invoke.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<WishlistFragment2> = ResponseFieldMapper.invoke { reader ->
      WishlistFragment2(reader)
    }
  }
}

/*
 * Maps a GraphQL requisition-list fragment to nested Kotlin data classes and writes them back out,
 * using Apollo's ResponseReader and ResponseFieldMarshaller. Every class keeps a private
 * RESPONSE_FIELDS array, and its invoke(reader) and marshaller() both address fields by the same
 * indices, so the array order, the read order and the write order must stay in step. Data flows
 * from OrderListFragment to Items, to each Item, to Product1 and its Fragments holding a
 * CartProductFragment. An Item may also carry an AsSimpleRequisitionListItem, whose Product adds
 * sku to the same fragment. Required values are read with !!, so a missing one throws a
 * NullPointerException during parsing.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CustomType
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Companion.forCustomType
import com.apollographql.apollo.api.ResponseField.Companion.forDouble
import com.apollographql.apollo.api.ResponseField.Companion.forFragment
import com.apollographql.apollo.api.ResponseField.Companion.forList
import com.apollographql.apollo.api.ResponseField.Companion.forObject
import com.apollographql.apollo.api.ResponseField.Companion.forString
import com.apollographql.apollo.api.ResponseField.Condition.Companion.typeCondition
import com.apollographql.apollo.api.ResponseField.CustomTypeField
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Root value of the fragment; items, description and updated_at are the only nullable properties,
 * matching the entries flagged true (nullable) in the companion's RESPONSE_FIELDS.
 */
data class OrderListFragment(
  val __typename: String = "RequisitionList",
  val uid: String,
  val items: Items?,
  val name: String,
  val description: String?,
  val updated_at: String?
) : GraphqlFragment {
  /**
   * Writes each property at the same index invoke reads it from; index 1 was built with
   * forCustomType, so the CustomTypeField cast holds.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({ writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OrderListFragment.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as CustomTypeField, this@OrderListFragment.uid)
      // A null items writes a null object for the field rather than skipping it.
      writer.writeObject(RESPONSE_FIELDS[2], this@OrderListFragment.items?.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], this@OrderListFragment.name)
      writer.writeString(RESPONSE_FIELDS[4], this@OrderListFragment.description)
      writer.writeString(RESPONSE_FIELDS[5], this@OrderListFragment.updated_at)
    })

  /**
   * Wrapper object whose only payload is the list of requisition-list items.
   */
  data class Items(
    val __typename: String = "RequistionListItems",
    val items: List<Item?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({ writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Items.__typename)
        // Each element writes through its own marshaller; a null element writes a null object, so
        // list positions are kept.
        writer.writeList(RESPONSE_FIELDS[1], this@Items.items) { list, listItemWriter ->
            if (list != null) { for (item in list) { listItemWriter.writeObject(item?.marshaller()) } }
          }
      })

    companion object {
      // The items list is declared non-nullable here, which is why invoke applies !! to it.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(forString("__typename", "__typename",
        null, false, null), forList("items", "items", null, false, null))

      // Reads __typename, then builds each list element as an Item from its own nested reader; an
      // absent list throws through !!.
      operator fun invoke(reader: ResponseReader): Items = reader.run {
            Items(readString(RESPONSE_FIELDS[0])!!, readList(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Item> { reader -> Item(reader) }
                  }!!)
          }

      // Wraps invoke for callers that need Apollo's ResponseFieldMapper interface.
      fun Mapper(): ResponseFieldMapper<Items> = ResponseFieldMapper { Items(it) }
    }
  }

  /**
   * One list entry; asSimpleRequisitionListItem stays null unless the fragment read at index 4
   * yields a value.
   */
  data class Item(
    val __typename: String = "RequisitionListItemInterface",
    val uid: String,
    val quantity: Double,
    val product: Product1,
    val asSimpleRequisitionListItem: AsSimpleRequisitionListItem?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({ writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Item.__typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as CustomTypeField, this@Item.uid)
        writer.writeDouble(RESPONSE_FIELDS[2], this@Item.quantity)
        writer.writeObject(RESPONSE_FIELDS[3], this@Item.product.marshaller())
        // writeFragment adds the inline fragment's fields to this same writer instead of nesting
        // them under a field name.
        writer.writeFragment(this@Item.asSimpleRequisitionListItem?.marshaller())
      })

    companion object {
      // The last entry is the inline fragment, guarded by a type condition on
      // SimpleRequisitionListItem; it reuses the __typename key because the fragment has no field
      // of its own.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forCustomType("uid", "uid", null, false, CustomType.ID as ScalarType, null),
        forDouble("quantity", "quantity", null, false, null),
        forObject("product", "product", null, false, null),
        forFragment("__typename", "__typename", listOf(typeCondition(arrayOf("SimpleRequisitionListItem")))))

      operator fun invoke(reader: ResponseReader): Item = reader.run {
            // uid, quantity and product are required and use !!; the fragment result at index 4 is
            // passed through as-is, so it may be null.
            Item(readString(RESPONSE_FIELDS[0])!!,
                readCustomType<String>(RESPONSE_FIELDS[1] as CustomTypeField)!!,
                readDouble(RESPONSE_FIELDS[2])!!,
                readObject<Product1>(RESPONSE_FIELDS[3]) { reader -> Product1(reader) }!!,
                readFragment(RESPONSE_FIELDS[4]) { AsSimpleRequisitionListItem(it) })
          }

      fun Mapper(): ResponseFieldMapper<Item> = ResponseFieldMapper { Item(it) }
    }
  }

  /**
   * Product shape shared by every item; its selection beyond __typename comes only from the spread
   * CartProductFragment.
   */
  data class Product1(val __typename: String = "ProductInterface", val fragments: Fragments) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({ writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Product1.__typename)
        // The fragment's fields are written into this product's writer, so they sit beside
        // __typename in one object.
        this@Product1.fragments.marshaller().marshal(writer)
      })

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Product1 = reader.run {
            // Fragments is handed this same reader, so CartProductFragment reads its fields from
            // the product object itself.
            Product1(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
          }

      fun Mapper(): ResponseFieldMapper<Product1> = ResponseFieldMapper { Product1(it) }
    }

    /**
     * Holder for the CartProductFragment spread on the product.
     */
    data class Fragments(val cartProductFragment: CartProductFragment) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({ writer ->
          writer.writeFragment(this@Fragments.cartProductFragment.marshaller())
        })

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(forFragment("__typename",
          "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
              // The fragment entry has no type condition, and !! makes a null fragment result an
              // exception.
              Fragments(readFragment(RESPONSE_FIELDS[0]) { CartProductFragment(it) }!!)
            }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }
      }
    }
  }

  /**
   * Product shape used inside the SimpleRequisitionListItem branch; it adds a nullable sku to the
   * same CartProductFragment spread.
   */
  data class Product(
    val __typename: String = "ProductInterface",
    val sku: String?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({ writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Product.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Product.sku)
        this@Product.fragments.marshaller().marshal(writer)
      })

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forString("sku", "sku", null, true, null), forString("__typename",
        "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Product = reader.run {
            // sku is read without !!, matching its nullable flag, while __typename and the
            // fragment are required.
            Product(readString(RESPONSE_FIELDS[0])!!, readString(RESPONSE_FIELDS[1]),
                Fragments(reader))
          }

      fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper { Product(it) }
    }

    data class Fragments(val cartProductFragment: CartProductFragment) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({ writer ->
          writer.writeFragment(this@Fragments.cartProductFragment.marshaller())
        })

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(forFragment("__typename",
          "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
              Fragments(readFragment(RESPONSE_FIELDS[0]) { CartProductFragment(it) }!!)
            }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }
      }
    }
  }

  /**
   * Fields of the item seen as a SimpleRequisitionListItem; uid and quantity are read again from
   * the same item object, and product uses the sku-bearing Product.
   */
  data class AsSimpleRequisitionListItem(
    val __typename: String = "SimpleRequisitionListItem",
    val uid: String,
    val quantity: Double,
    val product: Product
  ) : ItemRequisitionListItemInterface {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({ writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@AsSimpleRequisitionListItem.__typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as CustomTypeField,
          this@AsSimpleRequisitionListItem.uid)
        writer.writeDouble(RESPONSE_FIELDS[2], this@AsSimpleRequisitionListItem.quantity)
        // product.marshaller() is not null-checked because product is non-nullable.
        writer.writeObject(RESPONSE_FIELDS[3], this@AsSimpleRequisitionListItem.product.marshaller())
      })

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forCustomType("uid", "uid", null, false, CustomType.ID as ScalarType, null),
        forDouble("quantity", "quantity", null, false, null),
        forObject("product", "product", null, false, null))

      // Every field here is required, so a missing uid, quantity or product throws through !!.
      operator fun invoke(reader: ResponseReader): AsSimpleRequisitionListItem = reader.run {
            AsSimpleRequisitionListItem(readString(RESPONSE_FIELDS[0])!!,
                readCustomType<String>(RESPONSE_FIELDS[1] as CustomTypeField)!!,
                readDouble(RESPONSE_FIELDS[2])!!,
                readObject<Product>(RESPONSE_FIELDS[3]) { reader -> Product(reader) }!!)
          }

      fun Mapper(): ResponseFieldMapper<AsSimpleRequisitionListItem> = ResponseFieldMapper {
        AsSimpleRequisitionListItem(it) }
    }
  }

  /**
   * Common type for the item's inline-fragment variants; it exposes only marshaller().
   */
  interface ItemRequisitionListItemInterface {
    fun marshaller(): ResponseFieldMarshaller
  }

  companion object {
    /**
     * Order must match both invoke and marshaller: typename, uid, items, name, description,
     * updated_at.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      forString("__typename", "__typename", null, false, null),
      forCustomType("uid", "uid", null, false, CustomType.ID as ScalarType, null),
      forObject("items", "items", null, true, null),
      forString("name", "name", null, false, null), forString("description",
      "description", null, true, null),
      forString("updated_at", "updated_at", null, true, null))

    /**
     * GraphQL text of this fragment; trimMargin strips each line up to and including the leading
     * bar. It spreads CartProductFragment by name, so any document sending this text must also
     * include that fragment's definition.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment OrderListFragment on RequisitionList {
        |  __typename
        |  uid
        |  items {
        |    __typename
        |    items {
        |      __typename
        |      uid
        |      quantity
        |      ... on SimpleRequisitionListItem {
        |        product {
        |          __typename
        |          sku
        |        }
        |      }
        |      product {
        |        __typename
        |        ...CartProductFragment
        |      }
        |    }
        |  }
        |  name
        |  description
        |  updated_at
        |}
        """.trimMargin()

    /**
     * uid and name are required and use !!, while items, description and updated_at may be null;
     * items is built from its nested reader.
     */
    operator fun invoke(reader: ResponseReader): OrderListFragment = reader.run {
          OrderListFragment(readString(RESPONSE_FIELDS[0])!!,
              readCustomType<String>(RESPONSE_FIELDS[1] as CustomTypeField)!!,
              readObject<Items>(RESPONSE_FIELDS[2]) { reader -> Items(reader) },
              readString(RESPONSE_FIELDS[3])!!, readString(RESPONSE_FIELDS[4]),
              readString(RESPONSE_FIELDS[5]))
        }

    /**
     * Exposes invoke as a ResponseFieldMapper for Apollo's parsing calls.
     */
    fun Mapper(): ResponseFieldMapper<OrderListFragment> = ResponseFieldMapper {
        OrderListFragment(it) }
  }
}

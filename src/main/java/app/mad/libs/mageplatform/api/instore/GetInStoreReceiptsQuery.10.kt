package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Query with no arguments whose wrapped result type is the same Data type, so the response needs
 * no conversion after parsing.
 */
class GetInStoreReceiptsQuery : Query<GetInStoreReceiptsQuery.Data, GetInStoreReceiptsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The query document declares no variables, so the shared empty set is returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      Data.Mapper()

  /**
   * Identity mapping: parsed Data is handed back as it is, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  data class SaleLines(
    val __typename: String = "SaleLines",
    val line: List<Line>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list writes no items.
      writer.writeList(RESPONSE_FIELDS[1], line) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      /**
       * Field order is a contract: marshaller() and invoke() address fields by index, so
       * reordering this array changes which value each index reads or writes.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("line", "line", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SaleLines {
        // __typename is declared non-nullable, so a response without it fails here with a
        // NullPointerException rather than building a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each list element is parsed as an object by Line.invoke; a missing or null "line" field
        // yields a null list, not an empty one.
        val line = reader.readList(RESPONSE_FIELDS[1]) { it.readObject<Line>
            { reader ->
          Line.invoke(reader)
        } }
        return SaleLines(
          __typename = __typename,
          line = line
        )
      }

      /**
       * Factory used where a ResponseFieldMapper is required; it delegates to invoke so both paths
       * parse identically.
       */
      fun Mapper(): ResponseFieldMapper<SaleLines> = ResponseFieldMapper {
        SaleLines.invoke(it)
      }
    }
  }

  data class SaleTotal(
    val __typename: String = "SaleTotal",
    val description: String?,
    val totalValue: String?,
    val totalQuantity: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], description)
      writer.writeString(RESPONSE_FIELDS[2], totalValue)
      writer.writeString(RESPONSE_FIELDS[3], totalQuantity)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forString("totalValue", "totalValue", null, true, null),
        ResponseField.forString("totalQuantity", "totalQuantity", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SaleTotal {
        // Only __typename is required; the other three strings stay null when absent.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val description = reader.readString(RESPONSE_FIELDS[1])
        val totalValue = reader.readString(RESPONSE_FIELDS[2])
        val totalQuantity = reader.readString(RESPONSE_FIELDS[3])
        return SaleTotal(
          __typename = __typename,
          description = description,
          totalValue = totalValue,
          totalQuantity = totalQuantity
        )
      }

      fun Mapper(): ResponseFieldMapper<SaleTotal> = ResponseFieldMapper {
        SaleTotal.invoke(it)
      }
    }
  }

  data class StoreLocationCount(
    val __typename: String = "StoreLocationCount",
    val storeLocationId: Int?,
    val storeLocation: String?,
    val count: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], storeLocationId)
      writer.writeString(RESPONSE_FIELDS[2], storeLocation)
      writer.writeInt(RESPONSE_FIELDS[3], count)
    }

    companion object {
      /**
       * storeLocationId and count are read as Int, so the response must carry whole numbers for
       * them; both stay null when absent.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("storeLocationId", "storeLocationId", null, true, null),
        ResponseField.forString("storeLocation", "storeLocation", null, true, null),
        ResponseField.forInt("count", "count", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): StoreLocationCount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val storeLocationId = reader.readInt(RESPONSE_FIELDS[1])
        val storeLocation = reader.readString(RESPONSE_FIELDS[2])
        val count = reader.readInt(RESPONSE_FIELDS[3])
        return StoreLocationCount(
          __typename = __typename,
          storeLocationId = storeLocationId,
          storeLocation = storeLocation,
          count = count
        )
      }

      fun Mapper(): ResponseFieldMapper<StoreLocationCount> = ResponseFieldMapper {
        StoreLocationCount.invoke(it)
      }
    }
  }

  data class Tax(
    val __typename: String = "Tax",
    val taxLine: List<String>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null taxLine writes no items.
      writer.writeList(RESPONSE_FIELDS[1], taxLine) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("taxLine", "taxLine", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Tax {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The list itself may be null, but a null element inside it throws a NullPointerException
        // and aborts parsing of this object.
        val taxLine = reader.readList(RESPONSE_FIELDS[1]) { it.readString()!! }
        return Tax(
          __typename = __typename,
          taxLine = taxLine
        )
      }

      fun Mapper(): ResponseFieldMapper<Tax> = ResponseFieldMapper {
        Tax.invoke(it)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() to identify this operation; it must stay paired with
     * QUERY_DOCUMENT, so change both together.
     */
    const val OPERATION_ID: String =
        "5e3ec37ab3a78ddd97e71495cef42a56673b7edf31ee97b5304c1c106ef5d2f4"

    /**
     * Minification strips the layout whitespace, so the indentation below does not change the text
     * that is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          query getInStoreReceipts {
            inStoreReceipts {
              total
              receipts {
                receiptId
                saleCode
                pos
                storeLocation
                storeLocationId
                startDate
                endDate
                formattedStartDate
                formattedEndDate
                totalValue
                status
                pageCount
                cart {
                  email
                  phone
                  dateCreated
                  customerName
                  dateTime
                  dateTimeOffset
                  cartId
                  orderNumber
                  lines {
                    qty
                    itemValue
                    itemValueInclDiscount
                    itemPrice
                    itemTotal
                    itemTotalInclDiscount
                    weeeTax
                    rowTotal
                    rawCode
                    description
                    upc
                    orderNumber
                  }
                  adjustmentLine {
                    description
                    priceValue
                  }
                  salesAdjustments {
                    transactionId
                    receiptId
                    storeLocation
                    dateTime
                    dateTimeOffset
                    saleAdjustLine {
                      adjustDescription
                      adjustPrice
                    }
                  }
                  salesPayLines {
                    transactionId
                    receiptId
                    storeLocation
                    dateTime
                    dateTimeOffset
                    payLine {
                      tender
                      amount
                      cardNumberMasked
                      changeGiven
                    }
                  }
                  sale {
                    cashier
                    salesPerson
                    clerkId
                    terminalId
                    registerId
                    dateTime
                    dateTimeOffset
                  }
                }
              }
            }
          }
          """
        )

    /**
     * Must match the operation name declared in QUERY_DOCUMENT ("getInStoreReceipts").
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getInStoreReceipts"
    }
  }
}

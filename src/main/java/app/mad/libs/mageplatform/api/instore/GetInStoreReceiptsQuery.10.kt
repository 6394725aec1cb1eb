/*
 * Defines a parameterless Apollo GraphQL query that fetches in-store receipts: a total plus, per
 * receipt, store and date details and a cart with line items, adjustments, payment lines and sale
 * data. The Apollo client reads queryDocument, name, operationId and variables to build the
 * request, then turns the response into Data through responseFieldMapper. wrapData hands that Data
 * back unchanged. Every constant lives in the companion object and is shared by all instances.
 */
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
 * Data is both the raw and the wrapped result type because wrapData returns its argument as is.
 */
class GetInStoreReceiptsQuery : Query<GetInStoreReceiptsQuery.Data, GetInStoreReceiptsQuery.Data, Operation.Variables> {
  /**
   * The ID is a fixed constant and is not recomputed from QUERY_DOCUMENT, so editing the query
   * text leaves it unchanged.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the same minified string as queryDocument.
   */
  fun document(): String = QUERY_DOCUMENT

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The query declares no arguments, so every instance sends an identical request.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * A new mapper is created on each call.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      Data.Mapper()

  /**
   * Identity: a null response body stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  

  

  

  

  companion object {
    const val OPERATION_ID: String =
        "5e3ec37ab3a78ddd97e71495cef42a56673b7edf31ee97b5304c1c106ef5d2f4"

    /**
     * Minified once, when the companion object is initialised, and then reused by every call to
     * queryDocument and document.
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
     * The returned name matches the name declared in the query header.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getInStoreReceipts"
    }
  }
}

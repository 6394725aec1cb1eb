package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

// Nested data types that map the in-store receipts response (the other information,
// payment and payment line types) with their readers and marshallers. Members used
// here but declared elsewhere in the class:
//   class Data
//   class PaymentLines
//   class PaymentTotal
//   class VatRegistration
class GetInStoreReceiptsQuery : Query<GetInStoreReceiptsQuery.Data, GetInStoreReceiptsQuery.Data, Operation.Variables> {
    companion object {
        /**
         * The field names and nesting in this document must match the RESPONSE_FIELDS arrays
         * below, because readers look values up by these response names.
         */
        val QUERY_DOCUMENT: String = "query getInStoreReceipts { receipts { __typename receipts { __typename header receiptNumber laybyAccountNumber additionalInformation vatRegistration { __typename registrationNumber } paymentLines { __typename lines { __typename facility paymentAmount balanceOwing } headerText footerText } paymentTotal { __typename total footerText } } } }"

        val OPERATION_NAME: OperationName = object : OperationName {
            // Must stay equal to the operation name declared in QUERY_DOCUMENT.
            override fun name(): String = "getInStoreReceipts"
        }
    }

    

    

    
}

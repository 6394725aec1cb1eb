/*
 * Defines an Apollo GraphQL query, with no arguments, that fetches a history of in-store receipt
 * dockets, and holds the text sent to the server and the operation's name. For each docket, the
 * query document selects its receipts field and a header of labelled lines (number, date, table,
 * covers, server, anonymous content and key) plus bar code text. It also selects a footer, and
 * body lines covering items with priced modifiers, other indented lines and a subtotal. A nested
 * sums block lists its own indented lines next to total, tips, change due, login and logout text.
 * Every selection set also asks for __typename, so each object in the response reports its GraphQL
 * type name.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Uses Data as both the data and the wrapped-data type argument, and plain Operation.Variables,
 * because the GetInStoreReceipts operation declares no arguments; a caller builds it with no
 * parameters, and every run requests exactly the same fields.
 */
class GetInStoreReceiptsQuery : Query<GetInStoreReceiptsQuery.Data, GetInStoreReceiptsQuery.Data, Operation.Variables> {
  

  /**
   * Keeps the document and the name in the companion, so every instance reads the same two values.
   * The class takes no constructor parameters, so nothing in the request differs from one instance
   * to another.
   */
  companion object {
    /**
     * The query document to execute on a server to fetch data.
     */
    val QUERY_DOCUMENT: String = "query GetInStoreReceipts {\n" +
        "  docketHistory {\n" +
        "    __typename\n" +
        "    content {\n" +
        "      __typename\n" +
        "      docket {\n" +
        "        __typename\n" +
        "        receipts\n" +
        "        header {\n" +
        "          __typename\n" +
        "          docketNumber {\n" +
        "            __typename\n" +
        "            docketNumberLine {\n" +
        "              __typename\n" +
        "              header\n" +
        "              number\n" +
        "            }\n" +
        "          }\n" +
        "          docketDate {\n" +
        "            __typename\n" +
        "            docketDateLine {\n" +
        "              __typename\n" +
        "              header\n" +
        "              date\n" +
        "            }\n" +
        "          }\n" +
        "          docketTable {\n" +
        "            __typename\n" +
        "            docketTableLine {\n" +
        "              __typename\n" +
        "              header\n" +
        "              table\n" +
        "            }\n" +
        "          }\n" +
        "          docketCover {\n" +
        "            __typename\n" +
        "            docketCoverLine {\n" +
        "              __typename\n" +
        "              header\n" +
        "              covers\n" +
        "            }\n" +
        "          }\n" +
        "          docketServer {\n" +
        "            __typename\n" +
        "            docketServerLine {\n" +
        "              __typename\n" +
        "              header\n" +
        "              server\n" +
        "            }\n" +
        "          }\n" +
        "          docketAnonymousContent {\n" +
        "            __typename\n" +
        "            docketAnonymousContentLine {\n" +
        "              __typename\n" +
        "              header\n" +
        "              content\n" +
        "            }\n" +
        "          }\n" +
        "          docketAnonymousKey {\n" +
        "            __typename\n" +
        "            docketAnonymousKeyLine {\n" +
        "              __typename\n" +
        "              header\n" +
        "              key\n" +
        "            }\n" +
        "          }\n" +
        "          docketBarCode {\n" +
        "            __typename\n" +
        "            docketBarCodeLineText\n" +
        "            docketBarCodeLineNumber\n" +
        "          }\n" +
        "        }\n" +
        "        footer {\n" +
        "          __typename\n" +
        "          footerLine\n" +
        "        }\n" +
        "        lines {\n" +
        "          __typename\n" +
        "          docketItemLines {\n" +
        "            __typename\n" +
        "            name\n" +
        "            price\n" +
        "            modifiers {\n" +
        "              __typename\n" +
        "              name\n" +
        "              price\n" +
        "            }\n" +
        "          }\n" +
        "          docketOtherLines {\n" +
        "            __typename\n" +
        "            items\n" +
        "            indent\n" +
        "          }\n" +
        "          docketSubTotalLine {\n" +
        "            __typename\n" +
        "            subTotalLineLeftText\n" +
        "            subTotalLineRightText\n" +
        "          }\n" +
        "          docketSumsLines {\n" +
        "            __typename\n" +
        "            docketSumsLines {\n" +
        "              __typename\n" +
        "              items\n" +
        "              indent\n" +
        "            }\n" +
        "            docketTotal {\n" +
        "              __typename\n" +
        "              totalLeftText\n" +
        "              totalRightText\n" +
        "            }\n" +
        "            docketTips {\n" +
        "              __typename\n" +
        "              docketTipsLineLeftText\n" +
        "              docketTipsLineRightText\n" +
        "            }\n" +
        "            docketChangeDue {\n" +
        "              __typename\n" +
        "              docketChangeDueLineLeftText\n" +
        "              docketChangeDueLineRightText\n" +
        "            }\n" +
        "            login\n" +
        "            logoutLines {\n" +
        "              __typename\n" +
        "              header\n" +
        "              closedLine\n" +
        "              closedDateLine\n" +
        "              thankYouLine\n" +
        "              comeBackLine\n" +
        "            }\n" +
        "          }\n" +
        "        }\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * Wraps the operation name in an anonymous OperationName object. The text it returns equals
     * the name after the query keyword on the document's first line. That match is what lets a
     * GraphQL server, told an operation name alongside the document, find the operation to run.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      // Returns the same fixed string on every call, so renaming the operation inside
      // QUERY_DOCUMENT needs the identical change here to keep the two in step.
      override fun name(): String = "GetInStoreReceipts"
    }
  }

  

  
}

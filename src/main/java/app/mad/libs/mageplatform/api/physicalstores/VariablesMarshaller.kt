/*
 * Writes the query's two optional variables, filter and location, into an InputFieldWriter, each
 * through its own input object's marshaller.
 */
package app.mad.libs.mageplatform.api.physicalstores

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveEmptyParenthesesFromLambdaCall", "RemoveExplicitTypeArguments")
class VariablesMarshaller(
  private val query: StoresForPrimaryDivisionsQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // A variable that is not defined is left out of the output entirely. A defined but null value
    // still writes its key, passing a null marshaller to writeObject.
    if (query.filter.defined) {
      writer.writeObject("filter", query.filter.value?.marshaller())
    }

    if (query.location.defined) {
      writer.writeObject("location", query.location.value?.marshaller())
    }
  }
}

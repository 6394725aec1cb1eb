/*
 * Reduces a remove-assembly-assistance mutation response to a plain success flag.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.mageplatform.api.cart.RemoveAssemblyAssistanceMutation

internal object RemoveAssemblyAssistanceMapper : (RemoveAssemblyAssistanceMutation.Data) -> Boolean {
    override fun invoke(response: RemoveAssemblyAssistanceMutation.Data): Boolean {
        // A missing result or a null status both yield false rather than an exception.
        return response.removeAssemblyCostFromCart?.status ?: false
    }
}

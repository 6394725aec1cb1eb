/*
 * Extracts the base64 transactions PDF string from the mutation response, returning an empty
 * string if either level is null.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.mageplatform.api.money.GenerateTransactionsPDFMutation

object GenerateTransactionPdfMapper: (GenerateTransactionsPDFMutation.Data) -> String {
    override fun invoke(it: GenerateTransactionsPDFMutation.Data): String = with(it) {
        generateTransactionPDF?.base64encoded_pdf ?: ""
    }
}

/*
 * Extracts the base64 statement PDF string from the mutation response, returning an empty string
 * if either level is null.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.mageplatform.api.money.GenerateStatementPDFMutation

object GenerateStatementPdfMapper : (GenerateStatementPDFMutation.Data) -> String {
    override fun invoke(it: GenerateStatementPDFMutation.Data): String = with(it) {
        generateStatementPDF?.base64encoded_pdf ?: ""
    }
}

/*
 * Plain holder for one transaction row; amount and date are preformatted strings that are
 * displayed as they are.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard

class Transaction(val id: Int, val title: String,
                  val reference: String,
                  val amount: String,
                  val date: String)

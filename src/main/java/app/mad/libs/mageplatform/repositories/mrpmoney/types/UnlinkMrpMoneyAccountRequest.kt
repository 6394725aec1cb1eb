/*
 * Carries no fields; as a plain class rather than a data class, its instances compare by identity.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.types

class UnlinkMrpMoneyAccountRequest

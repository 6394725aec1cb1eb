/*
 * Two values marking a registry party as guest or owner.
 */
package app.mad.libs.domain.entities.giftregistry

enum class OwnershipType{
    GUEST, OWNER
}

/*
 * Models a shipping method as a sealed set of two variants sharing code, title and
 * clickCollectval.
 */
package app.mad.libs.domain.entities.b2b

sealed class B2BShippingMethod(
    val code: String,
    val title: String,
    val clickCollectval: Boolean
) {
    /**
     * Neither subclass adds state, so the variant is told only by its type.
     */
    class DoorToDoor(code: String, title: String, clickCollectval: Boolean) :
        B2BShippingMethod(code, title, clickCollectval)

    class Store(code: String, title: String, clickCollectval: Boolean) :
        B2BShippingMethod(code, title, clickCollectval)
}

/*
 * Three singleton cart kinds; an exhaustive when over them needs no else branch.
 */
package app.mad.libs.domain.entities.cart

sealed class CartContentsType {
    object STANDARD : CartContentsType()
    object RICA : CartContentsType()
    object VOLUMETRIC : CartContentsType()
}

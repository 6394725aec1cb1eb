/*
 * Passes its Boolean input through unchanged as a function value.
 */
package app.mad.libs.mageclient.screens.bag.delivery

internal object LocationPromptIdentity : (Boolean) -> Boolean {

    override operator fun invoke(input: Boolean): Boolean {
        return input
    }
}

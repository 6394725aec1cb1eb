/*
 * Core contract: transform maps an input to an output, given a DisposeBag.
 */
package app.mad.libs.mageclient.framework.mvvm

interface ViewModel<INPUT, OUTPUT> {
    fun transform(input: INPUT, disposeBag: DisposeBag): OUTPUT
}

/*
 * Sealed set of page kinds, Explore and Shop, each carrying the Division its page uses.
 */
package app.mad.libs.mageclient.shared.content.pager

import app.mad.libs.domain.entities.division.Division

sealed class RootWebviewConfig(val division: Division) {
    class Explore(division: Division) : RootWebviewConfig(division)
    class Shop(division: Division) : RootWebviewConfig(division)
}

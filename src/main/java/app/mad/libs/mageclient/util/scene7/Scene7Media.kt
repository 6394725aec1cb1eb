/*
 * Combines the parameterised String image contract, which takes Pair<Int, Int> options, with
 * Image.
 */
package app.mad.libs.mageclient.util.scene7

import app.mad.libs.mageclient.framework.ui.image.ParameterisedAppImage

interface Scene7Media: ParameterisedAppImage<String, Pair<Int, Int>>, Image

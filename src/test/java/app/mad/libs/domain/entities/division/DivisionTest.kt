/*
 * Checks lookups of Division by name, parent SKU and numeric code, and that a domain string
 * resource resolves under Robolectric.
 */
package app.mad.libs.domain.entities.division

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DivisionTest {

    @Test
    fun divisionsAreReadFromConfigNamesCodesAndSkus() {
        // The name lookup maps "Fashion" to Apparel and lowercase "home" to Home; an unknown name
        // gives null rather than throwing.
        assertEquals(Division.Apparel, Division.fromString("Fashion"))
        assertEquals(Division.Home, Division.fromString("home"))
        assertNull(Division.fromString("garden"))
        assertEquals(Division.Sport, Division.fromParentSku("07123"))
        assertNull(Division.fromParentSku("7"))
        assertEquals(Division.Money, Division.divisionByCode(4))
    }

    @Test
    fun domainAppNameResolvesFromTheResourcePackage() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Shop", context.getString(app.mad.libs.domain.R.string.app_name))
    }
}

/*
 * Keeps the chosen Division in a memory field backed by the default shared preferences, where it
 * is saved as its toString text. Update writes the field at once and writes preferences only when
 * a context is given; apply saves in the background. Both get overloads return the field first;
 * otherwise they parse the saved text with Division.fromString and keep it in the field when it is
 * accepted.
 */
package app.mad.libs.mageclient.shared.division

import android.content.Context
import android.preference.PreferenceManager

import app.mad.libs.domain.entities.division.Division

object SelectedDivision {

  private const val KEY = "SAVED_SELECTED_DIVISION"
  /**
   * Once set, both get overloads return this without reading preferences or checking supported
   * divisions again.
   */
  private var division: Division? = null

  fun update(context: Context?, updatedDivision: Division) {
    division = updatedDivision

    context?.let {
      val prefs = PreferenceManager.getDefaultSharedPreferences(context)
      // Get can only restore what Division.fromString can parse back from this text.
      prefs.edit().putString(KEY, updatedDivision.toString()).apply()
    }
  }

  fun get(context: Context?, supportedDivisions: List<Division>?): Division? {
    return division ?: context?.let {
      val divisionStr = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY, null) ?: return@let null
      val id = Division.fromString(divisionStr)
      // A null or empty supported list rejects the saved value and leaves the field unset, so the
      // next call reads preferences again.
      if (supportedDivisions?.contains(id) == true && id != null) {
        division = id
        id
      } else {
        null
      }
    }
  }

  fun get(context: Context?): Division? {
    return division ?: context?.let {
      val divisionStr = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY, null) ?: return@let null
      val id = Division.fromString(divisionStr)
      if (id != null) {
        division = id
        id
      } else {
        null
      }
    }
  }
}

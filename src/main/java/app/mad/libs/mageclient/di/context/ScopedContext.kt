package app.mad.libs.mageclient.di.context

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater

import app.mad.libs.domain.entities.division.Division

/**
 * A context wrapper that carries the division it is scoped to.
 */
class ScopedContext private constructor(baseContext: Context, division: Division) : ContextWrapper(baseContext) {

    /**
     * Mutable only from inside this class, through withDivision; create() may change it on a
     * context that is already shared.
     */
    var division: Division = division
        private set

    /**
     * Wraps this context in a new one, so this instance keeps its own division.
     */
    fun forDivision(division: Division) = ScopedContext(baseContext = this, division = division)

    private fun withDivision(division: Division): ScopedContext {
        // Mutates in place, so everything already holding this instance sees the new division.
        this.division = division
        return this
    }

    fun baseActivity(): Activity? {
        // Null unless the direct base is an Activity; a context built by forDivision has a
        // ScopedContext as its base, so it returns null.
        return baseContext as? Activity
    }

    companion object {
        fun divisionFromContext(context: Context): Division? {
            return if(context is ScopedContext) {
                context.division
            }
            else {
                null
            }
        }

        fun create(baseContext: Context, division: Division): ScopedContext {
            return if(baseContext is ScopedContext) {
                baseContext.withDivision(division)
            }
            else {
                ScopedContext(baseContext, division)
            }
        }

        /**
         * Clones the inflater of [context] into a [ScopedContext] for [division],
         * falling back to [Division.Apparel] when no division is given.
         */
        fun createLayoutInflater(context: Context, division: Division?): LayoutInflater {
            // Always wraps in a new ScopedContext, even when context is already scoped, so the
            // division of context itself is left unchanged.
            return  LayoutInflater.from(context).cloneInContext(ScopedContext(context, division ?: Division.Apparel))
        }

        /**
         * Clones the inflater of [context] into that same context "as is".
         */
        fun layoutInflater(context: Context): LayoutInflater {
            return  LayoutInflater.from(context).cloneInContext(context)
        }
    }

}

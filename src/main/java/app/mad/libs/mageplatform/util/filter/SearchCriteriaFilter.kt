package app.mad.libs.mageplatform.util.filter

/**
 * SearchCriteria filter
 *
 * A filter is a combination of a field, a value and an optional condition type, the query
 * for this filter will result in {@field} {@condition_type} {@value}
 *
 * keys = [field], [value] and, when set, [condition_type]
 *
 * @property field the field to filter on
 * @property value the value to compare the field with
 * @property conditionType (optional) any of the following: eq, finset, from, gt, gteq, in, like, lt, lteq, moreq, neq, nfinset, nin, notnull, null, to
 */
@ExperimentalStdlibApi
class SearchCriteriaFilter(val field: String, val value: String, val conditionType: ConditionType? = null) : SearchCriteriaURLQueryable {

    /**
     * The name is the exact string sent as condition_type. Backticks let the keywords in and null
     * be used as object names.
     */
    sealed class ConditionType(val name: String) {
        object eq: ConditionType("eq")
        object finset: ConditionType("finset")
        object from: ConditionType("from")
        object gt: ConditionType("gt")
        object gteq: ConditionType("gteq")
        object `in`: ConditionType("in")
        object like: ConditionType("like")
        object lt: ConditionType("lt")
        object lteq: ConditionType("lteq")
        object moreq: ConditionType("moreq")
        object neq: ConditionType("neq")
        object nfinset: ConditionType("nfinset")
        object nin: ConditionType("nin")
        object notnull: ConditionType("notnull")
        object `null`: ConditionType("null")
        object to: ConditionType("to")
    }

    /**
     * A filter returns itself as a one-item list, so groups can flatten nested queryables.
     */
    override fun getFilters(): List<SearchCriteriaFilter> {
        return listOf(this)
    }

    override fun urlParams(): Map<String, String> {
        // Example: field "price", value "10" and gt give [field]=price, [value]=10,
        // [condition_type]=gt. When conditionType is null, no condition_type key is added.
        val params = mutableMapOf("[field]" to field, "[value]" to value)
        this.conditionType?.let {
            params["[condition_type]"] = it.name
        }
        return params
    }


}

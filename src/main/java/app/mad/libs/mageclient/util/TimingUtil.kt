/*
 * Keeps per-key stopwatch records in memory. Each Timing holds an ordered list of millisecond
 * timestamps. Adding a mark returns a copy with one more entry. The time since the previous mark
 * and since the first mark are derived from that list, and a private map from key to Timing holds
 * the records.
 */
package app.mad.libs.mageclient.util

object TimingUtil {

    private val timings = mutableMapOf<String, Timing>()

    // Timing is currently disabled: start, time, end and reset do nothing.
    @Suppress("UNUSED_PARAMETER")
    fun start(key: String) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun time(key: String, label: String? = null) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun end(key: String, label: String? = null) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun reset(key: String) {
    }

    private data class Timing(
        val key: String,
        val times: List<Long>
    ) {
        /**
         * Starts a record with one timestamp, so the first and last marks are equal and every
         * elapsed figure is zero.
         */
        constructor(key: String, startTime: Long) : this(key, listOf(startTime))

        /**
         * Stamps the record with the current wall-clock time in milliseconds.
         */
        constructor(key: String) : this(key, System.currentTimeMillis())

        fun lastTime() = times.last()

        fun startTime() = times.first()

        /**
         * For example, marks [1000, 1250, 1600] give 1600 - 1000 = 600.
         */
        fun totalTime() = times.last() - times.first()

        /**
         * Returns a new Timing rather than changing this one, so the caller must store the result
         * for the mark to be kept.
         */
        fun update(newTime: Long): Timing {
            return copy(
                times = times + newTime
            )
        }

        // Builds the log message without writing it anywhere.
        fun log(label: String?) {
            // A times list that is empty matches neither branch, so nothing is built.
            when {
                times.size == 1 -> {
                    "$key - Starting Timing"
                }
                times.size > 1 -> {
                    if (label != null) {
                        "$key - ${timeSinceLast()}ms | ${timeSinceStart()}ms - $label"
                    } else {
                        "$key - ${timeSinceLast()}ms | ${timeSinceStart()}ms"
                    }
                }
            }
        }

        /**
         * With marks [1000, 1250, 1600] this returns 1600 - 1250 = 350, and a single mark gives 0.
         */
        private fun timeSinceLast(): Long {
            return when (times.size) {
                1 -> 0
                else -> times[times.lastIndex] - times[times.lastIndex - 1]
            }
        }

        /**
         * With the same marks this returns 1600 - 1000 = 600, which equals totalTime once there
         * are two or more marks.
         */
        private fun timeSinceStart(): Long {
            return when (times.size) {
                1 -> 0
                else -> times[times.lastIndex] - times.first()
            }
        }
    }
}

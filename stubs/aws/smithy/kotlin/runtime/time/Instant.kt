// Stand-in for the runtime library's timestamp, backed by java.time.
package aws.smithy.kotlin.runtime.time

/**
 * The runtime's TimestampFormat also has RFC_5322 and EPOCH_SECONDS; here there is only ISO_8601.
 */
public enum class TimestampFormat { ISO_8601 }

public class Instant private constructor(private val value: java.time.Instant) {
    public fun format(fmt: TimestampFormat): String = when (fmt) {
        TimestampFormat.ISO_8601 -> java.time.format.DateTimeFormatter.ISO_INSTANT.format(value)
    }

    override fun equals(other: Any?): Boolean = other is Instant && value == other.value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = format(TimestampFormat.ISO_8601)

    public companion object {
        public fun fromIso8601(ts: String): Instant =
            Instant(java.time.OffsetDateTime.parse(ts).toInstant())
    }
}

// Stand-in for the runtime library's serde descriptors: a field's kind and traits (its wire name
// among them), and an object's traits and fields, each field numbered in the order it is added.
package aws.smithy.kotlin.runtime.serde

/**
 * Fewer kinds than the runtime's SerialKind, which also has Map, Long and Blob.
 */
public enum class SerialKind { Boolean, Double, Enum, Integer, List, String, Struct, Timestamp }

public interface FieldTrait

public class SdkFieldDescriptor(public val kind: SerialKind, vararg traits: FieldTrait) {
    public val traits: List<FieldTrait> = traits.toList()
    public var index: Int = -1
        internal set
}

public class SdkObjectDescriptor private constructor(
    public val traits: List<FieldTrait>,
    public val fields: List<SdkFieldDescriptor>,
) {
    public class Builder {
        private val traits = mutableListOf<FieldTrait>()
        private val fields = mutableListOf<SdkFieldDescriptor>()

        public fun trait(trait: FieldTrait) {
            traits += trait
        }

        public fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields += field
        }

        internal fun build(): SdkObjectDescriptor = SdkObjectDescriptor(traits, fields)
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()
    }
}

public class DeserializationException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)

// Stand-in for the runtime library's serializer interfaces, written from the calls that the
// document and operation serializers make.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

public fun interface SdkSerializable {
    public fun serialize(serializer: Serializer)
}

public fun <T> asSdkSerializable(value: T, serializeFn: (Serializer, T) -> Unit): SdkSerializable =
    SdkSerializable { serializeFn(it, value) }

public interface Serializer {
    public fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
}

public interface StructSerializer {
    public fun field(descriptor: SdkFieldDescriptor, value: String)
    public fun field(descriptor: SdkFieldDescriptor, value: Int)
    public fun field(descriptor: SdkFieldDescriptor, value: Boolean)
    public fun field(descriptor: SdkFieldDescriptor, value: Double)
    public fun field(descriptor: SdkFieldDescriptor, value: Instant, format: TimestampFormat)
    public fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable)
    public fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    public fun endStruct()
}

/**
 * Only string and struct elements; the runtime's ListSerializer also takes numbers, booleans and
 * timestamps.
 */
public interface ListSerializer {
    public fun serializeString(value: String)
    public fun serializeSdkSerializable(value: SdkSerializable)
}

public fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit): Unit =
    field(descriptor, asSdkSerializable(value, serializeFn))

public fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply(block).endStruct()
}

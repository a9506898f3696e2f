// Stand-in for the runtime library's form-url (awsQuery) serializer. Keys are the FormUrlSerialName
// traits joined by '.', list entries are Name.member.N, an empty list is written as Name=, and
// the object's QueryLiteral pairs come first. Keys and values are RFC 3986 percent-encoded.
package aws.smithy.kotlin.runtime.serde.formurl

import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

public data class FormUrlSerialName(val name: String) : FieldTrait

public data class QueryLiteral(val key: String, val value: String) : FieldTrait

public class FormUrlSerializer private constructor(
    private val pairs: MutableList<Pair<String, String>>,
    private val prefix: String,
) : Serializer, StructSerializer {
    public constructor() : this(mutableListOf(), "")

    private fun key(descriptor: SdkFieldDescriptor): String {
        val name = descriptor.traits.filterIsInstance<FormUrlSerialName>().firstOrNull()?.name
            ?: error("field descriptor has no FormUrlSerialName")
        return prefix + name
    }

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer {
        descriptor.traits.filterIsInstance<QueryLiteral>().forEach { pairs += it.key to it.value }
        return this
    }

    override fun field(descriptor: SdkFieldDescriptor, value: String) {
        pairs += key(descriptor) to value
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Int): Unit = field(descriptor, value.toString())
    override fun field(descriptor: SdkFieldDescriptor, value: Boolean): Unit = field(descriptor, value.toString())
    override fun field(descriptor: SdkFieldDescriptor, value: Double): Unit = field(descriptor, value.toString())
    override fun field(descriptor: SdkFieldDescriptor, value: Instant, format: TimestampFormat): Unit =
        field(descriptor, value.format(format))

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
        value.serialize(FormUrlSerializer(pairs, key(descriptor) + "."))
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        val name = key(descriptor)
        val list = MemberList(name)
        list.block()
        if (list.count == 0) pairs += name to ""
    }

    override fun endStruct() {}

    public fun toByteArray(): ByteArray =
        pairs.joinToString("&") { (k, v) -> "${percentEncode(k)}=${percentEncode(v)}" }.encodeToByteArray()

    private inner class MemberList(private val name: String) : ListSerializer {
        var count = 0

        private fun nextKey(): String = "$name.member.${++count}"

        override fun serializeString(value: String) {
            pairs += nextKey() to value
        }

        override fun serializeSdkSerializable(value: SdkSerializable) {
            value.serialize(FormUrlSerializer(pairs, nextKey() + "."))
        }
    }
}

private fun percentEncode(value: String): String = buildString {
    for (byte in value.encodeToByteArray()) {
        val c = byte.toInt().toChar()
        if (c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c in "-._~") append(c) else append("%%%02X".format(byte.toInt() and 0xFF))
    }
}

// Stand-in for the runtime library's deserializer interfaces: a struct is read through a field
// iterator, a list through an element iterator, and the S readers' text results are parsed here.
package aws.smithy.kotlin.runtime.serde

public interface PrimitiveDeserializer {
    public fun deserializeString(): String
    public fun deserializeInt(): Int
    public fun deserializeBoolean(): Boolean
    public fun deserializeDouble(): Double
}

public interface FieldIterator : PrimitiveDeserializer {
    public fun findNextFieldIndex(): Int?
    public fun skipValue()
}

public interface ElementIterator : PrimitiveDeserializer {
    public fun hasNextElement(): Boolean
    public fun nextHasValue(): Boolean
    public fun deserializeNull(): Nothing?
}

public interface Deserializer {
    public fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator
    public fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator
}

public inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()

public inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: ElementIterator.() -> T): T =
    deserializeList(descriptor).block()

private inline fun <T> Result<String>.parse(kind: String, fn: (String) -> T?): Result<T> = mapCatching {
    fn(it.trim()) ?: throw DeserializationException("'$it' is not a valid $kind")
}

public fun Result<String>.parseInt(): Result<Int> = parse("integer", String::toIntOrNull)
public fun Result<String>.parseDouble(): Result<Double> = parse("double", String::toDoubleOrNull)
public fun Result<String>.parseBoolean(): Result<Boolean> = parse("boolean", String::toBooleanStrictOrNull)

public inline fun <T> Result<T>.getOrDeserializeErr(message: () -> String): T =
    getOrElse { throw DeserializationException(message(), it) }

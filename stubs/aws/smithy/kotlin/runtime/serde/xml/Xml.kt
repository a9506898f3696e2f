// Stand-in for the runtime library's XML reading. The payload is parsed by the JDK's
// javax.xml.stream into a small element tree; XmlDeserializer walks it as a stateful cursor for the
// descriptor-driven readers, and XmlTagReader hands out one tag at a time for the tag readers.
package aws.smithy.kotlin.runtime.serde.xml

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import javax.xml.stream.XMLInputFactory
import javax.xml.stream.XMLStreamConstants
import javax.xml.stream.XMLStreamException

public data class XmlSerialName(val name: String) : FieldTrait

public data class XmlNamespace(val uri: String) : FieldTrait

public object XmlError : FieldTrait

internal class XmlElement(val name: String) {
    val children: MutableList<XmlElement> = mutableListOf()
    internal val content = StringBuilder()
    val text: String get() = content.toString()

    fun child(name: String): XmlElement? = children.firstOrNull { it.name == name }

    companion object {
        fun parse(payload: ByteArray): XmlElement {
            val factory = XMLInputFactory.newFactory().apply {
                setProperty(XMLInputFactory.SUPPORT_DTD, false)
                setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, true)
            }
            val stack = ArrayDeque<XmlElement>()
            var root: XmlElement? = null
            try {
                val reader = factory.createXMLStreamReader(payload.inputStream())
                while (reader.hasNext()) {
                    when (reader.next()) {
                        XMLStreamConstants.START_ELEMENT -> {
                            val element = XmlElement(reader.localName)
                            stack.lastOrNull()?.children?.add(element) ?: run { root = element }
                            stack.addLast(element)
                        }
                        XMLStreamConstants.END_ELEMENT -> stack.removeLast()
                        XMLStreamConstants.CHARACTERS, XMLStreamConstants.CDATA -> stack.lastOrNull()?.content?.append(reader.text)
                    }
                }
            } catch (ex: XMLStreamException) {
                throw DeserializationException("payload is not well-formed XML", ex)
            }
            return root ?: throw DeserializationException("payload holds no XML element")
        }
    }
}

private fun SdkObjectDescriptor.serialName(): String? = traits.filterIsInstance<XmlSerialName>().firstOrNull()?.name
private fun SdkFieldDescriptor.serialName(): String? = traits.filterIsInstance<XmlSerialName>().firstOrNull()?.name

public class XmlDeserializer(payload: ByteArray) : Deserializer {
    private val root = XmlElement.parse(payload)

    // The element that the last findNextFieldIndex() or hasNextElement() stopped at; a nested reader
    // that is handed this deserializer reads it.
    private var current: XmlElement? = null

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator {
        val element = when {
            XmlError in descriptor.traits -> if (root.name == "ErrorResponse") root.child("Error") else root
            current != null -> current
            root.name == descriptor.serialName() -> root
            else -> throw DeserializationException("expected <${descriptor.serialName()}>, found <${root.name}>")
        } ?: throw DeserializationException("error response holds no Error element")
        return Fields(element, descriptor)
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator =
        Elements(current ?: throw DeserializationException("no list element to read for ${descriptor.serialName()}"))

    private abstract inner class Cursor(parent: XmlElement) : PrimitiveDeserializer {
        private val remaining = parent.children.iterator()
        protected var at: XmlElement? = null

        protected fun advance(): XmlElement? {
            at = if (remaining.hasNext()) remaining.next() else null
            current = at
            return at
        }

        private fun text(): String = (at ?: throw DeserializationException("no element to read")).text

        override fun deserializeString(): String = text()
        override fun deserializeInt(): Int = text().trim().toIntOrNull() ?: throw DeserializationException("'${text()}' is not an integer")
        override fun deserializeDouble(): Double = text().trim().toDoubleOrNull() ?: throw DeserializationException("'${text()}' is not a double")
        override fun deserializeBoolean(): Boolean = text().trim().toBooleanStrictOrNull() ?: throw DeserializationException("'${text()}' is not a boolean")
    }

    private inner class Fields(element: XmlElement, private val descriptor: SdkObjectDescriptor) : Cursor(element), FieldIterator {
        override fun findNextFieldIndex(): Int? {
            val next = advance() ?: return null
            return descriptor.fields.firstOrNull { it.serialName() == next.name }?.index ?: -1
        }

        /**
         * The runtime's skipValue consumes the unknown field's element; here the body is empty
         * because the next findNextFieldIndex() moves on to the following child anyway.
         */
        override fun skipValue() {}
    }

    private inner class Elements(element: XmlElement) : Cursor(element), ElementIterator {
        override fun hasNextElement(): Boolean = advance() != null

        override fun nextHasValue(): Boolean = at!!.let { it.children.isNotEmpty() || it.text.isNotBlank() }

        override fun deserializeNull(): Nothing? = null
    }
}

public class XmlTagReader internal constructor(private val element: XmlElement) {
    private val remaining = element.children.iterator()

    public val tagName: String get() = element.name

    internal val text: String get() = element.text

    public fun nextTag(): XmlTagReader? = if (remaining.hasNext()) XmlTagReader(remaining.next()) else null

    // The tree is already parsed, so a dropped tag's subtree is simply never visited.
    public fun drop() {}
}

public fun xmlTagReader(payload: ByteArray): XmlTagReader = XmlTagReader(XmlElement.parse(payload))

public fun XmlTagReader.tryData(): Result<String> = Result.success(text)

/*
 * Adapts a StAX XMLStreamReader to the XmlReader interface over one input stream. openXmlReader
 * configures a factory, creates the stream reader and returns an object whose properties read that
 * reader's current event on every access. next advances the reader and maps each StAX event code
 * to one of the four XmlReader constants. close shuts down the stream reader and then the input.
 */
package cc.bririren.player.data.repo

import java.io.InputStream
import javax.xml.stream.XMLInputFactory
import javax.xml.stream.XMLStreamConstants
import javax.xml.stream.XMLStreamReader

/** Opens a StAX-backed [XmlReader] with external entities and DTDs disabled. */
fun openXmlReader(input: InputStream): XmlReader {
    val factory = XMLInputFactory.newInstance().apply {
        // Namespace awareness is off, and attr matches this by looking attributes up with a null
        // namespace.
        setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, false)
        setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false)
        setProperty(XMLInputFactory.SUPPORT_DTD, false)
        // Coalescing is optional; ignored if the implementation rejects it.
        runCatching { setProperty(XMLInputFactory.IS_COALESCING, true) }
    }
    val reader: XMLStreamReader = factory.createXMLStreamReader(input)
    return object : XmlReader {
        override val eventType: Int
            get() = map(reader.eventType)

        override val name: String
            get() = if (reader.isStartElement || reader.isEndElement) reader.localName else ""

        override val text: String
            get() = if (reader.hasText()) reader.text else ""

        override fun attr(name: String): String? = reader.getAttributeValue(null, name)

        // When no events remain, next returns END_DOCUMENT rather than calling StAX next, which
        // would throw, so repeated calls past the end are harmless.
        override fun next(): Int =
            map(if (reader.hasNext()) reader.next() else XMLStreamConstants.END_DOCUMENT)

        override fun close() {
            // A failure here is swallowed so the input stream below still gets closed.
            runCatching { reader.close() }
            input.close()
        }

        // Events not listed, such as comments, fall through to TEXT as well.
        private fun map(event: Int): Int = when (event) {
            XMLStreamConstants.START_ELEMENT -> XmlReader.START_TAG
            XMLStreamConstants.END_ELEMENT -> XmlReader.END_TAG
            XMLStreamConstants.CHARACTERS,
            XMLStreamConstants.SPACE,
            XMLStreamConstants.ENTITY_REFERENCE,
            XMLStreamConstants.CDATA -> XmlReader.TEXT
            XMLStreamConstants.END_DOCUMENT -> XmlReader.END_DOCUMENT
            else -> XmlReader.TEXT
        }
    }
}

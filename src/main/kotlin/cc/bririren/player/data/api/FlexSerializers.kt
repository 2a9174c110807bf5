/*
 * Decodes loosely typed JSON fields without ever failing. Each serializer takes the whole JSON
 * element, tries to convert a primitive, and returns a fixed default for null, an object, or text
 * that does not parse. The public objects delegate to private instances in Flex, and the list
 * forms reuse the scalar serializers, so list entries get the same lenient parsing, with
 * unreadable entries dropped.
 */
package cc.bririren.player.data.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

/**
 * Lenient serializers for the Xtream API, which sends numbers as strings and strings as numbers,
 * and null or "" where a value is missing. Anything unreadable becomes the type's default.
 */
private abstract class FlexSerializer<T>(name: String, kind: PrimitiveKind, private val default: T) : KSerializer<T> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(name, kind)

    abstract fun fromPrimitive(p: JsonPrimitive): T?

    override fun deserialize(decoder: Decoder): T {
        // Outside JSON decoding there is no element to inspect, so the default comes back without
        // anything being read.
        val element = (decoder as? JsonDecoder)?.decodeJsonElement() ?: return default
        return read(element) ?: default
    }

    /**
     * JsonNull is itself a JsonPrimitive and is excluded here; otherwise the string serializer
     * would read it as the text null.
     */
    open fun read(element: JsonElement): T? =
        (element as? JsonPrimitive)?.takeIf { it !is JsonNull }?.let(::fromPrimitive)

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeString(value.toString())
}

object FlexIntSerializer : KSerializer<Int> by Flex.int
object FlexLongSerializer : KSerializer<Long> by Flex.long
object FlexStringSerializer : KSerializer<String> by Flex.string
object FlexBoolSerializer : KSerializer<Boolean> by Flex.bool
object FlexDoubleSerializer : KSerializer<Double> by Flex.double
object FlexIntListSerializer : KSerializer<List<Int>> by Flex.intList
object FlexStringListSerializer : KSerializer<List<String>> by Flex.stringList

private object Flex {
    private fun number(p: JsonPrimitive): Double? = p.content.trim().toDoubleOrNull()

    val int: KSerializer<Int> = object : FlexSerializer<Int>("FlexInt", PrimitiveKind.INT, 0) {
        // Example: "12" gives 12, "12.7" fails the integer parse and truncates to 12, "1e10"
        // clamps to Int.MAX_VALUE, and "" or "abc" fall back to 0.
        override fun fromPrimitive(p: JsonPrimitive) = p.content.trim().toIntOrNull() ?: number(p)?.toInt()
        override fun serialize(encoder: Encoder, value: Int) = encoder.encodeInt(value)
    }
    val long: KSerializer<Long> = object : FlexSerializer<Long>("FlexLong", PrimitiveKind.LONG, 0L) {
        override fun fromPrimitive(p: JsonPrimitive) = p.content.trim().toLongOrNull() ?: number(p)?.toLong()
        override fun serialize(encoder: Encoder, value: Long) = encoder.encodeLong(value)
    }
    val string: KSerializer<String> = object : FlexSerializer<String>("FlexString", PrimitiveKind.STRING, "") {
        // A number such as 5 reads as the text 5, and true reads as the text true.
        override fun fromPrimitive(p: JsonPrimitive) = p.content
    }
    val bool: KSerializer<Boolean> = object : FlexSerializer<Boolean>("FlexBool", PrimitiveKind.BOOLEAN, false) {
        // true/false, 1/0 and "1"/"0" all read as booleans; any other number reads as non-zero.
        override fun fromPrimitive(p: JsonPrimitive) = p.booleanOrNull ?: number(p)?.let { it != 0.0 }
        override fun serialize(encoder: Encoder, value: Boolean) = encoder.encodeBoolean(value)
    }
    val double: KSerializer<Double> = object : FlexSerializer<Double>("FlexDouble", PrimitiveKind.DOUBLE, 0.0) {
        override fun fromPrimitive(p: JsonPrimitive) = number(p)
        override fun serialize(encoder: Encoder, value: Double) = encoder.encodeDouble(value)
    }
    /**
     * Must stay below int and string: Flex initialises its properties in order, and listOf would
     * otherwise receive an item serializer that is still null.
     */
    val intList: KSerializer<List<Int>> = listOf("FlexIntList", int)
    val stringList: KSerializer<List<String>> = listOf("FlexStringList", string)

    /** An array, or a single value (a lone string such as "1,2" is split on commas), as a list. */
    private fun <T : Any> listOf(name: String, item: KSerializer<T>): KSerializer<List<T>> =
        object : FlexSerializer<List<T>>(name, PrimitiveKind.STRING, emptyList()) {
            // The cast exposes read, so each entry gets the same lenient parsing; it holds only
            // for the Flex scalar serializers.
            private val one = item as FlexSerializer<T>
            override val descriptor: SerialDescriptor = ListSerializer(item).descriptor
            // A lone value is treated as comma-separated, so "1, 2,,x" gives [1, 2]: blank pieces
            // are filtered out and unreadable ones dropped.
            override fun fromPrimitive(p: JsonPrimitive) =
                p.content.split(',')
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                    .mapNotNull { one.read(JsonPrimitive(it)) }
            // Array entries that fail to read are skipped rather than defaulted, so [1, null, "a"]
            // gives [1]; an object reads as null and therefore as the empty list.
            override fun read(element: JsonElement): List<T>? = when (element) {
                is JsonArray -> element.mapNotNull { one.read(it) }
                is JsonObject -> null
                else -> super.read(element)
            }
            override fun serialize(encoder: Encoder, value: List<T>) = ListSerializer(item).serialize(encoder, value)
        }
}

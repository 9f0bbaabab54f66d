// Part of SevenFireServer, which replaces the app's REST server for tests and runs (start: `SevenFireServer().start()`).
package com.app.sevenfire.server

/** Reads multipart/form-data bodies: the boundary comes from the Content-Type header. */
object Multipart {
    class Part(val name: String, val filename: String?, val type: String, val data: ByteArray) {
        fun text() = String(data, Charsets.UTF_8)
    }

    private val NAME = Regex("""(?<![a-z])name="([^"]*)"""")
    private val FILENAME = Regex("""filename="([^"]*)"""")

    /** The parts by name; ISO-8859-1 maps each byte to one char, so file bytes survive the split. */
    fun parse(contentType: String, body: ByteArray): Map<String, Part> {
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        if (!contentType.startsWith("multipart/", true) || boundary.isEmpty()) return emptyMap()
        return String(body, Charsets.ISO_8859_1).split("--$boundary").drop(1).filterNot { it.startsWith("--") }.map { section ->
            val head = section.removePrefix("\r\n").substringBefore("\r\n\r\n").split("\r\n")
            val content = section.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val disposition = head.find { it.startsWith("Content-Disposition:", true) } ?: ""
            val type = head.find { it.startsWith("Content-Type:", true) }?.substringAfter(':')?.trim() ?: "text/plain"
            Part(NAME.find(disposition)?.groupValues?.get(1) ?: "", FILENAME.find(disposition)?.groupValues?.get(1), type,
                content.toByteArray(Charsets.ISO_8859_1))
        }.associateBy { it.name }
    }
}

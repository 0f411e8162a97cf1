// Media bytes for the stand-in content server (XtreamServer): stands in for the provider's real video files and
// live channels with tiny valid files: a silent WAV, silent AAC-LC audio (ADTS, in HLS segments or MPEG-TS) and a 1x1 PNG.
package standin

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/** Packs (value, bit width) fields MSB first into bytes, zero-padding the last byte. */
internal fun bits(vararg fields: Pair<Int, Int>): ByteArray {
    val s = fields.joinToString("") { (v, w) -> Integer.toBinaryString(v).padStart(w, '0').takeLast(w) }
    return s.padEnd((s.length + 7) / 8 * 8, '0').chunked(8).map { it.toInt(2).toByte() }.toByteArray()
}

private fun int32(v: Int) = ByteBuffer.allocate(4).putInt(v).array()

/** 8 kHz mono 16-bit PCM silence. */
internal fun wav(seconds: Int = 2, rate: Int = 8000): ByteArray {
    val data = rate * 2 * seconds
    return ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()); putInt(36 + data); put("WAVE".toByteArray())
        put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(rate); putInt(rate * 2); putShort(2); putShort(16)
        put("data".toByteArray()); putInt(data)
    }.array()
}

/** A 1x1 RGB PNG of the given colour. */
internal fun png(rgb: Int): ByteArray {
    fun chunk(type: String, body: ByteArray): ByteArray {
        val typed = type.toByteArray() + body
        return int32(body.size) + typed + int32(CRC32().apply { update(typed) }.value.toInt())
    }
    val pixels = ByteArrayOutputStream().also { out ->
        DeflaterOutputStream(out).use { it.write(byteArrayOf(0, (rgb shr 16).toByte(), (rgb shr 8).toByte(), rgb.toByte())) }
    }.toByteArray()
    return byteArrayOf(-119, 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10) +
        chunk("IHDR", int32(1) + int32(1) + byteArrayOf(8, 2, 0, 0, 0)) + chunk("IDAT", pixels) + chunk("IEND", ByteArray(0))
}

internal const val AAC_RATE = 16000              // sampling_frequency_index 8
internal const val AAC_FRAME_SAMPLES = 1024
internal const val PTS_PER_FRAME = 90_000L * AAC_FRAME_SAMPLES / AAC_RATE

/**
 * One silent AAC-LC mono frame with its 7-byte ADTS header (no CRC). The raw_data_block is a single_channel_element
 * (id 0, tag 0) whose individual_channel_stream has global_gain 100 and ics_info = long window, max_sfb 0, no predictor,
 * so there are no sections, scale factors or spectral data (all-zero spectrum = silence); then no pulse/TNS/gain-control
 * data, the END element (id 7) and byte alignment: 32 bits in all.
 */
internal val silentAdtsFrame: ByteArray = run {
    val raw = bits(0 to 3, 0 to 4, 100 to 8, 0 to 1, 0 to 2, 0 to 1, 0 to 6, 0 to 1, 0 to 1, 0 to 1, 0 to 1, 7 to 3)
    bits(0xFFF to 12, 0 to 1, 0 to 2, 1 to 1,     // syncword, MPEG-4, layer 0, protection absent
        1 to 2, 8 to 4, 0 to 1, 1 to 3,            // profile LC (object type 2 - 1), 16 kHz, private, 1 channel
        0 to 1, 0 to 1, 0 to 1, 0 to 1,            // original, home, copyright id bit/start
        7 + raw.size to 13, 0x7FF to 11, 0 to 2) + raw  // frame length, buffer fullness (VBR), 1 raw block
}

/** HLS packed-audio segment: the ID3 PRIV timestamp HLS asks for (33-bit 90 kHz PTS), then [frames] ADTS frames. */
internal fun aacSegment(startPts: Long, frames: Int): ByteArray {
    val priv = "com.apple.streaming.transportStreamTimestamp".toByteArray() + byteArrayOf(0) +
        ByteBuffer.allocate(8).putLong(startPts and 0x1FFFFFFFFL).array()
    val frame = "PRIV".toByteArray() + int32(priv.size) + byteArrayOf(0, 0) + priv   // sizes < 128: syncsafe as is
    val id3 = "ID3".toByteArray() + byteArrayOf(4, 0, 0) + int32(frame.size) + frame
    return (1..frames).fold(id3) { bytes, _ -> bytes + silentAdtsFrame }
}

/** MPEG-TS: PAT, PMT (program 1, AAC ADTS stream type 0x0F on PID 0x100, no PCR), then one PES per silent ADTS frame. */
internal fun aacTransportStream(frames: Int): ByteArray {
    val out = ByteArrayOutputStream()
    val counters = mutableMapOf<Int, Int>()
    fun packets(pid: Int, data: ByteArray) {
        var off = 0
        while (off < data.size) {
            val n = minOf(184, data.size - off)
            val stuffing = 184 - n
            val cc = counters.getOrDefault(pid, 0).also { counters[pid] = (it + 1) and 15 }
            out.write(bits(0x47 to 8, 0 to 1, (if (off == 0) 1 else 0) to 1, 0 to 1, pid to 13, 0 to 2, (if (stuffing > 0) 3 else 1) to 2, cc to 4))
            if (stuffing > 0) out.write(stuffing - 1)                                   // adaptation_field_length
            if (stuffing > 1) out.write(byteArrayOf(0) + ByteArray(stuffing - 2) { -1 })  // no flags, 0xFF stuffing
            out.write(data, off, n)
            off += n
        }
    }
    fun section(tableId: Int, id: Int, body: ByteArray): ByteArray {
        val sec = bits(tableId to 8, 1 to 1, 0 to 1, 3 to 2, body.size + 9 to 12, id to 16, 3 to 2, 0 to 5, 1 to 1, 0 to 8, 0 to 8) + body
        var crc = -1   // CRC-32/MPEG-2
        for (b in sec) { crc = crc xor ((b.toInt() and 0xFF) shl 24); repeat(8) { crc = if (crc < 0) (crc shl 1) xor 0x04C11DB7 else crc shl 1 } }
        return byteArrayOf(0) + sec + int32(crc)   // pointer_field, section, CRC
    }
    packets(0, section(0, 1, bits(1 to 16, 7 to 3, 0x1000 to 13)))
    packets(0x1000, section(2, 1, bits(7 to 3, 0x1FFF to 13, 15 to 4, 0 to 12, 0x0F to 8, 7 to 3, 0x100 to 13, 15 to 4, 0 to 12)))
    for (i in 0 until frames) {
        val pts = i * PTS_PER_FRAME
        val ptsBits = { shift: Int, w: Int -> (pts shr shift).toInt() and ((1 shl w) - 1) }
        packets(0x100, bits(1 to 24, 0xC0 to 8, 8 + silentAdtsFrame.size to 16, 0x84 to 8, 0x80 to 8, 5 to 8,
            2 to 4, ptsBits(30, 3) to 3, 1 to 1, ptsBits(15, 15) to 15, 1 to 1, ptsBits(0, 15) to 15, 1 to 1) + silentAdtsFrame)
    }
    return out.toByteArray()
}

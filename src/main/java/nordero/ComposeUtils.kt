/*
 * Provides static helpers for screens, list scrolling, curve fitting and TV guide data. Two
 * composables stack a decoded asset photo between theme-coloured layers and place caller content
 * over it, with extra padding when the device reports television mode. The guide parser reads the
 * XML once with a pull parser, keeping the current channel's and programme's fields in local
 * variables that start tags reset and end tags commit into two maps. It then joins each channel
 * with its time-filtered, sorted programmes, and it relies on parseXmltvTime for every start and
 * stop attribute. The remaining functions are pure calculations on their arguments or throw an
 * exception.
 */
package nordero

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.welnozo.player.data.models.EpgChannel
import com.welnozo.player.data.models.EpgProgram


import java.io.BufferedInputStream
import java.io.StringReader

import kotlin.math.sqrt

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory


import app.ui.theme.AppColors


abstract class ComposeUtils {

    companion object {

        /**
         * Draws the app background image (assets/bg_test6.jpg) with a theme-tinted overlay.
         * Place this as the first child inside any full-screen [Box].
         */
        @Composable
        @JvmStatic
        fun drawBackgroundImage(modifier: Modifier = Modifier) {
            val context = LocalContext.current
            // remember has no keys, so the asset is decoded once and the bitmap is kept while this
            // call stays in the composition; any exception during loading yields null.
            val bgImage = remember {
                try {
                    val stream = BufferedInputStream(context.assets.open("bg_test6.jpg"))
                    val options = BitmapFactory.Options().apply {
                        // A sample size of 2 halves width and height, so the bitmap holds a
                        // quarter of the pixels, and RGB_565 stores 2 bytes per pixel instead of
                        // 4, with no alpha channel.
                        inSampleSize = 2
                        inPreferredConfig = Bitmap.Config.RGB_565
                    }
                    // decodeStream returns null rather than throwing when the data can't be
                    // decoded, and the safe call below then leaves bgImage null.
                    val bmp = BitmapFactory.decodeStream(stream, null, options)
                    stream.close()
                    bmp?.asImageBitmap()
                } catch (_: Exception) {
                    null
                }
            }
            // Children of a Box are drawn in order, so the solid theme colour sits at the bottom,
            // the photo at half opacity over it, and a 40% tint of the same colour on top; without
            // the photo only the two colour layers remain.
            Box(modifier.fillMaxSize()) {
                Box(Modifier.fillMaxSize().background(AppColors.Background))
                bgImage?.let {
                    Image(
                        bitmap = it,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        alpha = 0.5f,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
                Box(Modifier.fillMaxSize().background(AppColors.Background.copy(alpha = 0.4f)))
            }
        }

        /**
         * Wraps content in the full-screen background and, on television devices, insets it by
         * fixed padding.
         */
        @Composable
        @JvmStatic
        fun drawModeAwareSurface(
            modifier: Modifier = Modifier,
            content: @Composable () -> Unit,
        ) {
            val context = LocalContext.current
            // The mode type is read once per composition of this call and reused on recomposition.
            val isTelevision = remember {
                val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
                uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
            }
            Box(modifier.fillMaxSize()) {
                // The background is drawn first and the content box after it, so the content
                // appears over the image.
                drawBackgroundImage()
                // TV screens get extra padding around the content
                val inner = if (isTelevision) {
                    Modifier.fillMaxSize().padding(horizontal = 20.dp, vertical = 14.dp)
                } else {
                    Modifier.fillMaxSize()
                }
                Box(inner) {
                    content()
                }
            }
        }

        /**
         * Returns the scroll delta for the given parameters.
         */
        @JvmStatic
        fun computeScrollDelta(
            itemSize: Int,
            itemOffset: Int,
            containerSize: Int,
            reverseDirection: Boolean,
        ): Int {
            // An item starting at or past the container's end gives containerSize - itemOffset,
            // which is zero or negative, going forward and 0 in reverse; for example, offset 520
            // in a 500 container gives -20 forward.
            if (itemOffset >= containerSize) {
                return if (reverseDirection) 0 else containerSize - itemOffset
            }
            // Going forward with itemOffset <= itemSize returns itemSize - itemOffset, so size 100
            // at offset 30 gives 70; in reverse this branch is entered when more than itemSize
            // remains after the offset, and it falls through to return itemSize.
            if (if (!reverseDirection) itemOffset <= itemSize else containerSize - itemOffset > itemSize) {
                if (!reverseDirection) {
                    return itemSize - itemOffset
                }
            } else {
                // Going forward, this is reached when itemOffset > itemSize: if at most itemSize
                // remains before the container end it returns 0 (size 100, offset 450, container
                // 500), otherwise it falls through. In reverse, an offset past itemSize returns
                // the remaining space and a smaller one returns itemSize - itemOffset.
                if (if (reverseDirection) itemOffset > itemSize else containerSize - itemOffset <= itemSize) {
                    return if (!reverseDirection) 0 else containerSize - itemOffset
                }
                if (reverseDirection) {
                    return itemSize - itemOffset
                }
            }
            // Covers both directions when more than itemSize remains after the offset; for
            // example, size 100, offset 200 and container 500 give 100 forward and in reverse.
            return itemSize
        }

        // Creates a painter for the whole image with the given filter quality
        @JvmStatic
        fun bitmapPainter(image: ImageBitmap, filterQuality: FilterQuality): BitmapPainter {
            return BitmapPainter(image, filterQuality = filterQuality)
        }

        // Dot product helper
        @JvmStatic
        fun dot(a: FloatArray, b: FloatArray): Float {
            var sum = 0f
            // Loops over a's length, so b must be at least as long as a or indexing throws; this
            // lets fitPolynomial pass a y longer than n and use only its first n entries.
            for (i in a.indices) sum += a[i] * b[i]
            return sum
        }

        /**
         * Least-squares polynomial fit (modified Gram-Schmidt).
         *
         * @param x  x-values (array, length >= `n`)
         * @param y  y-values (array, length >= `n`)
         * @param n  number of data points to use (must be >= 1)
         * @param coefficients  output array to receive the polynomial coefficients
         */
        @JvmStatic
        fun fitPolynomial(x: FloatArray, y: FloatArray, n: Int, coefficients: FloatArray) {
            // Check initial conditions
            if (n == 0) throwIllegalArgument("At least one point must be provided")

            // Set the degree of the polynomial
            var degree = 2
            // n = 1 gives a constant, n = 2 a line and any larger n a quadratic, so there are
            // never more coefficients than points; coefficients must hold at least degree + 1
            // entries, indexed by ascending power of x.
            if (2 >= n) degree = n - 1
            val k = degree + 1

            // pts = [degree+1][n] powers of x
            val pts = Array(k) { FloatArray(n) }
            // Row i holds x raised to the power i for each point, built by repeated
            // multiplication, so row 0 is all ones.
            for (h in 0 until n) {
                pts[0][h] = 1f
                for (i in 1 until k) {
                    pts[i][h] = pts[i - 1][h] * x[h]
                }
            }

            // Orthonormal basis (q) and upper triangular matrix (r)
            val q = Array(k) { FloatArray(n) }
            val r = Array(k) { FloatArray(k) }
            // Each power column is copied, stripped of its projection onto every earlier
            // orthonormal row, normalised into q[j], and its projections onto that and every later
            // power column fill row j of r, leaving r upper triangular.
            for (j in 0 until k) {
                val qj = q[j]
                pts[j].copyInto(qj, 0, 0, n)
                for (h in 0 until j) {
                    val qh = q[h]
                    val product = dot(qj, qh)
                    for (i in 0 until n) {
                        qj[i] -= qh[i] * product
                    }
                }
                var norm = sqrt(dot(qj, qj))
                // Clamping keeps the division finite when a column becomes nearly zero, which
                // happens when there are too few distinct x values for the degree, such as three
                // points sharing one x.
                if (norm < 1e-6f) {
                    norm = 1e-6f
                }
                val invNorm = 1f / norm
                for (i in 0 until n) {
                    qj[i] *= invNorm
                }
                val rj = r[j]
                for (i in 0 until k) {
                    rj[i] = if (i < j) 0f else dot(qj, pts[i])
                }
            }

            // Back substitution
            for (i in degree downTo 0) {
                // Solves r times coefficients equals q times y from the highest power down,
                // subtracting the higher coefficients already found; for example, x = 0, 1, 2 with
                // y = 1, 3, 7 gives coefficients 1, 1, 1, meaning 1 + x + x^2.
                var sum = dot(q[i], y)
                val ri = r[i]
                for (j in degree downTo i + 1) {
                    sum -= ri[j] * coefficients[j]
                }
                coefficients[i] = sum / ri[i]
            }
        }

        /**
         * The return type Nothing lets a call stand where any value is expected and marks the code
         * after it as unreachable to the compiler.
         */
        @JvmStatic
        fun throwIllegalArgument(s: String): Nothing {
            throw IllegalArgumentException(s)
        }

        @JvmStatic
        fun throwIllegalState(s: String): Nothing {
            throw IllegalStateException(s)
        }

        /**
         * Throws the same exception type as throwIllegalState.
         */
        @JvmStatic
        fun throwInvalidState(s: String): Nothing {
            throw IllegalStateException(s)
        }

        // Converts a Long read as unsigned to a Double
        @JvmStatic
        fun unsignedToDouble(value: Long): Double {
            // The top 53 bits, shifted down by 11, convert to Double exactly, and scaling by 2048
            // restores their place, so only the final addition rounds; -1L, read as 2^64 - 1,
            // rounds to 2^64.
            return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
        }

        @JvmStatic
        fun parseEpgXml(xml: String): LinkedHashMap<String, EpgChannel> {
            // Programmes are gathered apart from channels, so each is attached whether it comes
            // before or after its channel; a repeated channel id overwrites the value but keeps
            // its first position.
            val channelMap = LinkedHashMap<String, EpgChannel>()
            val progMap    = LinkedHashMap<String, MutableList<EpgProgram>>()

            try {
                val parser = XmlPullParserFactory.newInstance().newPullParser()
                parser.setInput(StringReader(xml))

                var eventType = parser.eventType

                // Only programmes ending after an hour ago and starting before 24 hours from now
                // are kept; with now = 100000, one ending at 97000 passes, one ending at 96000 is
                // dropped, and one starting at 186400 is dropped.
                val now       = System.currentTimeMillis() / 1000
                val liveEdge  = now - 3600     // 1 hour ago
                val windowEnd = now + 86400    // next 24 hours

                // ── Program context ──
                var curStart    = 0L
                var curStop     = 0L

                // Name of the element whose text is read; cleared on every end tag
                var currentTag  = ""
                // A programme start tag resets title and description, so a programme lacking
                // either never inherits the previous programme's text.
                var curChanId   = ""
                var curTitle    = ""
                var curDesc     = ""

                // ── Channel context ──
                var chanId   = ""
                var chanName = ""
                var chanIcon = ""

                // The flags restrict display-name and icon to channels and title and desc to
                // programmes, so the same element names elsewhere are ignored.
                var inChannel   = false
                var inProgramme = false

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    when (eventType) {

                        // ── element opened ───────────────────────────
                        XmlPullParser.START_TAG -> {
                            // Set on every start tag, so text is credited to the innermost open
                            // element and an unrecognised nested element takes it over.
                            currentTag = parser.name
                            when (currentTag) {

                                "channel" -> {
                                    chanId    = parser.getAttributeValue(null, "id") ?: ""
                                    chanName  = ""
                                    chanIcon  = ""
                                    inChannel = true
                                }
                                // inside channel: grab icon
                                "icon" -> if (inChannel) {
                                    chanIcon = parser.getAttributeValue(null, "src") ?: ""
                                }
                                "programme" -> {
                                    curChanId   = parser.getAttributeValue(null, "channel") ?: ""
                                    curStart    = parseXmltvTime(parser.getAttributeValue(null, "start") ?: "")
                                    curStop     = parseXmltvTime(parser.getAttributeValue(null, "stop")  ?: "")
                                    curTitle    = ""
                                    curDesc     = ""
                                    inProgramme = true
                                }
                            }
                        }

                        // ── text inside an element ───────────────────
                        XmlPullParser.TEXT -> {
                            // Whitespace-only text between tags is skipped, and a repeated title,
                            // desc or display-name keeps the last non-empty text.
                            val text = parser.text?.trim() ?: ""
                            if (text.isNotEmpty()) {
                                if (inChannel && currentTag == "display-name") {
                                    chanName = text
                                }
                                else if (inProgramme && currentTag == "title") {
                                    curTitle = text
                                }
                                else if (inProgramme && currentTag == "desc") {
                                    curDesc = text
                                }
                            }
                        }

                        // ── element closed ───────────────────────────
                        XmlPullParser.END_TAG -> {
                            when (parser.name) {

                                "channel" -> {
                                    // A channel without an id attribute is discarded.
                                    if (chanId.isNotEmpty()) {
                                        channelMap[chanId] = EpgChannel(
                                            id      = chanId,
                                            name    = chanName,
                                            iconUrl = chanIcon
                                        )
                                    }
                                    inChannel = false
                                }

                                "programme" -> {
                                    // Programmes without a channel attribute or outside the window
                                    // are dropped; a stop time that failed to parse is 0 and never
                                    // passes stop > liveEdge.
                                    if (curChanId.isNotEmpty() && curStop > liveEdge && curStart < windowEnd) {
                                        val list = progMap.getOrPut(curChanId) { mutableListOf() }
                                        list.add(
                                            EpgProgram(
                                                channelId   = curChanId,
                                                title       = curTitle,
                                                description = curDesc,
                                                startTime   = curStart,
                                                endTime     = curStop
                                            )
                                        )
                                    }
                                    inProgramme = false
                                }
                            }
                            // Clearing after any end tag stops text that follows a closed child,
                            // before the parent's end, from being credited to that child.
                            currentTag = ""
                        }
                    }

                    eventType = parser.next()
                }
            } catch (e: Exception) {
                // Parsing stops at the first error, and the channels and programmes gathered so
                // far are still merged and returned.
                e.printStackTrace()
            }

            // ── Merge channels + programs ────────────────────────────────
            val result = LinkedHashMap<String, EpgChannel>(channelMap.size)
            // Programmes whose channel id never appeared on a channel element are left out;
            // sortedBy is stable, so equal start times keep document order.
            for ((id, channel) in channelMap) {
                result[id] = channel.copy(
                    programs = (progMap[id] ?: emptyList()).sortedBy { it.startTime }
                )
            }
            return result
        }

        /** "yyyyMMddHHmmss ±HHMM" → Unix seconds */
        @JvmStatic
        fun parseXmltvTime(raw: String): Long {
            return try {
                val clean = raw.trim()
                // A missing attribute arrives as an empty string and returns 0 without parsing.
                if (clean.isEmpty()) return 0L

                // Handle both formats:
                //   "yyyyMMddHHmmss ±HHMM"  (has space + offset)
                //   "yyyyMMddHHmmss"        (no offset — assume UTC)
                val hasOffset = clean.length > 14
                // Input shorter than 14 characters makes substring throw, which the catch turns
                // into 0; anything after the first 14 characters, trimmed, is used as the offset.
                val datePart = if (hasOffset) clean.substring(0, 14) else clean.substring(0, 14)
                val tzPart = if (hasOffset) clean.substring(14).trim() else "+0000"

                // Standard XMLTV format: yyyyMMddHHmmss ±HHMM
                val sdf = java.text.SimpleDateFormat("yyyyMMddHHmmss Z", java.util.Locale.US)
                sdf.timeZone = java.util.TimeZone.getTimeZone("UTC")

                val normalized = if (hasOffset) {
                    "$datePart $tzPart"
                } else {
                    "$datePart +0000"
                }

                // Milliseconds since the epoch are divided down to whole seconds, and any parse
                // error returns 0.
                val date = sdf.parse(normalized)
                (date?.time ?: 0L) / 1000
            } catch (e: Exception) {
                0L
            }
        }
    }
}

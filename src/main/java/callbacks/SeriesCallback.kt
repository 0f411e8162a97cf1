package callbacks

import androidx.compose.runtime.MutableState

/**
 * The keyboard's done action of a PIN field (kind 10): hands the typed PIN to [first], the
 * callback, once [second], the PIN state, holds four digits.
 */
class SeriesCallback(val first: Any?, val second: Any?, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?) {
        val pin = (second as MutableState<String>).value
        if (kind == 10 && pin.length == 4) (first as (String) -> Unit)(pin)
    }
}

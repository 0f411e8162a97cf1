package app.ui

/**
 * The click of UiLambda's dialog buttons: kind 0 (Confirmar) runs the callback in [second],
 * kind 1 (Fechar) the one in [first].
 */
@Suppress("UNCHECKED_CAST")
class DialogButtonAction(val first: Any?, val second: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        ((if (kind == 0) second else first) as () -> Unit)()
    }
}

package app.ui.channels;

/**
 * Disposal handler for effects that have nothing to release.
 */
public final class NoOpDisposable implements R.Y_2 {
    @Override
    public final void dispose() {
    }
}

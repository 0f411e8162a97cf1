/*
 * Disposable effect result whose dispose() does nothing, for effects that need no cleanup when
 * they leave composition.
 */
package app.ui.channels;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposable implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}

package app.ui.channels;

import core.BaseCallback;
import core.Unit;
import functions.ActionCallback;
import functions.ComposeContent;
import functions.ValueCallback;
import path.VectorIcon;
import runtime.ComposeUtils;
import runtime.Composer;
import styles.IconStyle;
import ui.PlayerHandle;

/**
 * kind 0 draws an EditableField, kind 1 a SelectableField, any other kind a LabeledIconButton.
 * payload, callback and style are cast per kind, so constructor arguments must match it.
 */
public final class ContentBlock implements ComposeContent {
    public final int kind;
    public final String label;
    public final BaseCallback callback;
    public final Object payload;
    public final boolean active;
    public final Object style;
    public final int changed;
    public final int defaults;

    /**
     * Fixes kind 0. payload is the field text and style a PlayerHandle.
     */
    public ContentBlock(String label, ValueCallback valueCallback, String text, boolean active, PlayerHandle playerHandle, int changed, int defaults) {
        this.kind = 0;
        this.label = label;
        this.callback = valueCallback;
        this.payload = text;
        this.active = active;
        this.style = playerHandle;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ContentBlock(String label, Object payload, BaseCallback callback, boolean active, Object style, int changed, int defaults, int kind) {
        this.kind = kind;
        this.label = label;
        this.callback = callback;
        this.payload = payload;
        this.active = active;
        this.style = style;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // functions.ComposeContent
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ComposeUtils.updateFlags(this.changed | 1);
                // EditableField takes flags and defaults first, and the label, text and active
                // flag last.
                FieldRowsKt.EditableField(flags, this.defaults, (ValueCallback) this.callback, composer, (PlayerHandle) this.style, this.label, (String) this.payload, this.active);
                return Unit.INSTANCE;
            case 1:
                Composer selectableComposer = (Composer) obj;
                int selectableFlags = ComposeUtils.updateFlags(this.changed | 1);
                FieldRowsKt.SelectableField(selectableFlags, this.defaults, (ValueCallback) this.callback, selectableComposer, (PlayerHandle) this.style, this.label, (String) this.payload, this.active);
                return Unit.INSTANCE;
            default:
                Composer iconComposer = (Composer) obj;
                int iconFlags = ComposeUtils.updateFlags(this.changed | 1);
                // Here payload must be a VectorIcon, callback an ActionCallback and style an
                // IconStyle. defaults goes last.
                IconButtonsKt.LabeledIconButton(this.label, (VectorIcon) this.payload, (ActionCallback) this.callback, this.active, (IconStyle) this.style, iconComposer, iconFlags, this.defaults);
                return Unit.INSTANCE;
        }
    }
}

// Stand-in name: the Compose runtime's Composer.Empty (the marker of a slot not yet remembered)
// under a made-up class name.
package runtime;

public final class SlotMarkers {
    private SlotMarkers() {}

    public static final Object EMPTY = R.s_2.a;
}

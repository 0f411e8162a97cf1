// Stand-in name: kotlin.Unit under a made-up package (as core.Unit).
package lang;

public final class Unit {
    private Unit() {}

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}

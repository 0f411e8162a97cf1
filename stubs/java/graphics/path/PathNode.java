// Stand-in for Compose's sealed PathNode (a vector path command), as the copied vector code
// extends it; the int is its constructor's defaults mask (bit 0 set: not a curve).
package graphics.path;

public abstract class PathNode {
    public final boolean isCurve;

    protected PathNode(int defaults) {
        isCurve = (defaults & 1) == 0;
    }
}

// Stand-in for Compose's sealed VectorNode (a vector's group or path), as the copied vector code
// casts a group's children to it.
package graphics.path;

public abstract class VectorNode {
}

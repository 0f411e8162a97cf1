// Stand-in for Compose's VectorGroup (a vector's group of nodes): the copied vector code
// (graphics/path) reads its children.
package graphics.path;

import java.util.ArrayList;
import java.util.List;

public class VectorGroup {
    public final List<VectorNode> children = new ArrayList<>();
}

// Stand-in name: Compose's VectorGroup (a vector's group of nodes), as the copied vector code
// reads its children.
package graphics.path;

import java.util.ArrayList;
import java.util.List;

public class PathData {
    public final List<VectorElement> children = new ArrayList<>();
}

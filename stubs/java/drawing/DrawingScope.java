// Stand-in name: Compose's DrawScope, as the copied vector code (graphics/path) names it.
package drawing;

import androidx.compose.ui.graphics.drawscope.DrawScope;

public interface DrawingScope extends DrawScope {
}

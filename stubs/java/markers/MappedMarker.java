// Stand-in name: Kotlin's KMappedMarker (a Kotlin read-only collection type seen from Java), as the
// copied vector code (graphics/path) names it.
package markers;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface MappedMarker extends KMappedMarker {
}

/*
 * Path node for a vertical move by the relative offset dy, with equality, hash and text form based
 * on dy alone.
 */
package graphics.path;

import shared.DataClassSteps;

public final class RelativeVerticalTo extends PathNode {
    public final float dy;

    public RelativeVerticalTo(float dy) {
        super(3);
        this.dy = dy;
    }

    public boolean equals(Object obj) {
        // Float.compare makes NaN equal itself and keeps 0.0f and -0.0f distinct, matching the
        // floatToIntBits hash.
        return this == obj || ((obj instanceof RelativeVerticalTo) && Float.compare(this.dy, ((RelativeVerticalTo) obj).dy) == 0);
    }

    public int hashCode() {
        return Float.floatToIntBits(this.dy);
    }

    public String toString() {
        return DataClassSteps.toStringEnd(new StringBuilder("RelativeVerticalTo(dy="), this.dy, ')');
    }
}

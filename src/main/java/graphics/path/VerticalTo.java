/*
 * Path node for a vertical move to the absolute coordinate y, compared, hashed and printed by y
 * alone. It passes the same constant to PathNode as RelativeVerticalTo.
 */
package graphics.path;

import shared.DataClassSteps;

public final class VerticalTo extends PathNode {
    public final float y;

    public VerticalTo(float y) {
        super(3);
        this.y = y;
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof VerticalTo) && Float.compare(this.y, ((VerticalTo) obj).y) == 0);
    }

    public int hashCode() {
        // Equal values give equal hashes, because equals and this method both follow the float's
        // bit pattern.
        return Float.floatToIntBits(this.y);
    }

    public String toString() {
        return DataClassSteps.toStringEnd(new StringBuilder("VerticalTo(y="), this.y, ')');
    }
}

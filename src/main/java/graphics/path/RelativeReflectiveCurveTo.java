/*
 * Path node holding four float offsets for a relative reflective curve. Two nodes are equal only
 * if all four offsets match, and the hash and text form use those same four fields in the order
 * dx1, dy1, dx2, dy2.
 */
package graphics.path;

import shared.DataClassSteps;

public final class RelativeReflectiveCurveTo extends PathNode {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeReflectiveCurveTo(float dx1, float dy1, float dx2, float dy2) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeReflectiveCurveTo)) {
            return false;
        }
        RelativeReflectiveCurveTo other = (RelativeReflectiveCurveTo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        // This keeps equals consistent with the floatToIntBits-based hash.
        if (Float.compare(this.dx1, other.dx1) != 0) {
            return false;
        }
        if (Float.compare(this.dy1, other.dy1) != 0) {
            return false;
        }
        if (Float.compare(this.dx2, other.dx2) != 0) {
            return false;
        }
        return Float.compare(this.dy2, other.dy2) == 0;
    }

    public int hashCode() {
        // Folds the fields in declaration order, starting from dx1's bits times 31 and adding
        // dy2's bits last.
        return Float.floatToIntBits(this.dy2) + DataClassSteps.hashStep(this.dx2, DataClassSteps.hashStep(this.dy1, Float.floatToIntBits(this.dx1) * 31, 31), 31);
    }

    public String toString() {
        // The builder stops at "dy2=", and toStringEnd receives dy2 and ')' to finish the text.
        return DataClassSteps.toStringEnd(new StringBuilder("RelativeReflectiveCurveTo(dx1=").append(this.dx1).append(", dy1=").append(this.dy1)
                .append(", dx2=").append(this.dx2).append(", dy2="), this.dy2, ')');
    }
}

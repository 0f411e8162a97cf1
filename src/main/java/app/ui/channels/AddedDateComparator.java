/*
 * Orders Movie or Series objects newest first by their added value. The element type is chosen by
 * kind. Passing second before first to compareValues reverses natural order, so a sort gives
 * descending order. compareValues ranks null below any value, so items with a null added value
 * sort last.
 */
package app.ui.channels;

import com.welnozo.player.data.models.Movie;
import com.welnozo.player.data.models.Series;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class AddedDateComparator implements Comparator {
    public final int kind;

    public AddedDateComparator(int kind) {
        this.kind = kind;
    }

    // Descending order by the added value
    @Override
    public final int compare(Object first, Object second) {
        // Kinds 0, 1 and 2 cast both arguments to Movie and any other kind casts to Series.
        // Sorting elements of the other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ComparisonsKt.compareValues(((Movie) second).getAdded(), ((Movie) first).getAdded());
            case 1:
                return ComparisonsKt.compareValues(((Movie) second).getAdded(), ((Movie) first).getAdded());
            case 2:
                return ComparisonsKt.compareValues(((Movie) second).getAdded(), ((Movie) first).getAdded());
            default:
                return ComparisonsKt.compareValues(((Series) second).getAdded(), ((Series) first).getAdded());
        }
    }
}

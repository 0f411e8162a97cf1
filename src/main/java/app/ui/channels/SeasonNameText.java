/*
 * Composable content that draws a season's name as 13 sp text with padding of 16 and 8. Colour
 * follows a fixed priority: selected first, then the isPlayingState flag, then the default colour.
 * The weight is bold only when selected. isSelected is fixed per instance, while isPlayingState is
 * read each time the content draws.
 */
package app.ui.channels;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.ui.theme.AppColors;
import com.welnozo.player.data.models.Season;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class SeasonNameText implements Function2 {
    public final Season season;
    public final boolean isSelected;
    public final MutableState isPlayingState;

    public SeasonNameText(Season season, boolean isSelected, MutableState isPlayingState) {
        this.season = season;
        this.isSelected = isSelected;
        this.isPlayingState = isPlayingState;
    }

    @Override
    public final Object invoke(Object composerProp, Object changedProp) {
        Composer composer = (Composer) composerProp;
        int flags = ((Number) changedProp).intValue();
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            String name = season.getName();
            boolean sel = this.isSelected;
            long color;
            if (sel) {
                color = AppColors.selectedText;
            } else if (((Boolean) isPlayingState.getValue()).booleanValue()) {
                color = AppColors.activeText;
            } else {
                color = AppColors.defaultText;
            }
            // getSp packs 13 sp into a long-backed TextUnit, which is why fontSize is a long.
            long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(13);
            androidx.compose.ui.text.font.FontWeight weight;
            if (sel) {
                weight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            } else {
                weight = androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
            }

            androidx.compose.material3.Material3Calls.Text(name, androidx.compose.foundation.layout.LayoutCalls.padding(Modifier.Companion, 16, 8), color, fontSize,
                    weight, 0L, null, 0L,
                    0, false, 0, 0, null, composer,
                    3120, 0, 131024);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

package app.ui.channels;

import com.welnozo.player.data.models.WatchHistoryItem;

import app.ui.theme.AppColors;

/**
 * Dialog text asking to remove historyItem from Continue Assistindo. Both kinds render identical
 * text.
 */
public final class RemoveHistoryDialogComposable implements K2.p_2 {
    public final int kind;
    public final WatchHistoryItem historyItem;

    public RemoveHistoryDialogComposable(WatchHistoryItem watchHistoryItem, int i) {
        this.kind = i;
        this.historyItem = watchHistoryItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.t_2 composer;
        StringBuilder sb;
        switch (this.kind) {
            case 0:
                composer = (R.t_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.t()) {
                    // The name is wrapped in quotes. A null name is appended as the text null
                    // rather than throwing.
                    sb = new StringBuilder("Remover \"");
                    sb.append(historyItem.getName());
                    sb.append("\" do Continue Assistindo?");
                    androidx.compose.material3.R0_2.b(sb.toString(), null, AppColors.textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.x();
                }
                return t2.M_2.a;
            default:
                composer = (R.t_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.t()) {
                    sb = new StringBuilder("Remover \"");
                    sb.append(historyItem.getName());
                    sb.append("\" do Continue Assistindo?");
                    androidx.compose.material3.R0_2.b(sb.toString(), null, AppColors.textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.x();
                }
                return t2.M_2.a;
        }
    }
}

package app.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/**
 * List item with the "Filmes" (0) or "Series" (other) section title.
 */
class CategoryHeader(
    private val compactMode: Boolean,
    private val section: Int,
) : ActionWithArgs {
    @Composable
    override fun invoke(lazyListScope: LazyGridItemScope, composer: Composer, key: Int) {
        // A section of 0 shows Filmes, and any other value shows Series. The
        // title is 20sp in compact mode and 16sp otherwise.
        Text(if (section == 0) "Filmes" else "Series", color = AppColors.heading, fontSize = if (compactMode) 20.sp else 16.sp, fontWeight = FontWeight.Bold)
    }
}

/*
 * Six Gson TypeToken subclasses capture list types that erasure would otherwise lose, so Gson can
 * build typed lists of categories, channels, movies and series. Each copies the captured Type into
 * its type field when it is constructed. The three category tokens all capture the same
 * List<Category> type.
 */
package app.iptv.data;

import com.google.gson.reflect.TypeToken;
import com.welnozo.player.data.models.Category;
import com.welnozo.player.data.models.Channel;
import com.welnozo.player.data.models.Movie;
import com.welnozo.player.data.models.Series;
import java.lang.reflect.Type;
import java.util.List;

// The element types of the lists in content_cache.json, as LoadFromCacheCoroutine reads them.
final class LiveCategoriesTypeToken extends TypeToken<List<Category>> {
    /**
     * getType() reads the generic superclass, so it is the subclassing that keeps the element
     * type.
     */
    final Type type = getType();
}

final class VodCategoriesTypeToken extends TypeToken<List<Category>> {
    final Type type = getType();
}

final class SeriesCategoriesTypeToken extends TypeToken<List<Category>> {
    final Type type = getType();
}

final class LiveChannelsTypeToken extends TypeToken<List<Channel>> {
    final Type type = getType();
}

final class MoviesTypeToken extends TypeToken<List<Movie>> {
    final Type type = getType();
}

final class SeriesTypeToken extends TypeToken<List<Series>> {
    final Type type = getType();
}

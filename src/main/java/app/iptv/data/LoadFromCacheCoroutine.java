/*
 * Restores the loader's server, credentials, categories and content lists from content_cache.json
 * in the app files directory, returning a Boolean that says whether that worked. When the
 * iptv_parental_enabled preference is on, categories pass through ParentalFilter.filter. Channels,
 * movies and series whose group title ParentalFilter.isBlocked flags are dropped. The loader's
 * fields are overwritten in order as each part is parsed, so a false result can leave some of them
 * already replaced.
 */
package app.iptv.data;

import android.content.SharedPreferences;
import android.util.Log;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.iptv2.ParentalFilter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.welnozo.player.data.models.Channel;
import com.welnozo.player.data.models.Movie;
import com.welnozo.player.data.models.Series;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import files.FileUtils;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class LoadFromCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final XtreamContentLoader loader;

    public LoadFromCacheCoroutine(XtreamContentLoader loader, Continuation completion) {
        super(2, completion);
        this.loader = loader;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadFromCacheCoroutine(loader, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadFromCacheCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean success = false;
        Gson gson = loader.gson;
        String cacheContent = null;
        try {
            File file = new File((File) loader.storage.filesDir, "content_cache.json");
            // A missing file also leaves cacheContent null, which returns false below.
            if (file.exists()) {
                cacheContent = FileUtils.readText(file);
            }
        } catch (Exception e) {
            // an unreadable cache file counts as no cache
        }
        try {
            if (cacheContent == null) {
                return Boolean.FALSE;
            }
            // Malformed JSON throws into the catch below; an empty file makes fromJson return
            // null, so the first get throws and the result is also false.
            JsonObject json = gson.fromJson(cacheContent, JsonObject.class);
            JsonElement serverElem = json.get("server");
            String server;
            // A missing key gives an empty server; a JSON null value makes getAsString throw,
            // which fails the whole load.
            if (serverElem == null || (server = serverElem.getAsString()) == null) server = "";
            // The credentials are stored before any list is parsed, so a later failure returns
            // false with these already changed.
            loader.server = server;
            JsonElement userElem = json.get("user");
            String username;
            if (userElem == null || (username = userElem.getAsString()) == null) username = "";
            loader.username = username;
            JsonElement passElem = json.get("pass");
            String password = "";
            if (passElem != null) {
                String pass = passElem.getAsString();
                if (pass != null) password = pass;
            }
            loader.password = password;
            boolean parentalEnabled = ((SharedPreferences) loader.storage.prefs).getBoolean("iptv_parental_enabled", false);
            List empty = CollectionsKt.emptyList();
            // Gson returns null for a missing element, so each absent list falls back to the
            // shared empty list.
            List liveCats = (List) gson.fromJson(json.get("liveCategories"), new LiveCategoriesTypeToken().type);
            loader.liveCategories = ParentalFilter.filter(liveCats != null ? liveCats : empty, parentalEnabled);
            List movieCats = (List) gson.fromJson(json.get("vodCategories"), new VodCategoriesTypeToken().type);
            loader.movieCategories = ParentalFilter.filter(movieCats != null ? movieCats : empty, parentalEnabled);
            List seriesCats = (List) gson.fromJson(json.get("seriesCategories"), new SeriesCategoriesTypeToken().type);
            loader.seriesCategories = ParentalFilter.filter(seriesCats != null ? seriesCats : empty, parentalEnabled);
            List liveChs = (List) gson.fromJson(json.get("liveChannels"), new LiveChannelsTypeToken().type);
            if (liveChs == null) liveChs = empty;
            List movies = (List) gson.fromJson(json.get("movies"), new MoviesTypeToken().type);
            if (movies == null) movies = empty;
            List series = (List) gson.fromJson(json.get("series"), new SeriesTypeToken().type);
            if (series == null) series = empty;

            List liveFiltered = liveChs;
            List moviesFiltered = movies;
            List seriesFiltered = series;
            // With parental control off, the parsed lists are stored as they are; with it on, each
            // is copied into a new list of unblocked items, e.g. three channels with one blocked
            // group title leave two.
            if (parentalEnabled) {
                liveFiltered = new ArrayList();
                moviesFiltered = new ArrayList();
                seriesFiltered = new ArrayList();
                for (Object item : liveChs) {
                    Channel channel = (Channel) item;
                    if (!ParentalFilter.isBlocked(channel.getGroupTitle())) {
                        liveFiltered.add(item);
                    }
                }
                for (Object item : movies) {
                    Movie movie = (Movie) item;
                    if (!ParentalFilter.isBlocked(movie.getGroupTitle())) {
                        moviesFiltered.add(item);
                    }
                }
                for (Object item : series) {
                    Series seriesItem = (Series) item;
                    if (!ParentalFilter.isBlocked(seriesItem.getGroupTitle())) {
                        seriesFiltered.add(item);
                    }
                }
            }
            loader.liveChannels = liveFiltered;
            loader.movies = moviesFiltered;
            loader.series = seriesFiltered;
            // The counts are read back from the loader, so they reflect the filtered lists.
            Log.d("IPTV", "loadFromCache SUCCESS: live=" + loader.liveChannels.size() + " movies=" + loader.movies.size() + " series=" + loader.series.size());
            success = true;
        } catch (Exception e) {
            Log.e("IPTV", "loadFromCache FAILED: " + e.getMessage(), e);
        }
        // The boolean is boxed into the lambda's Object result.
        return success;
    }
}

/*
 * Searches the local tracking records off the main thread and pairs each match with the info map
 * the extractor derives from it. doInBackground queries with the text passed to execute and builds
 * the pairs; onPostExecute then hands the list to the callback on the main thread. An empty or
 * null query result yields an empty list rather than null, so the callback can iterate it without
 * a check.
 */
package belmevo.app.ui.track.module.data;

import android.os.AsyncTask;

import com.google.android.gms.common.util.CollectionUtils;

import shared.core.common.TagTypeMapper;
import lib.app.track.ui.component.AppComponent;

import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import belmevo.app.commonbusinesslayer.translation.engine.TrackInfoExtractor;
import belmevo.app.fundamental.Tools.Callback;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;

public class TrackNoSearchTask extends AsyncTask<String, Void, List<Pair<TrackingDALModel, Map<String, String>>>> {

    private final TrackingDALRealmManager trackingDal;
    private final TagTypeMapper tagTypeMapper;
    private final TrackInfoExtractor infoExtractor;
    private final Callback<List<Pair<TrackingDALModel, Map<String, String>>>> callback;


    TrackNoSearchTask(Callback<List<Pair<TrackingDALModel, Map<String, String>>>> callback) {
        this.callback = callback;
        AppComponent appComponent = AppComponent.getInstance();
        this.trackingDal = appComponent.getTrackingDal();
        this.tagTypeMapper = appComponent.getTagTypeMapper();
        this.infoExtractor = appComponent.getTrackInfoExtractor();
    }

    @Override
    protected List<Pair<TrackingDALModel, Map<String, String>>> doInBackground(String... params) {
        // Only the first parameter is read; the task is started with a single search text.
        List<TrackingDALModel> models = queryTrackings(params[0]);
        if (CollectionUtils.isEmpty(models))
            return new ArrayList<>();
        List<Pair<TrackingDALModel, Map<String, String>>> tracks = new ArrayList<>();
        for (TrackingDALModel dalModel : models) {
            tracks.add(
                    Pair.of(
                            dalModel,
                            infoExtractor.extract(dalModel)
                    )
            );
        }
        return tracks;
    }

    @Override
    protected void onPostExecute(List<Pair<TrackingDALModel, Map<String, String>>> pairs) {
        // AsyncTask skips onPostExecute for a cancelled task, so a search that was superseded
        // never reaches the callback.
        callback.onResult(pairs);
    }

    // matches the number, its alias or its tag types, newest first
    private List<TrackingDALModel> queryTrackings(String key) {
        // The conditions are joined with or(). A record matches if its trackNo equals the key, its
        // alias equals the key, or its tagType is among those the mapper derives from the key. For
        // example, a key that names no tag type matches only on number or alias.
        RealmQuery<TrackingDALModel> query = trackingDal.createRealm().where(TrackingDALModel.class);
        query.equalTo("trackNo", key);
        query.or();
        query.equalTo("trackNoAlias", key);
        // in() takes no empty list: text that names no tag type adds no tag condition
        Integer[] tagTypes = tagTypeMapper.getTagTypes(key).toArray(new Integer[0]);
        if (tagTypes.length > 0) {
            query.or();
            query.in("tagType", tagTypes);
        }
        // Sorted on latestUpdateTime descending, then converted to a plain list through
        // trackingDal before it is returned.
        query.sort("latestUpdateTime", Sort.DESCENDING);
        return trackingDal.toList(query.findAll());
    }
}

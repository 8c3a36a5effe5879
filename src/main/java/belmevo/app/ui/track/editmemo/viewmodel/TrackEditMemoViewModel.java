/*
 * State behind the memo page. initialize reads the number and starts a MemoTrackInfoLoader, kept
 * in trackInfoLoader. A callback on trackInfo copies the alias into memo and the tag into tagType.
 * save sends the edited values through the requester and queue and tracks the request in
 * updateRequest. On success onMemoSaved writes the values into the parcel row and finishes with
 * RESULT_OK, and a tag picked on the tag list page comes back through onActivityResult.
 */
package belmevo.app.ui.track.editmemo.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import app.core.business.ordersync.api.OrderSyncRequestQueue;
import app.core.business.ordersync.api.TrackInfoRequester;
import app.core.business.ordersync.api.model.TrackInfo;
import app.core.business.ordersync.api.model.TrackInfoBody;
import app.core.text.MessageFormatter;
import app.ui.navigation.tagitem.TagItemPresenter;
import belmevo.app.backend.common.network.api.JsonApiRequest;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.uikit.databinding.observable.YQObservableInt;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import lib.app.track.ui.component.AppComponent;

/**
 * The memo page of one number (extra trackNo): loads the number's info from the order sync server,
 * shows its memo and tag, and saves them through the memo-update request, then into the parcel.
 */
public class TrackEditMemoViewModel extends MVVMViewModel implements TagItemPresenter.TagItemHost {
    public final YQObservableString message = new YQObservableString();
    public final ObservableField<MemoTrackInfoLoader> trackInfoLoader = new ObservableField<>();
    public final ObservableField<TrackInfo> trackInfo = new ObservableField<>();
    public final ObservableField<JsonApiRequest<TrackInfoBody>> updateRequest = new ObservableField<>();
    public final YQObservableString memo = new YQObservableString("");
    public final YQObservableInt tagType = new YQObservableInt();
    /**
     * Package-visible so the update listener can turn a response code into text.
     */
    final MessageFormatter errorMessages;
    private final TrackingDALRealmManager trackingDal;
    private final TrackInfoRequester requester;
    private final OrderSyncRequestQueue requestQueue;
    /**
     * Set by initialize and used by onMemoSaved to find the parcel row.
     */
    private String trackNo;

    public TrackEditMemoViewModel() {
        AppComponent component = AppComponent.getInstance();
        errorMessages = component.getMessageFormatter();
        trackingDal = component.getTrackingDal();
        requester = component.getTrackInfoRequester();
        requestQueue = component.getRequestQueue();
        // The loaded info fills the memo and the tag.
        trackInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                TrackInfo info = trackInfo.get();
                if (info != null) {
                    // A null alias shows as an empty memo, so this callback never puts null into
                    // memo.
                    memo.set(info.getTrackNoAlias() == null ? "" : info.getTrackNoAlias());
                    tagType.set(info.getTagType());
                }
            }
        });
    }

    @Override
    public YQObservableInt getTagType() {
        return tagType;
    }

    @Override
    public YQObservableString getMemo() {
        return memo;
    }

    @Override
    public boolean initialize(Bundle arguments, Intent intent) {
        // Returning false for a missing or empty number means no loader is started.
        trackNo = intent.getStringExtra("trackNo");
        if (TextUtils.isEmpty(trackNo)) {
            return false;
        }
        MemoTrackInfoLoader loader = new MemoTrackInfoLoader(trackNo, new MemoResponseListener(this),
                new MemoErrorListener(this));
        trackInfoLoader.set(loader);
        loader.load();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the tag list page applies; a cancelled one keeps the
        // current tag.
        if (requestCode == 10004 && resultCode == Activity.RESULT_OK) {
            // -1 means no tag.
            int tag = data.getIntExtra("tagKey", -1);
            // A tag of 3 is stored as 3, while no tag clears tagType to null.
            tagType.set(tag == -1 ? null : tag);
        }
    }

    /**
     * Sends the memo and tag once the info is loaded and no update is in flight; a memo over 200
     * characters is refused.
     */
    public void save() {
        TrackInfo info = trackInfo.get();
        // Returns quietly before the info loads and while a save is pending, so a double tap sends
        // only one request.
        if (info == null || updateRequest.get() != null) {
            return;
        }
        String text = memo.get();
        // A 201-character memo is refused and one of exactly 200 is accepted; the error text is
        // formatted with 200 as its argument.
        if (text != null && text.length() > 200) {
            errorEvent.post(errorMessages.format(-11010201, 200));
            return;
        }
        // An empty memo is sent as null, and the tag is sent as it stands, which may be null.
        JsonApiRequest<TrackInfoBody> request = requester.updateMemo(info.getTrackInfoId(),
                TextUtils.isEmpty(text) ? null : text, tagType.get(),
                new MemoUpdateResponseListener(this), new MemoUpdateErrorListener(this));
        // Set before queueing, so the button is disabled and a second save is blocked before any
        // response arrives.
        updateRequest.set(request);
        requestQueue.addRequest(request);
    }

    void onMemoSaved(TrackInfo info) {
        // Only the values the server returned are written, and only if the parcel row still
        // exists; the page finishes either way.
        TrackingDALModel model = trackingDal.findByTrackNo(trackNo);
        if (model != null) {
            model.setTrackNoAlias(info.getTrackNoAlias());
            model.setTagType(info.getTagType());
            trackingDal.copyOrUpdate(model);
        }
        navigation.finish(Activity.RESULT_OK);
    }
}

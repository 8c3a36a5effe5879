/*
 * Holds the track edit page's state: the listed track numbers, the selected set, and whether
 * unarchived or archived records are shown. onCreate subscribes RefreshTask to store changes and
 * SelectionSaver to selection changes, then loads once. Rows toggle the selection. Confirmed
 * results from other screens arrive in onActivityResult and archive, restore or delete the
 * selected records in the tracking store, then finish the page. The selection survives as a
 * comma-joined string in instance state and is rebuilt in onRestore.
 */
package belmevo.app.ui.track.page.trackedit.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.util.CollectionUtils;

import common.app.resource.text.MessageTexts;
import lib.app.track.ui.component.AppComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleValue;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.uikit.framework.toolbox.InstanceUtils;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

public class TrackEditViewModel extends MVVMViewModel {

    /**
     * Every method here replaces the set with a new one rather than changing it in place, because
     * ObservableField only notifies when a different object is set; the set is null until the
     * first refresh or restore.
     */
    public final ObservableField<LinkedHashSet<String>> selectedTrackNos = new ObservableField<>();
    public final ObservableField<List<String>> trackNos = new ObservableField<>();
    /**
     * Set from the "isActive" argument in onInit; true lists unarchived records, false lists
     * archived ones.
     */
    @InstanceUtils.InstanceStateField
    public boolean active;
    /**
     * Comma-joined copy of the selection written by SelectionSaver; stays null until a non-null
     * selection is first set or restored.
     */
    @InstanceUtils.InstanceStateField
    String savedSelection = null;
    private final AppComponent appComponent = AppComponent.getInstance();
    final TrackingDALRealmManager trackingDal = appComponent.getTrackingDal();
    private final Set<LifecycleValue.Subscription> subscriptions = new HashSet<>();

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        subscriptions.add(trackingDal.getChangeObservable().observe(getLifecycleOwner(), new RefreshTask(this)));
        selectedTrackNos.addOnPropertyChangedCallback(new SelectionSaver(this));
        // The observable tells only later changes, so the list loads once now.
        new RefreshTask(this).run();
    }


    /**
     * Works on a copy, starting empty when the current set is null or empty. For example, with
     * {A}, toggling A gives {} and toggling B gives {A, B}, keeping insertion order.
     */
    public void toggleSelection(String trackNo) {
        LinkedHashSet<String> selected;
        if (CollectionUtils.isEmpty(selectedTrackNos.get())) {
            selected = new LinkedHashSet<>();
        } else {
            selected = new LinkedHashSet<>(selectedTrackNos.get());
        }
        if (selected.contains(trackNo)) {
            selected.remove(trackNo);
        } else {
            selected.add(trackNo);
        }
        selectedTrackNos.set(selected);
    }

    /**
     * Does nothing when the selection is null or no stored record matches it; otherwise it marks
     * every matched record archived and read, saves them, notifies and finishes.
     */
    public void archiveSelected() {
        Set<String> selectedNos = selectedTrackNos.get();
        if (selectedNos == null) {
            return;
        }
        List<TrackingDALModel> trackingDALModels = trackingDal.getModelListByTrackNoList(new ArrayList<>(selectedNos));
        if (CollectionUtils.isEmpty(trackingDALModels)) {
            return;
        }
        int latestDiff = 0;
        //归档后把“刚看”修改为 true
        for (TrackingDALModel model : trackingDALModels) {
            // Each record gets the current time plus 1, 2, 3 and so on milliseconds, so three
            // records handled within one millisecond still get distinct update times in list
            // order.
            model.setLatestUpdateTime(new Date(System.currentTimeMillis() + ++latestDiff));
            model.setArchived(true);
            model.setHadRead(true);
        }
        trackingDal.updateExisting(trackingDALModels.toArray(new TrackingDALModel[0]));
        appComponent.getPreferences().setArchiveHint(false);
        events.notifyChanged();
        navigation.finish(1);
    }

    /**
     * Same lookup as archiving, but first checks that the restored records fit within the track
     * quota next to the records already unarchived.
     */
    public void restoreSelected() {
        Set<String> selectedNos = selectedTrackNos.get();
        if (selectedNos == null) {
            return;
        }
        List<TrackingDALModel> trackingDALModels = trackingDal.getModelListByTrackNoList(new ArrayList<>(selectedNos));
        if (CollectionUtils.isEmpty(trackingDALModels)) {
            return;
        }
        int count = trackingDal.getUnarchivedModels().size();
        int max = appComponent.getTrackQuota().getMaxTrackCount();
        // Example: max 100, 98 unarchived, 5 to restore gives 103 > 100, so left is 2; if count
        // already exceeds max, left is clamped to 0. Nothing is restored in this branch, and no
        // message is shown when the text is missing.
        if (trackingDALModels.size() + count > max) {
            int left = max - count;
            left = left > 0 ? left : 0;
            String msg = MessageTexts.TIP.textOf("-11010106");
            if (msg == null) {
                return;
            }
            // {0} is filled with the current unarchived count and {1} with the number still
            // allowed.
            events.showMessage(msg.replace("{0}", String.valueOf(count)).replace("{1}", String.valueOf(left)));
            return;
        }
        int latestDiff = 0;
        for (TrackingDALModel model : trackingDALModels) {
            model.setLatestUpdateTime(new Date(System.currentTimeMillis() + ++latestDiff));
            model.setArchived(false);
        }
        trackingDal.updateExisting(trackingDALModels.toArray(new TrackingDALModel[0]));
        events.notifyChanged();
        navigation.finish(1);
    }

    /**
     * Removes the selected records from the store; onActivityResult with request code 20004 is its
     * only caller.
     */
    private void deleteSelected() {
        Set<String> selectedNos = selectedTrackNos.get();
        if (selectedNos == null) {
            return;
        }
        List<TrackingDALModel> trackingDALModels = trackingDal.getModelListByTrackNoList(new ArrayList<>(selectedNos));
        if (CollectionUtils.isEmpty(trackingDALModels)) {
            return;
        }
        trackingDal.deleteModels(trackingDALModels.toArray(new TrackingDALModel[0]));
        events.notifyChanged();
        navigation.finish(1);
    }

    public void clearSelection() {
        selectedTrackNos.set(new LinkedHashSet<String>());
    }

    /**
     * Needs trackNos loaded by a refresh first, since the LinkedHashSet copy constructor rejects a
     * null list; the copy keeps list order.
     */
    public void selectAll() {
        selectedTrackNos.set(new LinkedHashSet<>(trackNos.get()));
    }

    @Override
    public boolean onInit(Bundle arguments, Intent intent) {
        // Bundle.getBoolean yields false when "isActive" is absent, so the archived list is shown
        // by default.
        active = arguments.getBoolean("isActive");
        return super.onInit(arguments, intent);
    }

    @Override
    public void onRestore(LifecycleOwner owner) {
        super.onRestore(owner);
        // Splits the saved string back into an ordered set, for example "A,B" becomes {A, B}.
        if (savedSelection != null) {
            LinkedHashSet<String> saved = new LinkedHashSet<>(Arrays.asList(TextUtils.split(savedSelection, ",")));
            selectedTrackNos.set(saved);
        }
    }

    /**
     * EditItemBinder relies on this lookup and skips the row when it returns null.
     */
    public TrackingDALModel findModel(String trackNo) {
        return trackingDal.findByTrackNo(trackNo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen closed without an answer hands back no data.
        int actionType = data == null ? -1 : data.getIntExtra("ACTION_TYPE", -1);
        // Only an OK result whose data carries ACTION_TYPE 1 acts. Request codes 20001 and 20002
        // both archive, 20003 restores, 20004 deletes, and any other code is ignored.
        if (resultCode == Activity.RESULT_OK && actionType == 1) {
            switch (requestCode) {
                case 20001:
                    archiveSelected();
                    return;
                case 20002:
                    archiveSelected();
                    return;
                case 20003:
                    restoreSelected();
                    return;
                case 20004:
                    deleteSelected();
                    return;
                default:
                    break;
            }
        }
    }
}

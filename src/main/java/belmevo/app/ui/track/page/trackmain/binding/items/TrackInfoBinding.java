/*
 * Binds the filter info item of the track main list, whose string part holds a JSON tag model.
 * onBind parses that JSON, then fills the info bar: an action label whose click clears the filter,
 * and a tag text from buildStatusText whose click navigates using the parsed tag. The diff treats
 * items with equal JSON strings as the same and never reports content changes.
 */
package belmevo.app.ui.track.page.trackmain.binding.items;

import android.text.TextUtils;

import com.google.gson.Gson;

import core.common.text.StringSet;
import core.common.text.strings.TagStatusStrings;
import core.common.text.strings.TrackInfoStrings;
import app.ui.tracking.model.TrackTagModel;
import app.deals.resources.databinding.ItemTrackMainFilterBinding;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;
import core.common.ui.binding.list.diff.ItemComparator;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;

public class TrackInfoBinding extends ItemBinder<Pair<TrackMainViewModel, String>, ItemTrackMainFilterBinding> implements ItemComparator<Pair<TrackMainViewModel, String>> {

    @Override
    public boolean areItemsTheSame(Pair<TrackMainViewModel, String> item1, Pair<TrackMainViewModel, String> item2) {
        return item1 != null && item2 != null && TextUtils.equals(item1.second, item2.second);
    }

    @Override
    public boolean areContentsTheSame(Pair<TrackMainViewModel, String> item1, Pair<TrackMainViewModel, String> item2) {
        return true;
    }

    @Override
    protected void onBind(BinderHolder binderHolder, Pair<TrackMainViewModel, String> trackMainViewModelStringPair, ItemTrackMainFilterBinding binding) {
        TrackMainViewModel trackMainViewModel = trackMainViewModelStringPair.first;
        String info = trackMainViewModelStringPair.second;
        // A new Gson parses on every bind. A null or empty string yields a null model, which
        // buildStatusText and NavigationClickListener both accept.
        TrackTagModel trackTagModel = new Gson().fromJson(info, TrackTagModel.class);
        binding.infoBar.setActionText(TrackInfoStrings.actionLabel.get());
        binding.infoBar.setActionClick(new ActionClickListener(this));
        binding.infoBar.setTagText(buildStatusText(trackTagModel));
        binding.infoBar.setTagClick(new NavigationClickListener(this, trackMainViewModel, trackTagModel));
    }

    // Builds "<label> : <tag description>", filling the "{0}" placeholder when an argument exists.
    private String buildStatusText(TrackTagModel item) {
        // Without a tag or tag type there is no text, and the null goes straight to setTagText.
        if(item == null || item.getType() == null) {
            return null;
        }
        StringSet statusProvider = new StringSet();
        String tagType = String.valueOf(item.getType());
        String desc = TagStatusStrings.descriptions.get(tagType);
        // The placeholder is filled only when a description exists, contains reports true for this
        // tag type and the arguments key, and an argument value is found. For example, a
        // description with {0} gets that value in its place.
        if (desc != null && statusProvider.contains(tagType, TagStatusStrings.arguments.key)) {
            String subTagType = TagStatusStrings.arguments.get(tagType);
            if(subTagType != null) {
                desc = desc.replace("{0}", subTagType);
            }
        }
        return TrackInfoStrings.tagLabel.get() + " : " + desc;
    }
}

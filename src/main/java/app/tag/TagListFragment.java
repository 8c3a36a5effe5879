/*
 * Shows a single-choice list of "none" plus every tag type, and finishes the activity with the
 * picked tag; labels and tagKeys are filled in step, so a row's position is also its index in
 * tagKeys.
 */
package app.tag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.lang.strings.Formatters;
import common.app.resource.strings.TitleStrings;

/**
 * The tags a number can carry, "none" first; the pick goes back as the int extra "tagKey" (-1 for
 * none). The current tag (string extra "tagKey") is shown checked.
 */
public class TagListFragment extends Fragment implements AdapterView.OnItemClickListener {
    private final List<Integer> tagKeys = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<String> labels = new ArrayList<>();
        tagKeys.add(-1);
        labels.add(TitleStrings.none.text());
        for (String key : Formatters.tagType.keys()) {
            // Tag type ids must be decimal integers, because Integer.valueOf throws on any other
            // id.
            tagKeys.add(Integer.valueOf(key));
            labels.add(Formatters.tagType.textOf(key));
        }
        ListView list = new ListView(inflater.getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_single_choice, labels));
        String current = getArguments() == null ? null : getArguments().getString("tagKey");
        // Example: current "3" with tagKeys [-1, 1, 3] checks row 2; no argument checks row 0, and
        // an id missing from the list gives -1, which Math.max turns into row 0.
        int checked = current == null ? 0 : tagKeys.indexOf(Integer.valueOf(current));
        list.setItemChecked(Math.max(checked, 0), true);
        list.setOnItemClickListener(this);
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Activity activity = getActivity();
        // The tag is sent back as an int extra, although the current one arrives as a string.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("tagKey", tagKeys.get(position)));
        activity.finish();
    }
}

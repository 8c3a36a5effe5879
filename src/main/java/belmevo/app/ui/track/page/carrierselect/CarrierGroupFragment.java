/*
 * Shows one carrier group as a plain list built in code. It reads "group" and
 * "KEY_IS_ONLY_READABLE" from its arguments and fills a CarrierAdapter with groupItems. Unless the
 * page is read-only, a tap finishes the host activity with RESULT_OK and the carrier id as
 * KEY_CARRIER_ID.
 */
package belmevo.app.ui.track.page.carrierselect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The carriers of one group (argument "group"); a tap returns the carrier as KEY_CARRIER_ID, unless
 * the page is read-only (KEY_IS_ONLY_READABLE).
 */
public class CarrierGroupFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Activity activity = getActivity();
        // Arguments must be set. The group opener can be null because groupItems never makes group
        // rows. The cast unboxes the Integer id for putExtra.
        CarrierAdapter adapter = new CarrierAdapter(getArguments().getBoolean("KEY_IS_ONLY_READABLE") ? null : carrier -> {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("KEY_CARRIER_ID", (int) carrier));
            activity.finish();
        }, null);
        adapter.setItems(CarrierAdapter.groupItems(getArguments().getString("group")));
        // No layout file is inflated; the RecyclerView is the whole view.
        RecyclerView list = new RecyclerView(inflater.getContext());
        // The host's window is see-through.
        list.setBackgroundColor(Color.WHITE);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }
}

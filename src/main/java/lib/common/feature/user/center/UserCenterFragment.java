/*
 * Shows the user centre as a scrolling vertical list of clickable text rows. onCreateView only
 * makes the empty list. onResume clears it and adds the account, plan, donate, settings and member
 * rows in that order, so each return to the tab re-reads the account text and replaces the old
 * rows and their listeners.
 */
package lib.common.feature.user.center;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.i18n.strings.MemberStrings;
import belmevo.app.R;
import belmevo.app.ui.donate.DonateActivity;
import belmevo.app.ui.user.usermember.viewmodel.UserMemberActivity;
import belmevo.app.ui.user.userplan.UserPlanActivity;
import belmevo.app.ui.user.setting.SettingActivity;
import common.app.resource.strings.TitleStrings;

/**
 * The user centre tab: one row per user screen, built again each time the tab shows.
 */
public class UserCenterFragment extends Fragment {
    /**
     * Made in onCreateView and refilled in onResume, which the lifecycle calls after the view
     * exists.
     */
    private LinearLayout rows;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without clearing, every resume would append another full set of rows; the fresh
        // AccountRow added below also starts with no stored row.
        rows.removeAllViews();
        // Each user screen adds its row here.
        addRow(AccountRow.text(), new AccountRow());
        addRow(getString(R.string.user_plan_title), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), UserPlanActivity.class));
            }
        });
        addRow(getString(R.string.donate_title), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), DonateActivity.class));
            }
        });
        addRow(TitleStrings.settings.get(), v -> startActivity(new Intent(v.getContext(), SettingActivity.class)));
        addRow(MemberStrings.TITLE.text(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), UserMemberActivity.class));
            }
        });
    }

    private TextView addRow(CharSequence text, View.OnClickListener listener) {
        TextView row = new TextView(rows.getContext());
        // 16 dp in pixels, truncated: at density 2.0 the padding is 32 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        // The float overload of setTextSize takes scaled pixels, so this is 16 sp.
        row.setTextSize(16);
        row.setText(text);
        row.setOnClickListener(listener);
        rows.addView(row);
        return row;
    }
}

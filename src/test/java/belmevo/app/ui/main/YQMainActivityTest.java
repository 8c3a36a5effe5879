/*
 * Checks the launcher screen's tab pager and bottom navigation under Robolectric. Setup first uses
 * the package manager to prove that the manifest launches YQMainActivity, then starts the activity
 * fully and drains the main looper so posted work has run. Each test then taps a cell or delivers
 * an intent, drains the looper again, and reads the pager and cell state. The bottom navigation's
 * children are the cells, indexed in the same order as the pager's pages.
 */
package belmevo.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.deals.flutter.DealsMainFlutterFragment;
import belmevo.app.R;
import lib.common.feature.home.main.ui.HomeTabFragment;

@RunWith(RobolectricTestRunner.class)
public class YQMainActivityTest {
    private ActivityController<YQMainActivity> controller;
    private ViewPager pager;
    private RecyclerView bottomNavigation;

    @Before
    public void startFromManifest() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity answering MAIN/LAUNCHER within the app's own package must be this
        // one, so a manifest change fails every test here.
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
        assertEquals(YQMainActivity.class.getName(), launcher);
        controller = Robolectric.buildActivity(YQMainActivity.class).setup();
        // Runs the work posted to the main looper during startup, so the pager and cells are
        // populated before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = controller.get();
        pager = activity.findViewById(R.id.view_pager);
        bottomNavigation = activity.findViewById(R.id.bottom_navigation);
    }

    @Test
    public void startsIntoTheHomeTab() {
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, bottomNavigation.getChildCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0) instanceof HomeTabFragment);
        assertTrue(bottomNavigation.getChildAt(0).isSelected());
    }

    @Test
    public void tappingACellSelectsItsTab() {
        bottomNavigation.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(bottomNavigation.getChildAt(2).isSelected());
        // Selection is exclusive: the home cell must lose it when another cell is chosen.
        assertTrue(!bottomNavigation.getChildAt(0).isSelected());
    }

    @Test
    public void aLinkSelectsItsTab() {
        // controller.newIntent hands the link to the running activity's onNewIntent, and the user
        // link must select the same page as the third cell.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("parcelapp://user.parcel.example/")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void theDealsCellOpensTheFlutterPageOnTheEntranceRoute() {
        bottomNavigation.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A layout pass after the tap lets the ViewPager attach the fragment for the selected
        // page, and the second idle runs whatever that pass posts.
        pager.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        DealsMainFlutterFragment deals = null;
        // Scans every attached fragment and keeps the last DealsMainFlutterFragment found.
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DealsMainFlutterFragment) deals = (DealsMainFlutterFragment) fragment;
        }
        Fragment flutterPage = deals.getChildFragmentManager().findFragmentById(R.id.flutterContainer);
        // The Flutter page's root view is expected to hold the route text as its first child.
        TextView route = (TextView) ((ViewGroup) flutterPage.getView()).getChildAt(0);
        assertTrue(route.getText().toString().startsWith("parcelapp://deals.parcel.example/"));
    }
}

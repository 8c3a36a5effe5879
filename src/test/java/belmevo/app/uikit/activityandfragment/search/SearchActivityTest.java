/*
 * Exercises SearchActivity against parcels written straight into the Realm store. setUp replaces
 * every TrackingDALModel with four parcels, one with an alias and two with tag types, and only
 * then launches the activity. Searches finish off the main thread, so awaitShown polls the looper
 * until a wanted text appears among the recycler's TextViews. collect walks the view tree both to
 * gather the texts and to find the clickable row to tap. The tests check that numbers, aliases and
 * category chips narrow the list, and that a row starts TrackResultActivity.
 */
package belmevo.app.uikit.activityandfragment.search;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import backend.BackendRule;
import belmevo.app.R;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.track.page.trackresult.TrackResultActivity;
import lib.app.track.ui.component.AppComponent;
import lib.common.feature.home.main.ui.HomeTabFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The parcel search, opened from the home list's toolbar: typed numbers and aliases and tapped
 * categories list the stored parcels they match, a row opens its result page.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();
    private SearchActivity activity;

    @Before
    public void setUp() {
        // Tag type 2 marks the parcel the Electronics chip must find; tag type 1 marks one it must
        // leave out.
        List<TrackingDALModel> parcels = new ArrayList<>();
        parcels.add(parcel("RR123456789CN", null, null));
        parcels.add(parcel("LX555000111US", "Gift box", null));
        parcels.add(parcel("CA777888999DE", null, 2));
        parcels.add(parcel("CB444555666DE", null, 1));
        // The search opens the Realm file of this test's app; the repository keeps the first test's.
        AppComponent.getInstance().getTrackingDal().createRealm().executeTransaction(realm -> {
            // The delete and the insert share one transaction, so rows from earlier tests are gone
            // before the four parcels land.
            realm.delete(TrackingDALModel.class);
            realm.insertOrUpdate(parcels);
        });
        // The activity is built after the write, so its first query already sees the four parcels.
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private static TrackingDALModel parcel(String trackNo, String alias, Integer tagType) {
        // Each model starts from the DAL's resetModel and then gets the fields the search reads,
        // with the latest update time set to now.
        TrackingDALModel model = AppComponent.getInstance().getTrackingDal().resetModel(new TrackingDALModel());
        model.setTrackNo(trackNo);
        model.setTrackNoAlias(alias);
        model.setTagType(tagType);
        model.setArchived(false);
        model.setLatestUpdateTime(new Date());
        return model;
    }

    /**
     * Only sets the field's text; callers then poll because the list updates later.
     */
    private void type(String text) {
        ((EditText) activity.findViewById(R.id.search_text)).setText(text);
    }

    /** The texts the list shows, once the search has put up the given one (the task runs apart). */
    private List<String> awaitShown(String text) throws InterruptedException {
        // Bounded at 300 rounds of about 10 ms, roughly three seconds.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<String> texts = new ArrayList<>();
            // Texts are gathered anew on every round, so the list returned reflects a single
            // moment.
            collect(activity.findViewById(R.id.recycler_view), texts, null);
            // Returns every text, not just the match, so callers can also check what must not
            // appear.
            if (texts.contains(text)) return texts;
            Thread.sleep(10);
        }
        fail("not shown: " + text);
        return null;
    }

    /** Gathers the texts below view; with wanted, returns the tappable row that shows it. */
    private static View collect(View view, List<String> texts, String wanted) {
        // Walks depth-first in child order, so texts come out in the order the rows are laid out.
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            texts.add(text);
            // With wanted null, equals is always false, so the walk only gathers texts.
            if (text.equals(wanted)) {
                View row = view;
                while (!row.hasOnClickListeners()) row = (View) row.getParent();
                return row;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = collect(((ViewGroup) view).getChildAt(i), texts, wanted);
                // Stops at the first match, so texts then holds only the texts met up to it.
                if (row != null) return row;
            }
        }
        return null;
    }

    private void tap(String text) {
        collect(activity.findViewById(R.id.recycler_view), new ArrayList<String>(), text).performClick();
        // Idles so the click's started activity or the search it triggers is posted before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeToolbarSearchOpensSearchPage() {
        FragmentActivity home = Robolectric.buildActivity(YQMainActivity.class).setup().get();
        // The home pager fills its pages on the next layout pass.
        home.findViewById(R.id.view_pager).requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks the search button of every HomeTabFragment the manager holds.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeTabFragment) fragment.getView().findViewById(R.id.search).performClick();
        }
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void typedNumberIsListedAndOpensItsResultPage() throws InterruptedException {
        type("RR123456789CN");
        List<String> shown = awaitShown("RR123456789CN");
        // An exact number must list only its own parcel.
        assertFalse(shown.contains("LX555000111US"));

        tap("RR123456789CN");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrackResultActivity.class.getName(), started.getComponent().getClassName());
        // The result page receives the number under the "trackNo" extra.
        assertEquals("RR123456789CN", started.getStringExtra("trackNo"));
    }

    @Test
    public void typedAliasListsItsNumber() throws InterruptedException {
        type("Gift box");
        List<String> shown = awaitShown("Gift box");
        // The alias text must be followed directly by a text ending in its number; endsWith allows
        // any prefix before the number, and the list is printed if the check fails.
        assertTrue(shown.toString(), shown.get(shown.indexOf("Gift box") + 1).endsWith("LX555000111US"));
    }

    @Test
    public void categoryChipSearchesItsParcels() throws InterruptedException {
        // The chips show before anything is typed.
        List<String> chips = awaitShown("Category: Electronics");
        assertTrue(chips.contains("Category: Clothing"));

        tap("Category: Electronics");
        // Tapping a chip puts its label into the search field.
        assertEquals("Category: Electronics", ((EditText) activity.findViewById(R.id.search_text)).getText().toString());
        List<String> shown = awaitShown("CA777888999DE");
        assertFalse(shown.contains("CB444555666DE"));
        // Once a search runs, the chips are no longer shown.
        assertFalse(shown.contains("Category: Clothing"));
    }

    @Test
    public void textMatchingNothingShowsNoResults() throws InterruptedException {
        type("ZZ0000000");
        List<String> shown = awaitShown("No results");
        // "No results" must be the only text in the list.
        assertEquals(1, shown.size());
    }
}

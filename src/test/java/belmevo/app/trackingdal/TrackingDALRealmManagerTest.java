/*
 * Covers the Realm-backed tracking store: archive lists sorted newest first, and detached copies
 * from lookups. It also covers how insert, copyOrUpdate and updateExisting treat new and stored
 * rows, deletion by key, and change notification. Rows are built by parcel() with a number, an
 * archive flag and an update time, and numbers() reduces results to their tracking numbers for
 * comparison. Each test starts from a freshly built manager after Realm.init.
 */
package belmevo.app.trackingdal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class TrackingDALRealmManagerTest {
    private TrackingDALRealmManager dal;

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        dal = new TrackingDALRealmManager();
    }

    /**
     * Sets only the number, the archive flag and the update time, whose millisecond value decides
     * the list order.
     */
    private static TrackingDALModel parcel(String trackNo, boolean archived, long updated) {
        TrackingDALModel model = new TrackingDALModel();
        model.setTrackNo(trackNo);
        model.setArchived(archived);
        model.setLatestUpdateTime(new Date(updated));
        return model;
    }

    private static List<String> numbers(List<TrackingDALModel> models) {
        List<String> numbers = new ArrayList<>();
        for (TrackingDALModel model : models) {
            numbers.add(model.getTrackNo());
        }
        return numbers;
    }

    @Test
    public void listsSplitByArchiveFlagNewestFirst() {
        // Update times give the order: C3 at 2000 comes before A1 at 1000, and B2 at 3000 is alone
        // among the archived rows.
        dal.copyOrUpdate(parcel("A1", false, 1000), parcel("B2", true, 3000), parcel("C3", false, 2000));

        assertEquals(Arrays.asList("C3", "A1"), numbers(dal.getUnarchivedModels()));
        assertEquals(Collections.singletonList("B2"), numbers(dal.getArchivedModels()));

        // The cached live results follow later writes.
        TrackingDALModel a1 = dal.findByTrackNo("A1");
        a1.setArchived(true);
        // A detached copy is written back here; both lists reflect the write when read again.
        dal.updateExisting(a1);
        assertEquals(Collections.singletonList("C3"), numbers(dal.getUnarchivedModels()));
        // A1, now archived with time 1000, lands after B2 at 3000.
        assertEquals(Arrays.asList("B2", "A1"), numbers(dal.getArchivedModels()));
    }

    @Test
    public void findByTrackNoGivesAnUntouchedCopyOrNull() {
        TrackingDALModel stored = parcel("A1", true, 1000);
        stored.setFirstCarrier(100003);
        stored.setTrackNoAlias("shoes");
        dal.copyOrUpdate(stored);

        TrackingDALModel found = dal.findByTrackNo("A1");
        assertEquals(100003, found.getFirstCarrier());
        assertEquals("shoes", found.getTrackNoAlias());
        assertTrue(found.getArchived());
        // Not managed, so the result is a detached copy and not a live Realm object.
        assertFalse(found.isManaged());

        found.setTrackNoAlias("boots");
        // Changing the copy leaves the stored alias as it was.
        assertEquals("shoes", dal.findByTrackNo("A1").getTrackNoAlias());
        assertNull(dal.findByTrackNo("UNKNOWN"));
    }

    @Test
    public void insertKeepsRowsUpsertReplacesUpdateTouchesOnlyStoredRows() {
        TrackingDALModel first = parcel("A1", false, 1000);
        first.setTrackNoAlias("old");
        dal.insert(first);

        TrackingDALModel again = parcel("A1", false, 1000);
        again.setTrackNoAlias("new");
        dal.insert(again, parcel("B2", false, 2000));
        // insert keeps the existing A1 as it was, yet still adds B2 in the same call.
        assertEquals("old", dal.findByTrackNo("A1").getTrackNoAlias());
        assertEquals(2, dal.getAll().size());

        TrackingDALModel unknown = parcel("C3", false, 3000);
        // updateExisting writes A1's new alias but skips C3, which is not stored.
        dal.updateExisting(again, unknown);
        assertEquals("new", dal.findByTrackNo("A1").getTrackNoAlias());
        assertNull(dal.findByTrackNo("C3"));

        // copyOrUpdate adds the row that updateExisting skipped.
        dal.copyOrUpdate(unknown);
        assertEquals(3, dal.getAll().size());
    }

    @Test
    public void lookupAndDeletionByNumbers() {
        dal.copyOrUpdate(parcel("A1", false, 1000), parcel("B2", false, 2000), parcel("C3", true, 3000));

        // Unknown numbers such as X9 are left out of the result.
        assertEquals(Arrays.asList("A1", "C3"), numbers(dal.getModelListByTrackNoList(Arrays.asList("A1", "C3", "X9"))));
        // An empty number list gives an empty result.
        assertTrue(dal.getModelListByTrackNoList(Collections.<String>emptyList()).isEmpty());

        // Unknown keys among the given ones are ignored; A1 is still deleted.
        dal.deleteByKeys("A1", "X9");
        dal.deleteModels(dal.findByTrackNo("C3"));
        assertEquals(Collections.singletonList("B2"), numbers(dal.getAll()));

        // No keys: the query is refused and nothing is deleted.
        dal.deleteByKeys();
        assertEquals(1, dal.getAll().size());
    }

    @Test
    public void writesNotifyObserversUntilTheirLifecycleEnds() {
        // A hand-made owner whose state the test sets directly; RESUMED makes its observers
        // active.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        LifecycleRegistry lifecycle = (LifecycleRegistry) owner.getLifecycle();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        int[] refreshes = {0};
        int[] tableChanges = {0};
        // Counts refreshes for as long as the owner's lifecycle keeps the observer active.
        dal.getChangeObservable().observe(owner, () -> refreshes[0]++);
        // A Realm listener on the results has no lifecycle, so it keeps counting after the owner
        // is destroyed.
        dal.getRealmResults().addChangeListener((results, changeSet) -> tableChanges[0]++);

        dal.copyOrUpdate(parcel("A1", false, 1000));
        // Each write that changes a row gives exactly one refresh.
        assertEquals(1, refreshes[0]);
        TrackingDALModel a1 = dal.findByTrackNo("A1");
        a1.setHadRead(false);
        dal.updateExisting(a1);
        assertEquals(2, refreshes[0]);

        // A write that changes nothing in the table is not announced.
        dal.deleteByKeys("X9");
        // Still two, because deleting X9 changed no row.
        assertEquals(2, tableChanges[0]);

        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        dal.deleteByKeys("A1");
        // After DESTROYED the observer receives nothing more, while the Realm listener counts the
        // deletion as its third change.
        assertEquals(2, refreshes[0]);
        assertEquals(3, tableChanges[0]);
    }
}

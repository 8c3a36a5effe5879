/*
 * Checks the one-time migration that RealmUpdateManager runs when it is constructed. Old track
 * records with sync types 0, 1, 2, 4 and 9 are split into tracking rows and order-sync rows
 * according to their type. A second construction shows that the migration does not run again.
 */
package belmevo.app.trackingdal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import common.base.tools.context.ApplicationContextProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import belmevo.app.ordersyncdal.OrderSyncDALModel;
import belmevo.app.ordersyncdal.OrderSyncDALRealmManager;
import belmevo.app.trackrecorddal.TrackRecordDALModel;
import belmevo.app.trackrecorddal.TrackRecordDALRealmManager;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class RealmUpdateManagerTest {
    private final TrackRecordDALRealmManager records = new TrackRecordDALRealmManager();
    private final TrackingDALRealmManager tracking = new TrackingDALRealmManager();
    private final OrderSyncDALRealmManager orderSync = new OrderSyncDALRealmManager();

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        ApplicationContextProvider.init(RuntimeEnvironment.getApplication());
    }

    private static TrackRecordDALModel record(String trackNo, int syncType) {
        // Parsed from JSON with Gson; every record shares carrier 100003 and the same alias, so
        // the copied fields can be compared.
        String json = "{\"trackNo\":\"" + trackNo + "\",\"syncType\":" + syncType + ",\"firstCarrier\":100003,\"trackNoAlias\":\"gift\"}";
        return new Gson().fromJson(json, TrackRecordDALModel.class);
    }

    @Test
    public void oldRecordsAreSplitBySyncTypeOnce() {
        TrackRecordDALModel full = record("T0", 0);
        records.copyOrUpdate(full, record("T1", 1), record("T2", 2), record("T4", 4), record("T9", 9));

        // Construction alone runs the migration; the instance is not kept.
        new RealmUpdateManager(records, tracking, orderSync);

        List<String> trackNos = new ArrayList<>();
        for (TrackingDALModel model : tracking.getAll()) {
            trackNos.add(model.getTrackNo());
        }
        // Only sync types 0, 1 and 2 become tracking rows; 4 and 9 do not.
        assertEquals(Arrays.asList("T0", "T1", "T2"), trackNos);
        assertEquals(100003, tracking.findByTrackNo("T0").getFirstCarrier());

        List<OrderSyncDALModel> orders = orderSync.getAll();
        // Order-sync rows come from types 0, 2 and 4, so T1 and T9 get none.
        assertEquals(3, orders.size());
        assertEquals("T0", orders.get(0).getTrackNo());
        // T0's sync JSON matches what a TrackingDALModel built from the same record produces.
        assertEquals(new TrackingDALModel(full).getSyncJson(), orders.get(0).getSyncJson());
        assertEquals("T2", orders.get(1).getTrackNo());
        // T2's order row has no sync JSON, unlike T0's.
        assertNull(orders.get(1).getSyncJson());
        assertEquals("T4", orders.get(2).getTrackNo());

        // The marker file stops a second migration.
        tracking.deleteByKeys("T0");
        new RealmUpdateManager(records, tracking, orderSync);
        assertNull(tracking.findByTrackNo("T0"));
    }
}

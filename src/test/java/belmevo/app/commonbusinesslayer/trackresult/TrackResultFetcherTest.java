/*
 * Runs one tracking number through fetch and merge end to end. A model for the number is stored
 * first, and TrackResultFetcher sends a request. Its callback hands the result to a
 * TrackResultMerger, which writes into the same Realm store. The test then reads the stored model
 * back and checks the merged fields. The callback arrives through a Handler on the main looper, so
 * fetch idles that looper until a merge has been counted.
 */
package belmevo.app.commonbusinesslayer.trackresult;

import android.os.Handler;
import android.os.Looper;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.BackendRule;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackService;
import belmevo.app.commonbusinesslayer.track.result.TrackRequest;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;
import belmevo.app.fundamental.NetworkCommunication.RequestManager;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import common.base.tools.context.ApplicationContextProvider;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrackResultFetcherTest {
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();
    private TrackingDALRealmManager dal;
    private TrackResultFetcher fetcher;
    /**
     * Sum of the model counts returned by the merger; one number should give 1.
     */
    private int merged;

    @Before
    public void setUp() {
        ApplicationContextProvider.init(RuntimeEnvironment.getApplication());
        // Realm.init comes before the manager is built, as Realm needs it before any use.
        Realm.init(RuntimeEnvironment.getApplication());
        dal = new TrackingDALRealmManager();
        // The fetcher posts its callback through this main-looper Handler, which is why fetch must
        // idle the main looper while it waits.
        fetcher = new TrackResultFetcher(new RequestManager(RuntimeEnvironment.getApplication(), new NetworkCommunicator()),
                new Handler(Looper.getMainLooper()), new BackendTrackService());
    }

    private TrackingDALModel fetch(String trackNo) throws InterruptedException {
        // Storing a fresh row for the number gives the merger a stored model to update.
        TrackingDALModel model = dal.resetModel(new TrackingDALModel());
        model.setTrackNo(trackNo);
        dal.copyOrUpdate(model);
        // The merger takes the pending requests keyed by tracking number.
        Map<String, TrackRequest> requests = new HashMap<>();
        requests.put(trackNo, new TrackRequest(trackNo, 0, 0));
        TrackResultMerger merger = new TrackResultMerger(dal);
        fetcher.createRequest(trackNo, (trackRet, commits) -> merged += merger.mergeTrackResults(trackRet, commits, requests).size()).send();
        // Waits at most 500 rounds of 10 ms, about 5 seconds, and stops at the first merge.
        for (int i = 0; i < 500 && merged == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, merged);
        // Returns the stored row, so the checks see what the merge wrote, not the callback data.
        return dal.findByTrackNo(trackNo);
    }

    @Test
    public void storedNumberGetsItsEvents() throws Exception {
        TrackingDALModel model = fetch("RR123456785CN");

        assertEquals(Integer.valueOf(1), model.getTrackRet());
        assertEquals(Integer.valueOf(10), model.getPackageState());
        assertEquals(3011, model.getFirstCarrier());
        assertTrue(model.getLatestEvent().contains("Arrived in the destination country"));
        assertFalse(model.getHadRead());
        // A found result with events is left unread and carries a non-zero event hash.
        assertTrue(model.getLatestUnreadEventHash() != 0);
    }

    @Test
    public void unknownNumberGetsNotFound() throws Exception {
        TrackingDALModel model = fetch("ZZ000000000ZZ");

        // A number the backend does not know is stored with ret -1 and no result, and is marked
        // read.
        assertEquals(Integer.valueOf(-1), model.getTrackRet());
        assertNull(model.getTrackResult());
        assertTrue(model.getHadRead());
    }
}

package belmevo.app.ui.track.page.trackresult.view.result;

import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import backend.BackendRule;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultViewModel;
import lib.app.track.ui.component.AppComponent;
import lib.app.widgets.binder.adapter.AdapterItem;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The result page's rows of a stored number, as its view model builds them after re-querying the
 * number through the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackResultItemsTest {
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();
    private final Locale locale = Locale.getDefault();
    private TrackResultViewModel viewModel;

    private static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Before
    public void setUp() {
        Locale.setDefault(Locale.GERMAN);
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    /** Opens the page's view model on a stored number, as the result page does. */
    private void open(String trackNo) throws Exception {
        TrackingDALModel model = new TrackingDALModel();
        model.setTrackNo(trackNo);
        model.setLatestUpdateTime(new Date());
        model.setArchived(false);
        model.setHadRead(false);
        model.setShowTranslateResult(false);
        model.setPackageState(0);
        AppComponent.getInstance().getTrackingDal().copyOrUpdate(model);
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        viewModel = new TrackResultViewModel();
        Bundle arguments = new Bundle();
        arguments.putString("trackNo", trackNo);
        assertTrue(viewModel.onCreate(arguments, null));
        viewModel.onAttach(owner);
        viewModel.onBind(owner);
        waitUntil(() -> AppComponent.getInstance().getCarrierStore().getCarriers().isEmpty());
    }

    private List<Object> rows(String trackNo) {
        List<Object> texts = new ArrayList<>();
        for (AdapterItem item : TrackResultItems.buildItems(viewModel.createItemViewModel(trackNo))) {
            texts.add(item.data);
        }
        return texts;
    }

    private static void waitUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storedNumberShowsItsEventsFromTheServer() throws Exception {
        open("RR123456785CN");

        List<Object> rows = rows("RR123456785CN");
        assertTrue(rows.toString(), rows.contains("2024-03-06 07:05\nFrankfurt, Arrived in the destination country"));
        assertTrue(rows.contains("2024-03-01 09:12\nShenzhen, Posted"));
    }

    @Test
    public void translateShowsTheTranslatedEvents() throws Exception {
        open("LX987654321DE");
        viewModel.onTranslateClick(); // the first click only hides the hint
        viewModel.onTranslateClick();
        waitUntil(() -> rows("LX987654321DE").contains("2024-02-22 15:10\nMunich, Zugestellt"));

        assertTrue(rows("LX987654321DE").toString(), rows("LX987654321DE").contains("2024-02-22 15:10\nMunich, Zugestellt"));
    }

    @Test
    public void numberTheServerDoesNotKnowShowsTheErrorRows() throws Exception {
        open("ZZ000000001XX");

        List<Object> rows = rows("ZZ000000001XX");
        assertTrue(rows.toString(), rows.contains("Failed to load"));
        assertTrue(rows.contains("Retry"));
    }
}

/*
 * Launches one activity of the app against the local backend and records how it looks. Optional
 * tracking numbers are stored and queried first, so the screen opens with results. After setup and
 * another wait, the view tree is laid out again, printed with ids and texts, and drawn into a PNG.
 * Native graphics mode is what lets root.draw paint real pixels into the bitmap.
 */
package belmevo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;
import belmevo.app.trackingdal.TrackingDALModel;
import lib.app.track.ui.component.AppComponent;

/**
 * Not a test: starts the backend stand-in and the app under Robolectric. Run with
 *   mvn -q test -Dtest=AppRunner [-Dapp.activity=belmevo.app.ui.main.YQMainActivity] [-Dapp.trackNos=A,B]
 * Prints the screen as text and writes target/screenshots/<Activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 takes any free port; getUrl reports the one actually bound.
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.getUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // When app.activity is unset or empty, the manifest's launcher activity is used.
        String name = System.getProperty("app.activity");
        if (name == null || name.isEmpty()) {
            name = launcherActivity();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Defaults to "", so without the property no numbers are seeded; "A,B" gives two models.
        String trackNos = System.getProperty("app.trackNos", "");
        if (!trackNos.isEmpty()) {
            // The numbers are in the list, queried once; the screen gets the first as its "trackNo".
            List<TrackingDALModel> models = new ArrayList<>();
            for (String trackNo : trackNos.split(",")) {
                TrackingDALModel model = AppComponent.getInstance().getTrackingDal().resetModel(new TrackingDALModel());
                model.setTrackNo(trackNo);
                // Each seeded number is stored as unarchived, with the current time as its latest
                // update.
                model.setArchived(false);
                model.setLatestUpdateTime(new Date());
                models.add(model);
            }
            // All models are written in one call before refreshTracks queries them.
            AppComponent.getInstance().getTrackingDal().copyOrUpdate(models.toArray(new TrackingDALModel[0]));
            AppComponent.getInstance().getTrackResultManager().refreshTracks(models);
            waitForQueries();
            intent.putExtra("trackNo", models.get(0).getTrackNo());
        }
        // setup() takes the activity through create, start and resume and makes it visible.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Queries the screen starts by itself must finish before the tree is read.
        waitForQueries();
        View root = activity.getWindow().getDecorView();
        // A second layout pass, as the next frame on a device: the home pager fills its pages in it.
        relayout(root);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + name + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        dump(root, 0);
        // createBitmap throws if the decor view ended up with zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + cls.getSimpleName() + ".png");
        // Creates target/screenshots if it is missing.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("== screenshot: " + out.getAbsolutePath());
    }

    /**
     * Polls the track result manager's pending requests for up to 500 rounds, about five seconds.
     * The last idle runs callbacks posted by the final answer.
     */
    private static void waitForQueries() throws InterruptedException {
        for (int i = 0; i < 500 && !AppComponent.getInstance().getTrackResultManager().getPendingRequests().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The manifest's launcher activity.
     */
    static String launcherActivity() {
        // Only activities of this package are searched.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Takes the first match, and throws if the manifest declares none.
        return found.get(0).activityInfo.name;
    }

    private static void relayout(View v) {
        // Only marks views for layout; the next looper idle runs the pass.
        v.requestLayout();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) relayout(((ViewGroup) v).getChildAt(i));
    }

    private static void dump(View v, int depth) {
        // Invisible and gone views are skipped along with their children.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            // getResourceEntryName throws for ids without a resource entry, so such views print
            // without an id.
            if (v.getId() != View.NO_ID) id = " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (Exception ignored) {
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Two spaces of indent per level of depth.
        System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1);
        }
    }
}

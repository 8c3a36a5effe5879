/*
 * Checks the generated bindings that data binding inflation returns for several layouts. These are
 * a track cell with its nested detail row, a search category item, and a result page whose view
 * stub becomes the deals promotion prompt. It also checks that a view whose tag names a different
 * layout is refused.
 */
package app.deals.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.library.baseAdapters.BR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.deals.resources.databinding.ItemTrackMainBinding;
import app.deals.resources.databinding.ItemTrackSearchCategoryBinding;
import app.deals.resources.databinding.PageTrackResultBinding;
import app.deals.resources.databinding.ViewTrackResultDealsPromotionPromptBinding;

@RunWith(RobolectricTestRunner.class)
public class TrackDataBinderMapperTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void inflateRoutesEachLayoutToItsBinding() {
        ItemTrackMainBinding cell = DataBindingUtil.inflate(inflater, R.layout.item_track_main, null, false);
        cell.content.detailRow.setTrackNo("RR123456789CN");
        cell.executePendingBindings();
        // The nested detail row has its own pending bindings, so both must run before the number
        // reaches the text view.
        cell.content.detailRow.executePendingBindings();
        assertEquals("RR123456789CN", ((TextView) cell.getRoot().findViewById(R.id.track_no)).getText().toString());

        ItemTrackSearchCategoryBinding category = DataBindingUtil.inflate(inflater, R.layout.item_track_search_cateogry, null, false);
        // setVariable returns true only when the layout declares that variable.
        assertTrue(category.setVariable(BR.text, "Clothes"));
        category.executePendingBindings();
        assertEquals("Clothes", ((TextView) category.getRoot().findViewById(R.id.text)).getText().toString());

        PageTrackResultBinding page = PageTrackResultBinding.inflate(inflater);
        // The stub's binding exists only once the stub has been inflated.
        page.entranceStub.getViewStub().inflate();
        assertTrue(page.entranceStub.getBinding() instanceof ViewTrackResultDealsPromotionPromptBinding);
    }

    @Test(expected = IllegalArgumentException.class)
    public void mappedLayoutWithWrongTagThrows() {
        View view = new FrameLayout(RuntimeEnvironment.getApplication());
        // The tag names the result page layout while the mapper is asked for the main page layout,
        // and this mismatch must throw.
        view.setTag("layout/page_track_result_0");
        new TrackDataBinderMapper().getDataBinder(null, view, R.layout.page_track_main);
    }
}

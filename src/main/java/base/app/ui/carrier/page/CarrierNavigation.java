/*
 * Opens the carrier detail screen by starting a view intent on the app's carrier URI, with the
 * carrier id as the query parameter id.
 */
package base.app.ui.carrier.page;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens a carrier's page on the carrier screen (parcelapp://carrier.parcel.example/).
 */
public class CarrierNavigation {
    public static void open(AppCompatActivity activity, int carrierId) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("parcelapp://carrier.parcel.example/detail?id=" + carrierId)));
    }
}

/*
 * Opens any fragment by its class name. createIntent packs the arguments and the class name into
 * the intent extras, and onCreate builds that class by reflection and hands it all extras,
 * CLASS_NAME included, as its arguments. A plain fragment replaces the window content, while a
 * dialog fragment is shown over this activity; both are tagged with the class name.
 */
package belmevo.app.uikit.activityandfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Hosts the fragment or dialog named by the extra CLASS_NAME, with the extras as its
 * arguments. A dialog's result finishes this activity with it.
 */
public class YQFragmentActivity extends YQActivity {
    public static final String CLASS_NAME = "CLASS_NAME";

    public static Intent createIntent(Context context, Class<?> fragmentClass, Bundle arguments) {
        Intent intent = new Intent(context, YQFragmentActivity.class);
        if (arguments != null) intent.putExtras(arguments);
        intent.putExtra(CLASS_NAME, fragmentClass.getName());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restart the fragment manager brings the fragment back by itself, so creating
        // another here would show it twice.
        if (savedInstanceState != null) return;
        String className = getIntent().getStringExtra(CLASS_NAME);
        Fragment fragment;
        try {
            // The class needs a public no-argument constructor. A missing class name, a class that
            // can't be found or built, or one that is not a Fragment all close the screen without
            // showing anything.
            fragment = (Fragment) Class.forName(className).newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | RuntimeException e) {
            finish();
            return;
        }
        Bundle extras = getIntent().getExtras();
        // The fragment always gets a non-null arguments bundle, even when the intent carried no
        // extras.
        fragment.setArguments(extras == null ? new Bundle() : extras);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).show(getSupportFragmentManager(), className);
        } else {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, className).commit();
        }
    }
}

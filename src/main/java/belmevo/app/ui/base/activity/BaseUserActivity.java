/*
 * Base for account screens that takes its title and any pending request from the view model each
 * subclass supplies.
 */
package belmevo.app.ui.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.backend.common.network.api.JsonApiRequest;
import common.app.ui.base.viewmodel.BaseUserViewModel;

/**
 * An account screen: it shows its view model's title, and a request still in flight when it
 * closes is cancelled.
 */
public abstract class BaseUserActivity extends AppCompatActivity {

    public abstract BaseUserViewModel getViewModel();

    /**
     * Runs after onCreate, so getViewModel must already return the model whose title is shown
     * here.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setTitle(getViewModel().title.get());
    }

    /**
     * The request is cancelled before the superclass tears the activity down; with no request in
     * flight the field holds null and this step is skipped.
     */
    @Override
    protected void onDestroy() {
        JsonApiRequest request = getViewModel().request.get();
        if (request != null) {
            request.cancel();
        }
        super.onDestroy();
    }
}

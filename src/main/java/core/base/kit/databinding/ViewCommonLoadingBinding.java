/*
 * Switches a container between three states: a progress view while loading, an error panel with
 * message and retry button when failed, and the content frame otherwise. Setters only record the
 * flags, texts and listener and call changed(); executeBindings derives all visibilities together,
 * with loading taking precedence over failure. setShowError, setMessage and setButtonText forward
 * to setFailed, setErrorText and setRetryText, so either name can be bound.
 */
package core.base.kit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.deals.resources.databinding.BaseBinding;
import belmevo.app.R;

/**
 * Binding of layout view_common_loading: the content, or a spinner while loading, or the error
 * with its retry button when the load failed.
 */
public class ViewCommonLoadingBinding extends BaseBinding {
    public final FrameLayout contentStub;
    /**
     * content and contentStub are the same FrameLayout under two names.
     */
    public final FrameLayout content;
    private final View progress;
    private final View error;
    private final TextView errorText;
    private final Button retry;

    private boolean mLoading;
    private boolean mFailed;
    private String mErrorText;
    private String mRetryText;
    private View.OnClickListener mOnRetryClick;

    public ViewCommonLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        contentStub = root.findViewById(R.id.contentStub);
        content = contentStub;
        progress = root.findViewById(R.id.progress);
        error = root.findViewById(R.id.error);
        errorText = root.findViewById(R.id.errorText);
        retry = root.findViewById(R.id.retry);
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        changed();
    }

    public void setFailed(boolean failed) {
        mFailed = failed;
        changed();
    }

    public void setShowError(boolean showError) {
        setFailed(showError);
    }

    public void setMessage(String message) {
        setErrorText(message);
    }

    public void setButtonText(String buttonText) {
        setRetryText(buttonText);
    }

    public void setErrorText(String errorText) {
        mErrorText = errorText;
        changed();
    }

    public void setRetryText(String retryText) {
        mRetryText = retryText;
        changed();
    }

    public void setOnRetryClick(View.OnClickListener onRetryClick) {
        mOnRetryClick = onRetryClick;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        progress.setVisibility(mLoading ? View.VISIBLE : View.GONE);
        // Loading wins over failure: with both flags true only the progress shows, so the error
        // need not be cleared before a retry starts loading.
        error.setVisibility(!mLoading && mFailed ? View.VISIBLE : View.GONE);
        // The content becomes INVISIBLE rather than GONE, so it keeps its size and place in the
        // layout while hidden.
        contentStub.setVisibility(!mLoading && !mFailed ? View.VISIBLE : View.INVISIBLE);
        errorText.setText(mErrorText);
        retry.setText(mRetryText);
        // A null listener leaves the retry button with no handler, and clicks then do nothing.
        retry.setOnClickListener(mOnRetryClick);
    }
}

/*
 * Holds the entrance screen's views and the texts and click listeners set on them. Each setter
 * stores its value and calls changed(). executeBindings is the one place where the six stored
 * values are written to the views, all at once. The platforms' grid is only exposed as
 * recyclerView, for the caller to fill.
 */
package base.app.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.deals.resources.databinding.BaseBinding;
import base.app.feature.user.R;

/**
 * Binding of activity_user_entrance: log in, sign up, the country row and the platforms' grid.
 */
public class ActivityUserEntranceBinding extends BaseBinding {
    public final TextView logIn;
    public final TextView signUp;
    public final TextView country;
    public final RecyclerView recyclerView;
    private String logInText;
    private String signUpText;
    private String countryText;
    private View.OnClickListener logInClick;
    private View.OnClickListener signUpClick;
    private View.OnClickListener countryClick;

    public ActivityUserEntranceBinding(DataBindingComponent component, View root) {
        super(component, root);
        logIn = root.findViewById(R.id.log_in);
        signUp = root.findViewById(R.id.sign_up);
        country = root.findViewById(R.id.country);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static ActivityUserEntranceBinding inflate(LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the root gets no layout params from a
        // container and the caller must place it, for example with setContentView. The binding
        // component is null.
        return new ActivityUserEntranceBinding(null, inflater.inflate(R.layout.activity_user_entrance, null, false));
    }

    public void setLogInText(String logInText) {
        this.logInText = logInText;
        changed();
    }

    public void setSignUpText(String signUpText) {
        this.signUpText = signUpText;
        changed();
    }

    public void setCountryText(String countryText) {
        this.countryText = countryText;
        changed();
    }

    public void setLogInClick(View.OnClickListener logInClick) {
        this.logInClick = logInClick;
        changed();
    }

    public void setSignUpClick(View.OnClickListener signUpClick) {
        this.signUpClick = signUpClick;
        changed();
    }

    public void setCountryClick(View.OnClickListener countryClick) {
        this.countryClick = countryClick;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        logIn.setText(logInText);
        signUp.setText(signUpText);
        country.setText(countryText);
        // A null listener clears the click handler, so setting null removes one that was set
        // earlier.
        logIn.setOnClickListener(logInClick);
        signUp.setOnClickListener(signUpClick);
        country.setOnClickListener(countryClick);
    }
}

/*
 * Screen for entering the code sent to the account's current email. onCreate binds the layout to a
 * ModifyEmailCodeViewModel, then attaches a click listener to the count-down view, a submit
 * listener that shares that count-down view, and an event handler; finish plays a slide
 * transition.
 */
package belmevo.app.ui.user.usermodifyemail;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import common.app.ui.base.viewmodel.BaseUserViewModel;
import common.app.ui.user.R;
import common.app.ui.user.databinding.ActivityUserCheckModifyEmailCodeBinding;

import belmevo.app.ui.base.activity.BaseUserActivity;
import belmevo.app.uikit.widget.YQCountDownTimeTextView;

/**
 * 修改邮件输入验证码界面
 */
public class CheckModifyEmailCodeActivity extends BaseUserActivity {

    private ActivityUserCheckModifyEmailCodeBinding binding;
    public ModifyEmailCodeViewModel viewModel;

    @Override
    public BaseUserViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish() so the exit uses these slide animations instead of the
        // default one.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_check_modify_email_code);
        // Created after setContentView so the binding can receive it; until then getViewModel
        // returns null.
        viewModel = new ModifyEmailCodeViewModel(this);
        binding.setViewModel(viewModel);

        final YQCountDownTimeTextView countDownView = binding.codeInputView.getYQCountDownTimeTextView();
        countDownView.setOnClickListener(new CountDownClickListener(this, countDownView));

        binding.submitButton.setOnClickListener(new CodeSubmitClickListener(this, countDownView));
        binding.setEventHandler(new ModifyEmailCodeEventHandler(this));
    }

}

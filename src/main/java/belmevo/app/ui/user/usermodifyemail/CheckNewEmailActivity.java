/*
 * Screen for entering and verifying a new email address. onCreate wires a CheckNewEmailViewModel
 * to the layout, keeps the code-sending count-down view disabled until the email field is
 * non-empty, and gives the binding to the click listeners. When the server rejects a send with
 * certain codes, showMessageDialog opens a confirm dialog, and onActivityResult turns its answer
 * into the view model's verified flag, resending the code when it is confirmed.
 */
package belmevo.app.ui.user.usermodifyemail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import common.app.resource.strings.DialogStrings;
import common.app.resource.strings.TitleStrings;
import common.app.ui.base.viewmodel.BaseUserViewModel;
import common.app.ui.user.R;
import common.app.ui.user.databinding.ActivityCheckNewEmailBinding;

import belmevo.app.ui.base.activity.BaseUserActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment;
import belmevo.app.uikit.widget.YQCountDownTimeTextView;

/**
 * 输入新邮件界面
 */
public class CheckNewEmailActivity extends BaseUserActivity {

    CheckNewEmailViewModel viewModel;

    public void showMessageDialog(String message) {
        //显示信息提示
        Bundle arg = new Bundle();
        arg.putString("TITLE", DialogStrings.title.getText());
        arg.putString("MESSAGE", message);
        arg.putString("POSITIVE_TEXT", TitleStrings.confirm.getText());

        // The intent names ConfirmDialogFragment under CLASS_NAME for YQFragmentActivity; its
        // answer returns to onActivityResult with request code 0.
        Intent intent = new Intent(this, YQFragmentActivity.class);
        intent.putExtra("CLASS_NAME", ConfirmDialogFragment.class.getName());
        intent.putExtras(arg);
        startActivityForResult(intent, 0);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public BaseUserViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled dialog, or one with no result data, leaves verified as it was.
        if (resultCode == Activity.RESULT_OK && data != null) {
            int type = data.getIntExtra("ACTION_TYPE", 0);
            if(type==1){
                viewModel.verified=true;
                // Action 0 is the one createRequest maps to sendEmailCode, so the code is
                // requested again, now with verified set to true.
                viewModel.perform(0);
            }else{
                viewModel.verified=false;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCheckNewEmailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_check_new_email);
        viewModel = new CheckNewEmailViewModel(this);
        binding.setViewModel(viewModel);

        final YQCountDownTimeTextView countDownView = binding.codeInputView.getYQCountDownTimeTextView();

        countDownView.setOnClickListener(new NewEmailCountDownClickListener(this, binding, countDownView));
        viewModel.emailInput.addOnPropertyChangedCallback(new EmailTextWatcherCallback(this, countDownView));
        // emailInput starts empty and the callback fires only on changes, so the view must start
        // disabled until the field first changes.
        countDownView.setEnabled(false);

        binding.submitButton.setOnClickListener(new NewEmailSubmitClickListener(this, binding, countDownView));

        binding.setEventHandler(new NewEmailEventHandler(this));
    }

}

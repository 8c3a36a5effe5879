/*
 * Shows an alert dialog with one text field prefilled from the "OLD_ALIAS" argument and reports a
 * new nickname to the hosting activity through OnNicknameChangeListener. onAttach binds the
 * activity as the listener. onCreateDialog then builds the dialog and hands this fragment, the
 * dialog and the old alias to a show listener and a text watcher. onStop hides the soft keyboard.
 * The listener and nicknameInput fields are package-private so that helpers in this package, such
 * as SaveNicknameListener, can read them.
 */
package app.nickname.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import base.common.res.text.CommonStrings;
import app.i18n.strings.NicknameStrings;
import app.res.R;

public class ChangeNicknameDialog extends DialogFragment {
    private TextInputLayout inputLayout;
    /**
     * Set in onAttach. SaveNicknameListener reads it when the user confirms a changed nickname.
     */
    ChangeNicknameDialog.OnNicknameChangeListener listener;
    EditText nicknameInput;

    public interface OnNicknameChangeListener {
        void onNicknameChanged(String nickname);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the activity does not implement the interface, the cast fails and the exception
            // is rethrown with the activity's description, so attaching to a wrong host fails at
            // once.
            listener = (ChangeNicknameDialog.OnNicknameChangeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onReNameListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogContents;
        dialogContents = getActivity().getLayoutInflater().inflate(R.layout.dialog_change_nickname, null);

        //得到这个对话框的EditText属性
        inputLayout = dialogContents.findViewById(R.id.text_input_layout);
        // nicknameInput is only assigned here, so the show listener and text watcher depend on
        // onCreateDialog having run before they read it.
        nicknameInput = inputLayout.getEditText();

        // The fragment must be created with an arguments bundle; a missing key yields null, which
        // then becomes the text compared against on save.
        final String oldAlias = getArguments().getString("OLD_ALIAS");
        nicknameInput.setText(oldAlias);
        nicknameInput.requestFocus();
        // 光标放在文本末尾
        nicknameInput.setSelection(nicknameInput.getText().length());
        // 创建一个对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // 配置通用的内容
        builder.setTitle(NicknameStrings.TITLE.text()).setPositiveButton(CommonStrings.CONFIRM.text(), null).setNegativeButton(CommonStrings.CANCEL.text(), null);

        builder.setView(dialogContents);
        final AlertDialog dialog = builder.create();

        // The show listener holds this fragment, the dialog and the old alias;
        // SaveNicknameListener later reads those three values from it.
        dialog.setOnShowListener(new NicknameDialogShowListener(this, dialog, oldAlias));

        // The watcher is added after setText, so prefilling the old alias does not trigger it.
        nicknameInput.addTextChangedListener(new NicknameTextWatcher(this, dialog));
        // 弹出时显示软键盘
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        return dialog;
    }

    //取得Activity中获取焦点的view来关闭软键盘
    @Override
    public void onStop() {
        // getCurrentFocus returns null when no view has focus, and then there is no window token
        // to hide the keyboard from.
        View v = getActivity().getCurrentFocus();
        if (v != null) {
            //隐藏输入法
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        super.onStop();
    }
}

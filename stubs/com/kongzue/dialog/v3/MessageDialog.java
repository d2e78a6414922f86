// Stand-in for the DialogV3 library (not served by any registry): a small working replacement of
// its message dialog on the framework's AlertDialog, with the members this app calls.
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

/**
 * Builds and shows a framework AlertDialog at once, with a box for a custom view and both buttons
 * bound to listeners set later. It reads only DialogSettings.theme to choose the device's light or
 * dark theme and ignores DialogSettings.style, unlike DialogV3, which draws its dialogs in the
 * Material or iOS look that the style names.
 */
public class MessageDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(MessageDialog dialog, View v);
    }

    private final AlertDialog mDialog;
    private final FrameLayout mCustomViewBox;
    private OnDialogButtonClickListener mOkListener;
    private OnDialogButtonClickListener mCancelListener;

    private MessageDialog(Activity activity, String title, String message, String okText) {
        mCustomViewBox = new FrameLayout(activity);
        int theme = DialogSettings.theme == DialogSettings.THEME.DARK
                ? AlertDialog.THEME_DEVICE_DEFAULT_DARK : AlertDialog.THEME_DEVICE_DEFAULT_LIGHT;
        mDialog = new AlertDialog.Builder(activity, theme).setTitle(title)
                .setMessage(TextUtils.isEmpty(message) ? null : message).setView(mCustomViewBox)
                .setPositiveButton(okText, null).create();
        mDialog.show();
        bindButton(DialogInterface.BUTTON_POSITIVE);
        bindButton(DialogInterface.BUTTON_NEGATIVE);
    }

    public static MessageDialog show(Activity activity, String title, String message, String okText) {
        return new MessageDialog(activity, title, message, okText);
    }

    /** A button closes the dialog unless its listener returns true. */
    private void bindButton(final int which) {
        mDialog.getButton(which).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnDialogButtonClickListener listener = which == DialogInterface.BUTTON_POSITIVE ? mOkListener : mCancelListener;
                if (listener == null || !listener.onClick(MessageDialog.this, v)) {
                    mDialog.dismiss();
                }
            }
        });
    }

    public MessageDialog setCustomView(int layoutResId, OnBindView onBindView) {
        mCustomViewBox.removeAllViews();
        View view = mDialog.getLayoutInflater().inflate(layoutResId, mCustomViewBox, false);
        mCustomViewBox.addView(view);
        onBindView.onBind(this, view);
        return this;
    }

    public MessageDialog setTitle(String title) {
        mDialog.setTitle(title);
        return this;
    }

    public MessageDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public MessageDialog setOkButton(String okText, OnDialogButtonClickListener listener) {
        mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(okText);
        mOkListener = listener;
        return this;
    }

    public MessageDialog setCancelButton(String cancelText) {
        Button button = mDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        button.setText(cancelText);
        button.setVisibility(View.VISIBLE);
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        mCancelListener = listener;
        return this;
    }
}

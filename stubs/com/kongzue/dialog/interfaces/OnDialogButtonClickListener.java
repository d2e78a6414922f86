// Stand-in for the DialogV3 library (not served by any registry): a dialog button's listener.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {

    /** Returns true to keep the dialog open, false to let it close. */
    boolean onClick(BaseDialog baseDialog, View v);
}

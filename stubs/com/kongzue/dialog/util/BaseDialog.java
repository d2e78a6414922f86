// Stand-in for the DialogV3 library (not served by any registry): the type its dialogs share.
package com.kongzue.dialog.util;

public abstract class BaseDialog {
}

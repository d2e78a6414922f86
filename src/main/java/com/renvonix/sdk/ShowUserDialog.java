/*
 * Builds the consent text from a resource and makes each of the two bracketed term names a link
 * that opens an alert showing that term's document.
 */
package com.renvonix.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evlavan.motion.R;

/**
 * The consent text, in which the names of the terms are links that show their documents.
 */
public class ShowUserDialog {

    public static SpannableString getClickableSpan(Context context) {
        SpannableString text = new SpannableString(context.getString(R.string.consent_text));
        link(context, text, "《用户协议》", R.string.user_agreement);
        link(context, text, "《隐私政策》", R.string.privacy_policy);
        return text;
    }

    private static void link(final Context context, SpannableString text, final String name, final int documentId) {
        // Only the first occurrence becomes a link, and the text must contain the name, since a
        // start of -1 makes setSpan throw.
        int start = text.toString().indexOf(name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The message is given as a resource id, and the null listener lets OK just close
                // the alert.
                new AlertDialog.Builder(context).setTitle(name).setMessage(documentId)
                        .setPositiveButton(android.R.string.ok, null).show();
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}

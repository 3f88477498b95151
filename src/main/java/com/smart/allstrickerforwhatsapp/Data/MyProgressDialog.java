/*
 * Keeps at most one blocking progress dialog, in a static field shared by every caller.
 */
package com.smart.allstrickerforwhatsapp.Data;

import android.app.ProgressDialog;
import android.content.Context;

public class MyProgressDialog {

    /**
     * Holds the dialog and its context until dismiss clears it.
     */
    private static ProgressDialog progressDialog;

    // Only one dialog at a time: a new one replaces the one showing
    public static void show(Context context, String title, String message) {
        dismiss();
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismiss() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Cleared even if already hidden, so a second dismiss does nothing.
            progressDialog = null;
        }
    }
}

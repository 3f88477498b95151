package com.smart.allstrickerforwhatsapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.smart.allstrickerforwhatsapp.Data.loadad;

public class loadpopup {

    private static loadpopup instance;
    Dialog progress;

    public static loadpopup getInstance() {
        if (instance == null) {
            instance = new loadpopup();
        }
        return instance;
    }

    // Shown while the promoted apps load
    public void showprogress(Context context) {
        show(context, "Loading apps...");
    }

    // Shown before the home screen opens
    public void showprogress1(Context context) {
        show(context, "Please wait...");
    }

    private void show(Context context, String message) {
        hideprogress();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
        progress = dialog;
    }

    public void hideprogress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        progress = null;
    }

    public void showconnectionpopup(Context context) {
        loadad.alert(context);
    }
}

/*
 * Single shared wrapper that forwards to MyProgressDialog and loadad.alert with fixed texts. It
 * keeps no state of its own, so the instance only gives callers one access point.
 */
package com.smart.allstrickerforwhatsapp;

import android.content.Context;

import com.smart.allstrickerforwhatsapp.Data.MyProgressDialog;
import com.smart.allstrickerforwhatsapp.Data.loadad;

public class loadpopup {

    private static loadpopup instance;

    public static loadpopup getInstance() {
        if (instance == null) {
            instance = new loadpopup();
        }
        return instance;
    }

    // Shown while the promoted apps load
    public void showprogress(Context context) {
        // The title is null, so only the message shows; any dialog already showing is replaced.
        MyProgressDialog.show(context, null, "Loading apps...");
    }

    // Shown before the home screen opens
    public void showprogress1(Context context) {
        MyProgressDialog.show(context, null, "Please wait...");
    }

    public void hideprogress() {
        MyProgressDialog.dismiss();
    }

    public void showconnectionpopup(Context context) {
        loadad.alert(context);
    }
}

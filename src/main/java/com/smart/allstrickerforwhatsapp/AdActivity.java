/*
 * Opens the home screen only after loadad's interstitial is closed or fails to load. No layout is
 * set, so this screen shows nothing while the ad loads.
 */
package com.smart.allstrickerforwhatsapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.smart.allstrickerforwhatsapp.Data.loadad;

// The way from the launcher to the home screen, through the interstitial
public class AdActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadad.getInstance().loadintertialads(this, new loadad.MyCallback() {
            @Override
            public void callbackCall() {
                startActivity(new Intent(AdActivity.this, HomeActivity.class));
                // Finishing removes this screen from the back stack, so back from the home screen
                // does not replay the ad.
                finish();
            }
        });
    }
}

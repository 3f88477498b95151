/*
 * Home screen with five entries (quotes, wishes, stickers, video status and SMS), each of which
 * shows an interstitial ad before opening its screen. The three image entries get click listeners
 * in onCreate, while the back, video-status and SMS buttons reach their methods through
 * ButterKnife @OnClick bindings. Every entry reads and flips the istrue flag held on
 * FBloadads.getInstance(), so successive taps alternate between FBloadads.loadintertialads1 and
 * loadad.loadintertialads. The next activity is started only from the callback the chosen helper
 * invokes. A banner AdView is built in onCreate and destroyed in onDestroy, and Glide's caches are
 * cleared on every resume.
 */
package com.smart.allstrickerforwhatsapp;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.smart.allstrickerforwhatsapp.BirthdaySticker.WhatsAppBasedCode.StickerPackListActivity;
import com.smart.allstrickerforwhatsapp.Data.loadad;

public class HomeActivity extends AppCompatActivity {
    @BindView(R.id.quotes)
    ImageView quotes;
    @BindView(R.id.wishes)
    ImageView wishes;
    @BindView(R.id.sticker)
    ImageView sticker;
    @BindView(R.id.LlBanner)
    LinearLayout LlBanner;
    /**
     * Created in setads and released in onDestroy, which calls destroy on it without a null check,
     * so setads has to run during onCreate.
     */
    AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // Runtime permission checks exist only from API 23; below that the storage permission is
        // granted at install, so no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is the value onRequestPermissionsResult checks before it shows
                // the denial notice.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                        , 1);
            }
        }
        // The banner is attached before the click listeners are wired, so it starts loading as
        // soon as the screen is created.
        setads();
        quotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is flipped before the ad call, so taps alternate even if a callback has
                // not fired yet: with istrue true, the first tap sets it false and uses FBloadads;
                // the second tap sees false, sets it true and uses loadad; the third tap goes back
                // to FBloadads.
                if (FBloadads.getInstance().istrue) {
                    FBloadads.getInstance().istrue = false;
                    // The intent is built inside the callback, so navigation waits on whatever the
                    // ad helper does before it calls callbackCall1.
                    FBloadads.getInstance().loadintertialads1(HomeActivity.this, new FBloadads.MyCallback1() {
                        @Override
                        public void callbackCall1() {
                            Intent i = new Intent(HomeActivity.this, QuotesActivity.class);
                            i.putExtra("title", "New Year Quotes");
                            startActivity(i);
                        }
                    });
                } else {
                    // The else branch restores istrue so the next tap on any entry takes the
                    // FBloadads path again.
                    FBloadads.getInstance().istrue = true;
                    loadad.getInstance().loadintertialads(HomeActivity.this, new loadad.MyCallback() {
                        @Override
                        public void callbackCall() {
                            Intent i = new Intent(HomeActivity.this, QuotesActivity.class);
                            i.putExtra("title", "New Year Quotes");
                            startActivity(i);
                        }
                    });
                }
            }
        });
        // Uses the same alternation as the quotes entry, opening WishesActivity with its own title
        // extra.
        wishes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (FBloadads.getInstance().istrue) {
                    FBloadads.getInstance().istrue = false;
                    FBloadads.getInstance().loadintertialads1(HomeActivity.this, new FBloadads.MyCallback1() {
                        @Override
                        public void callbackCall1() {
                            Intent i = new Intent(HomeActivity.this, WishesActivity.class);
                            i.putExtra("title", "New Year Wishes");
                            startActivity(i);
                        }
                    });
                } else {
                    FBloadads.getInstance().istrue = true;
                    loadad.getInstance().loadintertialads(HomeActivity.this, new loadad.MyCallback() {
                        @Override
                        public void callbackCall() {
                            Intent i = new Intent(HomeActivity.this, WishesActivity.class);
                            i.putExtra("title", "New Year Wishes");
                            startActivity(i);
                        }
                    });
                }
            }
        });
        // Uses the same alternation again, opening the sticker pack list with a title extra.
        sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (FBloadads.getInstance().istrue) {
                    FBloadads.getInstance().istrue = false;
                    FBloadads.getInstance().loadintertialads1(HomeActivity.this, new FBloadads.MyCallback1() {
                        @Override
                        public void callbackCall1() {
                            Intent i = new Intent(HomeActivity.this, StickerPackListActivity.class);
                            i.putExtra("title", "New Year Sticker");
                            startActivity(i);
                        }
                    });
                } else {
                    FBloadads.getInstance().istrue = true;
                    loadad.getInstance().loadintertialads(HomeActivity.this, new loadad.MyCallback() {
                        @Override
                        public void callbackCall() {
                            Intent i = new Intent(HomeActivity.this, StickerPackListActivity.class);
                            i.putExtra("title", "New Year Sticker");
                            startActivity(i);
                        }
                    });
                }
            }
        });
    }

    @OnClick(R.id.Imgback)
    void callonback() {
        // Delegates to onBackPressed, so the back arrow behaves exactly like the system back key.
        onBackPressed();
    }

    @OnClick(R.id.videostatus)
    void callvideostatus(View view) {
        // When offline, only the alert is shown; no ad is requested and the flag is left
        // unchanged.
        if (!loadad.hasActiveInternetConnection(HomeActivity.this)) {
            loadad.alert(HomeActivity.this);
        } else {
            if (FBloadads.getInstance().istrue) {
                FBloadads.getInstance().istrue = false;
                FBloadads.getInstance().loadintertialads1(HomeActivity.this, new FBloadads.MyCallback1() {
                    @Override
                    public void callbackCall1() {
                        Intent i = new Intent(HomeActivity.this, VideoListActivity.class);
                        // The receiver gets three String extras; pos is put as the String "0", not
                        // as an int.
                        i.putExtra("name", "New year Video status");
                        i.putExtra("para", "birthday");
                        i.putExtra("pos", "0");
                        startActivity(i);
                    }
                });
            } else {
                FBloadads.getInstance().istrue = true;
                loadad.getInstance().loadintertialads(HomeActivity.this, new loadad.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent i = new Intent(HomeActivity.this, VideoListActivity.class);
                        i.putExtra("name", "New year Video status");
                        i.putExtra("para", "birthday");
                        i.putExtra("pos", "0");
                        startActivity(i);
                    }
                });
            }

        }
    }

    @OnClick(R.id.sms)
    void callsms(View view) {
        // Unlike the video-status entry, this path has no connectivity check before the ad call.
        if (FBloadads.getInstance().istrue) {
            FBloadads.getInstance().istrue = false;
            FBloadads.getInstance().loadintertialads1(HomeActivity.this, new FBloadads.MyCallback1() {
                @Override
                public void callbackCall1() {
                    Intent i = new Intent(HomeActivity.this, Sms.class);
                    i.putExtra("title", "New Year Sms");
                    startActivity(i);
                }
            });
        } else {
            FBloadads.getInstance().istrue = true;
            loadad.getInstance().loadintertialads(HomeActivity.this, new loadad.MyCallback() {
                @Override
                public void callbackCall() {
                    Intent i = new Intent(HomeActivity.this, Sms.class);
                    i.putExtra("title", "New Year Sms");
                    startActivity(i);
                }
            });
        }
    }

    void setads() {
        // The placement id comes from the fb_banner string resource, and the banner has a fixed
        // height of 50 dp.
        adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        // The view is added to LlBanner before loadAd, so it already has a parent when the ad
        // content arrives.
        LlBanner.addView(adView);
        adView.loadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // onResume only guards against a missing resource here; Clear_GlideCaches catches any
            // other exception itself.
            Clear_GlideCaches();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void Clear_GlideCaches() {
        //this will release loaded bitmaps in memory and resets it
        try {
            // The Handler is created on the main thread, so the post runs on the main looper,
            // where Glide requires clearMemory to be called.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Glide.get(HomeActivity.this).clearMemory();
                }
            }, 0);


            //this will release loaded bitmap cache in disk
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Glide.get(HomeActivity.this).clearDiskCache();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The ad view is destroyed before super.onDestroy, while the activity is still valid.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, the one onCreate used, is handled; any other code is ignored.
        if (requestCode == 1) {
            // The length check covers an interrupted request, which returns an empty result array;
            // a grant shows nothing.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AlertDialog alertDialog = new AlertDialog.Builder(HomeActivity.this)
                        .setPositiveButton("Let's Go", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The button only dismisses the dialog; the permission is not
                                // requested again.
                                return;
                            }
                        })
                        .create();

                alertDialog.setTitle("Notice!");
                alertDialog.setMessage("We've recognized you denied the storage access permission for this app.\n\nIn order for this app to work, storage access is " +
                        "required.");
                alertDialog.show();
            }
        }
    }

}

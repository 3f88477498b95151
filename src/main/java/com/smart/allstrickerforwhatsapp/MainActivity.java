/*
 * Launch screen that loads a remote app catalogue through Constants.getapplist and shows it as an
 * image slider and two three-column grids, Rvapplist and Rvexitlist. The back key only toggles an
 * exit popup; choosing yes shows an interstitial through loadad, and its callback resets
 * Constants.sliderlist and finishes. A NetworkChangeReceiver is registered from onResume to
 * onPause and reports back through connectionCallback, which sets the static isonline flag and
 * shows a popup when the device is offline.
 */
package com.smart.allstrickerforwhatsapp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.smart.allstrickerforwhatsapp.Connection.NetworkChangeReceiver;
import com.smart.allstrickerforwhatsapp.Data.loadad;
import com.smart.allstrickerforwhatsapp.Rest.Constants;

import ir.apend.slider.model.Slide;
import ir.apend.slider.ui.Slider;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * Request code for the storage permission; onRequestPermissionsResult matches results on it.
     */
    private static final int REQUEST_WRITE_PERMISSION = 786;

    @BindView(R.id.exitpopup)
    RelativeLayout exitpopup;
    @BindView(R.id.Rvapplist)
    RecyclerView Rvapplist;
    @BindView(R.id.Rvexitlist)
    RecyclerView Rvexitlist;
    @BindView(R.id.btnhome)
    CardView btnhome;
    @BindView(R.id.yes)
    Button yes;
    @BindView(R.id.no)
    Button no;
    @BindView(R.id.slider)
    Slider slider;
    NetworkChangeReceiver receiver;
    IntentFilter intentFilter;
    /**
     * Static, so the last known connectivity state can be read through the class name.
     */
    public static boolean isonline = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        requestPermission();

        setconnection();
        setlist();

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitpopup.setVisibility(View.GONE);
                // finish is called only from the ad callback, so the screen stays open until
                // loadad invokes it.
                loadad.getInstance().loadintertialads(MainActivity.this, new loadad.MyCallback() {
                    @Override
                    public void callbackCall() {
                        // Replaces the shared slider list in Constants with an empty one before
                        // the activity closes.
                        Constants.sliderlist = new ArrayList<>();
                        finish();
                    }
                });
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitpopup.setVisibility(View.GONE);
            }
        });

    }

    @OnClick(R.id.btnhome)
    void callhome(View view) {
        // The progress popup covers the 3000 ms delay, then it is hidden just before AdActivity
        // starts.
        loadpopup.getInstance().showprogress1(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadpopup.getInstance().hideprogress();
                Intent intent = new Intent(MainActivity.this, AdActivity.class);
                startActivity(intent);
            }
        }, 3000);
    }

    @OnClick(R.id.imgnative)
    void callintentads1(View view) {
        exitpopup.setVisibility(View.GONE);
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Opens the store listing through ACTION_VIEW, leaving it to whatever app handles the
        // link.
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.birthday.songmaker"));
        startActivity(i);
    }

    void setconnection() {
        intentFilter = new IntentFilter();
        // Only the connectivity-change broadcast is matched; the receiver built next is registered
        // with this filter in onResume.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The receiver is given this activity, which it calls back through connectionCallback.
        receiver = new NetworkChangeReceiver(this);
    }

    void setlist() {
        loadpopup.getInstance().showprogress(this);
        // Progress stays visible until the callback runs, whether the fetch failed or not.
        Constants.getapplist(new Constants.MyCallback() {
            @Override
            public void callbackCall(boolean isfail) {
                loadpopup.getInstance().hideprogress();
                if (!isfail) {
                    // When the fetch succeeds but the slider list is empty, neither the slider nor
                    // the grids are filled, so the screen stays blank.
                    if (Constants.sliderlist != null && Constants.sliderlist.size() > 0) {
                        setSliderViews();
                        app_category applist = new app_category(MainActivity.this, Constants.applist);
                        Rvapplist.setHasFixedSize(true);
                        Rvapplist.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));
                        Rvapplist.setAdapter(applist);
                        app_category exitlist = new app_category(MainActivity.this, Constants.exitlist);
                        Rvexitlist.setHasFixedSize(true);
                        Rvexitlist.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));
                        Rvexitlist.setAdapter(exitlist);
                    }
                }
            }
        });
    }

    /**
     * Adapter that shows each ModelClass as a name under an icon; tapping the icon opens the
     * item's URL.
     */
    public class app_category extends RecyclerView.Adapter<app_category.SingleItemRowHolder> {
        private ArrayList<ModelClass> itemsList;
        private Context mContext;

        public app_category(Context context, ArrayList<ModelClass> itemsList) {
            this.itemsList = itemsList;
            this.mContext = context;
        }

        @Override
        public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.app_list_item, null);
            return new SingleItemRowHolder(v);
        }

        @Override
        public void onBindViewHolder(SingleItemRowHolder holder, int i) {
            // Any exception while binding is only printed, so a bad item leaves its row empty
            // instead of crashing the list.
            try {
                holder.tv_appname.setText(itemsList.get(i).getImage_name());
                holder.iv_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL is read from the list when the icon is tapped, using the
                        // position captured at bind time.
                        String url = itemsList.get(i).getUrl();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }
                });
                Glide.with(MainActivity.this)
                        .load(itemsList.get(i).getImage_url())
                        .into(holder.iv_icon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // A null list is reported as zero items rather than failing.
            return (null != itemsList ? itemsList.size() : 0);
        }

        public class SingleItemRowHolder extends RecyclerView.ViewHolder {
            public TextView tv_appname;
            protected ImageView iv_icon;

            public SingleItemRowHolder(View itemView) {
                super(itemView);
                iv_icon = itemView.findViewById(R.id.iv_icon);
                tv_appname = itemView.findViewById(R.id.tv_appname);
            }
        }
    }

    private void setSliderViews() {
        List<Slide> slides = new ArrayList<>();
        for (int i = 0; i < Constants.sliderlist.size(); i++) {
            // Each slide's id is its index, which is the same index the click listener uses to
            // look up the URL in sliderlist.
            slides.add(new Slide(i, Constants.sliderlist.get(i).getImage_url(), getResources().getDimensionPixelSize(R.dimen.slider_image_corner)));
        }
        slider.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String url = Constants.sliderlist.get(i).getUrl();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
        // Slides are added after the click listener is set, so taps work as soon as they appear.
        slider.addSlides(slides);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each back press flips the popup: from visible to gone, from gone to visible.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitpopup.getVisibility() == View.VISIBLE) {
                exitpopup.setVisibility(View.GONE);
            } else {
                exitpopup.setVisibility(View.VISIBLE);
            }
        }
        // Returns true for every back key, so back never finishes this activity; the yes button is
        // the only exit path in this class. Other keys go to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_WRITE_PERMISSION:
                try {
                    // The first result is read but not acted on; the catch only covers an empty
                    // result array.
                    int i = grantResults[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void requestPermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Asks on every launch from API 23 onward; the system answers at once if the
                // permission is already granted.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_WRITE_PERMISSION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so the two calls stay paired; unregistering
        // a receiver that is not registered throws.
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
    }

    /**
     * Only the offline case shows the connection popup; coming back online just sets isonline to
     * true.
     */
    public void connectionCallback(boolean value) {
        if (value == true) {
            isonline = true;
        } else {
            isonline = false;
            loadpopup.getInstance().showconnectionpopup(MainActivity.this);
        }
    }
}

/*
 * Shows a two-column grid of videos and opens a player for the tapped one. The static arrayVideo
 * list is filled from memory, then from JSON saved under "ARRAY" through LocalData, and only if
 * both are empty from a Retrofit call, which also saves the result for the next launch. Storage
 * permissions are requested on create and checked again on each tap. Taps take turns between
 * opening VideoPlayActivity at once and opening it after an interstitial, using the counter field
 * of the shared loadad instance.
 */
package com.smart.allstrickerforwhatsapp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smart.allstrickerforwhatsapp.Data.MyProgressDialog;
import com.smart.allstrickerforwhatsapp.Data.loadad;
import com.smart.allstrickerforwhatsapp.Rest.ApiClient;
import com.smart.allstrickerforwhatsapp.Rest.ApiInterface;
import com.smart.allstrickerforwhatsapp.databinding.ActivityVideoListBinding;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoListActivity extends AppCompatActivity {

    ActivityVideoListBinding binding;
    /**
     * Static, so it outlives this activity within the process, and later launches skip both
     * storage and network while it is non-empty.
     */
    public static ArrayList<ModelClass> arrayVideo = new ArrayList<>();

    String[] PERMISSIONS;
    RecyclerAdapter recyclerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(VideoListActivity.this, R.layout.activity_video_list);


        // Allowing every operation on the main thread keeps StrictMode from throwing on disk or
        // network work done there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new
                    StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

        if (!loadad.hasPermissions(VideoListActivity.this, PERMISSIONS)) {
            // Request code 101 must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(VideoListActivity.this, PERMISSIONS, 101);
        }


        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);

        // Gson returns null for the empty default string, so a first launch with nothing saved
        // ends up with a new empty list.
        if (arrayVideo.size() == 0) {
            String json = LocalData.getString(VideoListActivity.this, "ARRAY", "");
            Type type = new TypeToken<ArrayList<ModelClass>>() {
            }.getType();
            arrayVideo = new Gson().fromJson(json, type);
            if (arrayVideo == null) {
                arrayVideo = new ArrayList<>();
            }


        }


        binding.rvVideoList.setHasFixedSize(true);
        binding.rvVideoList.setLayoutManager(new GridLayoutManager(VideoListActivity.this, 2));

        // Without a connection the alert is shown and the grid stays empty until the next launch.
        if (arrayVideo == null || arrayVideo.size() == 0) {

            if (!loadad.hasActiveInternetConnection(VideoListActivity.this)) {
                loadad.alert(VideoListActivity.this);
            } else {
                getvdo();
            }


        } else {
            recyclerAdapter = new RecyclerAdapter(arrayVideo, VideoListActivity.this);
            binding.rvVideoList.setAdapter(recyclerAdapter);
        }
    }

    /**
     * Fetches the video list, fills arrayVideo, saves it and attaches the adapter. It only runs
     * when arrayVideo is empty, so appended items do not repeat earlier ones.
     */
    public void getvdo() {
        Date day = Calendar.getInstance().getTime();
        // The pattern gives eight digits: day, month, then four-digit year, in the device's
        // default time zone. The server side must compute the same day for the credentials to
        // match.
        SimpleDateFormat dt = new SimpleDateFormat("ddMMyyyy");


        // Basic auth credentials are derived from the current date
        String Username = "videostatus" + dt.format(day) + "b";
        String Password = "YOUR_API_SECRET" + dt.format(day) + "b";
        String packagename = "newyear";
        String base = Username + ":" + Password;
        // NO_WRAP keeps Base64 from inserting line breaks, which would break the header value.
        String authHeader = "Basic " + Base64.encodeToString(base.getBytes(), Base64.NO_WRAP);

        MyProgressDialog.show(VideoListActivity.this, "Loading...", "Please wait");
        ApiClient.getClient().create(ApiInterface.class).getVdo(authHeader, "YOUR_API_KEY", "YOUR_API_USER", "YOUR_APP_ID", packagename).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // The dialog is dismissed before any branch, so it closes even when the response
                // is unsuccessful, which otherwise just leaves the list empty.
                MyProgressDialog.dismiss();
                if (response.isSuccessful()) {


                    try {

                        // The body is turned back into JSON text with Gson so org.json can read
                        // it. It must be an object holding a "Record" array.
                        String res = new Gson().toJson(response.body());
                        JSONObject obj = new JSONObject(res);
                        JSONArray arr = obj.getJSONArray("Record");
                        for (int i = 0; i < arr.length(); i++) {

                            // Each record needs "videoname", "videourl" and "imageurl". A missing
                            // key throws JSONException, which the catch below shows as a toast.
                            // Records added before the failure stay in arrayVideo but are neither
                            // saved nor shown.
                            JSONObject jsonObject = arr.getJSONObject(i);
                            ModelClass mm = new ModelClass();
                            mm.setTitle(jsonObject.getString("videoname"));
                            mm.setUrl(jsonObject.getString("videourl"));
                            mm.setImage_url(jsonObject.getString("imageurl"));
                            mm.setIscurrentclick(false);
                            arrayVideo.add(mm);

                        }

                        String json = new Gson().toJson(arrayVideo);
                        // Saving under "ARRAY" lets the next cold start rebuild the list in
                        // onCreate without a network call.
                        LocalData.setString(VideoListActivity.this, "ARRAY", json);
                        recyclerAdapter = new RecyclerAdapter(arrayVideo, VideoListActivity.this);
                        binding.rvVideoList.setAdapter(recyclerAdapter);

                    } catch (Exception e) {
                        Toast.makeText(VideoListActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }


            }

            @Override
            public void onFailure(Call call, Throwable t) {
                MyProgressDialog.dismiss();
                Toast.makeText(VideoListActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE, the first entry
            // of PERMISSIONS.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // granted
            } else {
                Toast.makeText(VideoListActivity.this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Binds ModelClass items to list_video rows. It keeps a reference to the list it was given,
     * not a copy.
     */
    private class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> {

        Context context;
        ArrayList<ModelClass> list;

        public RecyclerAdapter(ArrayList<ModelClass> list, Context context) {
            this.context = context;
            this.list = list;
        }

        @Override
        public RecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_video, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            final ModelClass vid = list.get(position);
            holder.tv.setText(vid.getTitle());
            // The category label always shows the app name, not a field of the item.
            holder.tv_cat.setText(context.getString(R.string.app_name));
            Glide.with(context).load(vid.getImage_url()).into(holder.img);

            holder.ll_base.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Without storage permission the tap shows an alert and nothing opens.
                    if (!loadad.hasPermissions(VideoListActivity.this, PERMISSIONS)) {
                        loadad.permissionAlert(VideoListActivity.this);
                    } else {
                        // The counter alternates. From 0, a tap sets it to 1 and opens directly.
                        // The next tap finds 1, resets it to 0 and goes through an ad, so every
                        // second tap here shows an interstitial.
                        if (loadad.getInstance().counter == 1) {
                            loadad.getInstance().counter = 0;

                            // istrue chooses between FBloadads and loadad for each ad tap and is
                            // flipped before loading. If it is true, the ad goes through FBloadads
                            // and the next ad tap uses loadad.
                            if (FBloadads.getInstance().istrue) {
                                FBloadads.getInstance().istrue = false;
                                FBloadads.getInstance().loadintertialads1(VideoListActivity.this, new FBloadads.MyCallback1() {
                                    @Override
                                    public void callbackCall1() {
                                        // The player is started from the ad callback, so it opens
                                        // only once that helper calls back.
                                        Intent i = new Intent(VideoListActivity.this, VideoPlayActivity.class);
                                        // Only the adapter position is passed, so the receiver
                                        // must read the same list order to find the item.
                                        i.putExtra("position", position);
                                        startActivity(i);
                                    }
                                });
                            } else {
                                FBloadads.getInstance().istrue = true;
                                loadad.getInstance().loadintertialads(VideoListActivity.this, new loadad.MyCallback() {
                                    @Override
                                    public void callbackCall() {
                                        Intent i = new Intent(VideoListActivity.this, VideoPlayActivity.class);
                                        i.putExtra("position", position);
                                        startActivity(i);
                                    }
                                });
                            }

                        } else {
                            loadad.getInstance().counter = 1;
                            Intent i = new Intent(VideoListActivity.this, VideoPlayActivity.class);
                            i.putExtra("position", position);
                            startActivity(i);
                        }


                    }


                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {

            /**
             * The views are looked up once per inflated row and reused whenever the holder is
             * rebound.
             */
            TextView tv, tv_cat;
            LinearLayout ll_base;
            ImageView img;

            public MyViewHolder(View v) {
                super(v);


                tv = v.findViewById(R.id.tvName);
                tv_cat = v.findViewById(R.id.tv_cat);
                ll_base = v.findViewById(R.id.ll_base);
                img = v.findViewById(R.id.img);


            }
        }
    }


}

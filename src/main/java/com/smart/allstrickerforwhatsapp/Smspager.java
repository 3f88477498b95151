/*
 * Pages through a list of quotes handed over as JSON, starting at the tapped quote, with buttons
 * to copy or share the quote on screen and a banner ad. The caller supplies the "pos", "array" and
 * "title" extras. onCreate parses the array into al_msg, which the ViewPager adapter and the copy
 * and share handlers all index by the pager's current item. Favourite lists are read from the same
 * LocalData keys, "msg" and "favmsg", that the list screen writes.
 */
package com.smart.allstrickerforwhatsapp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Smspager extends AppCompatActivity {

    @BindView(R.id.vp_qt)
    ViewPager vp_qt;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    @BindView(R.id.LlBanner)
    LinearLayout LlBanner;
    AdView adView;
    @BindView(R.id.iv_copy)
    ImageView iv_copy;
    /**
     * Filled from the "array" extra. A missing extra gives a null string, and Gson then returns
     * null, so callers must always send it.
     */
    ArrayList<ModelClass> al_msg=new ArrayList<>();

    ArrayList<Integer> al_fav=new ArrayList<>();
    ArrayList<ModelClass> al_favmsg=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smspager2);
        // Binding must come before loadadvert, because loadadvert adds the banner to the bound
        // LlBanner.
        ButterKnife.bind(this);
        loadadvert();
        int pos=getIntent().getIntExtra("pos",0);
        String array=getIntent().getStringExtra("array");
        String title=getIntent().getStringExtra("title");
        TvTitle.setText(title);
        Type type = new TypeToken<ArrayList<ModelClass>>() {
        }.getType();

        al_msg=new Gson().fromJson(array,type);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        vp_qt.setAdapter(new ViewPagerAdapter(Smspager.this,al_msg));
        // Set after the adapter is attached so that the requested index exists; pos defaults to 0
        // when the extra is absent.
        vp_qt.setCurrentItem(pos);
        vp_qt.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int po=al_msg.get(vp_qt.getCurrentItem()).getPos();
                fav(po);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        iv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text of the page shown now, which may differ from the quote first
                // tapped.
                ClipData data = ClipData.newPlainText("Quotes", al_msg.get(vp_qt.getCurrentItem()).getMsg());
                cm.setPrimaryClip(data);
                Toast.makeText(Smspager.this, "Message Copied", Toast.LENGTH_LONG).show();
            }
        });

        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String smsclk=al_msg.get(vp_qt.getCurrentItem()).getMsg();
                // Sends plain text through the system chooser, so the user picks the app that
                // receives it.
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareSubText = "  Quotes";
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubText);
                shareIntent.putExtra(Intent.EXTRA_TEXT,smsclk);
                startActivity(Intent.createChooser(shareIntent, "Share.."));
            }
        });
        // Runs once for the starting page, because the listener was added after setCurrentItem and
        // so did not see that change. It assumes al_msg is not empty.
        fav(al_msg.get(vp_qt.getCurrentItem()).getPos());


    }

    /**
     * Builds one page for each ModelClass, showing its message text. Each page's root view serves
     * as its own key object, which is why isViewFromObject compares by identity.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        Context context;
        private ArrayList<ModelClass> data=null;

        private LayoutInflater inflater=null;
        public ViewPagerAdapter(Context mainActivity, ArrayList<ModelClass> al_msg) {
            context=mainActivity;
            data=al_msg;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.view_pagelist, container, false);
            TextView tv_msg=view.findViewById(R.id.tv_msg);

            tv_msg.setText(data.get(position).getMsg());

            // The adapter must add the page to the container itself; the pager does not add the
            // returned view.
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast expects the root of view_pagelist to be a RelativeLayout; any other root
            // type would throw ClassCastException when a page is removed.
            container.removeView((RelativeLayout) object);
        }
    }

    /**
     * Creates an Audience Network banner from the fb_banner placement id at 50dp height, attaches
     * it to LlBanner and starts loading it.
     */
    public void loadadvert(){
        //banner
        adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        (LlBanner).addView(adView);
        adView.loadAd();
    }

    /**
     * Reloads al_fav from "msg" and falls back to an empty list when Gson returns null, so
     * favunfav works from the stored state.
     */
    public void fav(int pos){
        String jsonType = LocalData.getString(Smspager.this, "msg", "");
        Type type = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        al_fav = new Gson().fromJson(jsonType, type);
        if (al_fav == null) {
            al_fav = new ArrayList<>();
        }
        for (int i=0;i<al_fav.size();i++){
            if(al_fav.get(i)==pos){
                break;
            }
        }


    }

    /**
     * Removes pos from al_fav and the entry at the same index from "favmsg", then saves both
     * lists. A pos that is not in al_fav leaves both lists as loaded, but they are still
     * rewritten. It uses al_fav as last loaded by fav.
     */
    public void favunfav(int pos){
        String jsonfav = LocalData.getString(Smspager.this, "favmsg", "");

        Type type2 = new TypeToken<ArrayList<ModelClass>>() {
        }.getType();
        al_favmsg= new Gson().fromJson(jsonfav, type2);
        if (al_favmsg==null){
            al_favmsg=new ArrayList<>();
        }
        for (int j=0;j<al_fav.size();j++){
            if(al_fav.get(j)==pos){
                al_fav.remove(j);
                al_favmsg.remove(j);
                break;
            }
        }

        String json = new Gson().toJson(al_fav);
        String jsonf = new Gson().toJson(al_favmsg);
        LocalData.setString(Smspager.this, "msg", json);
        LocalData.setString(Smspager.this, "favmsg", jsonf);
    }

    @Override
    protected void onDestroy() {
        // The banner is released before the activity itself is torn down.
        adView.destroy();
        super.onDestroy();
    }
}

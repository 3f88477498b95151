/*
 * Shows a single-column list of 42 English New Year quotes, lets the user mark quotes as
 * favourites, and opens a tapped quote in Smspager. onCreate fills al_english and attaches the
 * adapter, but the rows reach the adapter through fav, which onResume runs with al_english after
 * reading the stored favourite ids. Favourites are kept in LocalData under two keys that must stay
 * index-aligned: "msg" holds quote pos numbers and "favmsg" holds the matching ModelClass objects,
 * and favunfav updates both. Every third tap first goes through an interstitial ad, and the pager
 * opens only from that ad's callback.
 */
package com.smart.allstrickerforwhatsapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smart.allstrickerforwhatsapp.Data.loadad;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class QuotesActivity extends AppCompatActivity {
    RecyclerView rv_msglsit;
    /**
     * Passed to the adapter at construction; nothing in this class adds to it, so the list stays
     * empty until onResume's fav call hands the adapter al_english through setitem.
     */
    ArrayList<ModelClass> al_hindi=new ArrayList<>();
    ArrayList<ModelClass> al_english=new ArrayList<>();


    boolean ishindi=false;
    /**
     * Tap counter starting at 1; a tap while counter is a multiple of 3 shows an ad first. It
     * advances only when a quote is actually opened, so with counter at 1 and then 2 those taps
     * open directly, the third tap (counter 3) goes through an ad, and counter then becomes 4.
     */
    int counter = 1;
    MsgListAdapter2.CatAdapterbigCallback callback;

    /**
     * Snapshot of the list last opened, rebuilt on each open and serialized to JSON as the "array"
     * extra that Smspager parses back.
     */
    static ArrayList<ModelClass> al_msg=new ArrayList<>();
    MsgListAdapter2 msgListAdapter;
    static final int REQUEST_PERMISSION_KEY = 112;
    /**
     * Favourite quote pos numbers loaded from "msg" by fav; favunfav searches and edits this
     * in-memory copy, so fav must have run first, which onResume ensures.
     */
    ArrayList<Integer> al_fav=new ArrayList<>();
    /**
     * ModelClass copies of the favourites read from "favmsg", kept in the same order as al_fav so
     * that one index removes the matching entry from both lists.
     */
    ArrayList<ModelClass> al_favmsg=new ArrayList<>();

    AdView mAdView;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        ButterKnife.bind(this);
        rv_msglsit=findViewById(R.id.rv_msglsit);


        // Needs the layout set above, because loadadvert looks up R.id.adView.
        loadadvert();

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



        // The first argument is the pos number that favourites are stored under; the values 1 to
        // 42 are distinct, so a stored pos matches exactly one quote.
        al_english.add(new ModelClass(1,"This Is A New Year, A New Beginning And Things Will Change.",false,false));
        al_english.add(new ModelClass(2,"Tomorrow Is The First Blank Page Of A 365 Page. Write A Good One.",false,false));
        al_english.add(new ModelClass(3,"It’S The Time To Start A New Beginning. Wish You A Lucky New Year.",false,false));
        al_english.add(new ModelClass(4,"Everyday Is A New Opportunity To Have A Fresh Start. Happy New Year 2019.",false,false));


        al_english.add(new ModelClass(5,"Wishing You A New Year Filled With New Hopes, New Joy & New Beginnings.",false,false));
        al_english.add(new ModelClass(6,"Learn From Yesterday, Live For Today, Hope For Tomorrow. Happy New Year.",false,false));
        al_english.add(new ModelClass(7,"Wishing You A New Year Filled With New Hope, New Joy And New Beginnings.",false,false));
        al_english.add(new ModelClass(8,"Wising You Happy Holidays And New Year Filled With Prosperity & Success.",false,false));
        al_english.add(new ModelClass(9,"Learn From Yesterday, Live For Today, Hope For Tomorrow. Happy New Year Wishes.",false,false));
        al_english.add(new ModelClass(10,"A New Year Is On The Way And The Possibilities Are Endless. Happy New Year",false,false));
        al_english.add(new ModelClass(11,"If You Asked Me For My New Year Resolution, It Would Be To Find Out Who I Am.",false,false));
        al_english.add(new ModelClass(12,"Old Things Are Passed Away, Behold, All Things Are Become New. Happy New Year.",false,false));
        al_english.add(new ModelClass(13,"This Year Believe In Yourself And Achieve Everything You Deserve. Happy New Year.",false,false));
        al_english.add(new ModelClass(14,"Wishing You A New Year, Bursting With Joy, Roaring With Laughter And Full Of Fun.",false,false));
        al_english.add(new ModelClass(15,"Wish Joys And Happiness On This New Year Balloon In Your Life As Flowers In A Garden.",false,false));
        al_english.add(new ModelClass(16,"Here Wishing You A Happy Prosperous Fun Filled Joyful And Fortunate New Year Ahead.",false,false));
        al_english.add(new ModelClass(17,"Each Age Has Deemed The New Year, The Fittest Time For Festal Cheer. Happy New Year.",false,false));
        al_english.add(new ModelClass(18,"A New Year, A New Start And Way To Go. Wish You Successful And Glorious Happy New Year.",false,false));
        al_english.add(new ModelClass(19,"May The New Year Bring Joy, Peace & Happiness To You & Your Entire Family. Happy New Year",false,false));
        al_english.add(new ModelClass(20,"We Meet Today To Than For The Era Done And For The Opening One. Wish You A Happy New Year.",false,false));
        al_english.add(new ModelClass(21,"Let The Coming Year To Be Glorious One That Rewards All Your Future Endeavors With Success.",false,false));
        al_english.add(new ModelClass(22,"May This New Year Give You The Courage To Triumph Over Your Vices And Embrace The Virtues.",false,false));
        al_english.add(new ModelClass(23,"May You Have A Year That Is Filled With Love, Laughter, Brightness And Hope. Happy New Year.",false,false));
        al_english.add(new ModelClass(24,"I Wish You A Very Happy And Warm New Year, Full Of Joy, Happiness And Success. Happy New Year Quotes.",false,false));
        al_english.add(new ModelClass(25,"Wishing You The Joy Of Family, The Gift Of Friends And The Best Of Everything For The New Year.",false,false));
        al_english.add(new ModelClass(26,"May This New Year Illuminate Your Life And Bless You With Prosperity And Joy Today And Always.",false,false));
        al_english.add(new ModelClass(27,"May This New Year All Your Dreams Turn Into Reality And All Your Efforts Into Great Achievement.\n\n",false,false));
        al_english.add(new ModelClass(28,"May Your New Year Dawn Be….Peaceful And Bright. Full Of Hopes And Possibility ! Happy New Year SMS.",false,false));
        al_english.add(new ModelClass(29,"Vanish Everything That’S Bad, Welcome Everything That’S Good. Wish You A Very Happy New Year 2018",false,false));
        al_english.add(new ModelClass(30,"May This New Year All Your Dreams Turn Into Reality And All Your Efforts Into Great Achievements.",false,false));
        al_english.add(new ModelClass(31,"Here Wishing You A Happy Prosperous Fun Filled Joyful & Fortunate New Year Ahead. Happy New Year.",false,false));
        al_english.add(new ModelClass(32,"I Wish That The Coming Year Is A Glorious One That Rewards All Your Future Endeavors With Success. New Year Wishes",false,false));
        al_english.add(new ModelClass(33,"I Wish You In This New Year To Remain Happy And Joyful And To Be Successful In All Phased Of Life.",false,false));
        al_english.add(new ModelClass(34,"The Object Of New Year Is Not That We Should Have A New Year. It Is That We Should Have A New Soul.",false,false));
        al_english.add(new ModelClass(35,"May You Have A Heart Of Courage, A Mind Of Will And May Get Whatever You Desire Always At Your Will.",false,false));
        al_english.add(new ModelClass(36,"This Year Would Not Have Been Very Easy Without You Around. Thank You For Always Being There My Love.",false,false));
        al_english.add(new ModelClass(37,"Dear New Year, Please Let Me, My Family, My Colleague, My Clients & My Friends Br Just Happy This Time.",false,false));
        al_english.add(new ModelClass(38,"May The Every Day Of The New Year Glow With Good Cheer & Happiness For You & Your Family. Happy New Year.",false,false));
        al_english.add(new ModelClass(39,"Cherish The Memories Of Yesterday, Celebrate Today & Wishing You. Enjoyable Moments Ahead. Happy New Year.",false,false));
        al_english.add(new ModelClass(40,"Happy New Year. May This Christmas Be Bright And Cheerful And May The New Year Begin On A Prosperous Note.",false,false));
        al_english.add(new ModelClass(41,"Thinking Of You Specially And Hoping The New Year Will Hold Many Special Pleasures For You. Happy New Year.",false,false));
        al_english.add(new ModelClass(42,"May The New Year Bring To You Warmth Of Love And A Light To Guide Your Path Towards A Positive Destination. New Year Wishes",false,false));


        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



        // A span count of 1 makes the grid lay out as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        rv_msglsit.setLayoutManager(gridLayoutManager);
        // The adapter starts with al_hindi; its content is replaced by fav in onResume, which runs
        // after onCreate.
        msgListAdapter=new MsgListAdapter2(this, al_hindi, new MsgListAdapter2.CatAdapterbigCallback() {

            @Override
            public void onItemClicked(final int position, final ArrayList<ModelClass> al_model) {

                if (counter % 3 == 0) {
                    // On ad taps the two ad helpers take turns through the shared istrue flag.
                    // When the flag is true it is cleared and FBloadads shows the ad; otherwise
                    // the flag is set and loadad shows one. Unless istrue is changed elsewhere,
                    // consecutive ad taps therefore switch providers.
                    if (FBloadads.getInstance().istrue) {
                        FBloadads.getInstance().istrue = false;

                        FBloadads.getInstance().loadintertialads1(QuotesActivity.this, new FBloadads.MyCallback1() {
                            @Override
                            public void callbackCall1() {
                                // The quote opens only when this callback fires, so both the
                                // counter and the navigation wait on the ad helper.
                                counter++;
                                // A new list is built and serialized to JSON, so Smspager receives
                                // the whole list together with the tapped index as "pos".
                                al_msg=new ArrayList<>();
                                al_msg.addAll(al_model);
                                Intent intent=new Intent(QuotesActivity.this,Smspager.class);
                                intent.putExtra("pos",position);
                                intent.putExtra("title","New Year Quotes");
                                intent.putExtra("array",new Gson().toJson(al_msg));
                                startActivity(intent);

                            }
                        });

                    } else {
                        FBloadads.getInstance().istrue = true;

                        loadad.getInstance().loadintertialads(QuotesActivity.this, new loadad.MyCallback() {
                            @Override
                            public void callbackCall() {
                                counter++;
                                al_msg=new ArrayList<>();
                                al_msg.addAll(al_model);
                                Intent intent=new Intent(QuotesActivity.this,Smspager.class);
                                intent.putExtra("pos",position);
                                intent.putExtra("title","New Year Quotes");
                                intent.putExtra("array",new Gson().toJson(al_msg));
                                startActivity(intent);

                            }
                        });

                    }
                } else {
                    // Taps that show no ad open the pager at once, with the same extras as the ad
                    // path.
                    counter++;
                    al_msg = new ArrayList<>();
                    al_msg.addAll(al_model);
                    Intent intent = new Intent(QuotesActivity.this, Smspager.class);
                    intent.putExtra("pos", position);
                    intent.putExtra("title","New Year Quotes");
                    intent.putExtra("array", new Gson().toJson(al_msg));
                    startActivity(intent);
                }

            }

            @Override
            public void onFav(int position, ArrayList<ModelClass> al_fav) {
                // al_fav here is the adapter's item list, not the field of the same name; favunfav
                // toggles the item at position.
                favunfav(al_fav,position);
            }
        },ishindi,true);

        rv_msglsit.setAdapter(msgListAdapter);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // item changes need not remeasure it.
        rv_msglsit.setHasFixedSize(true);
        rv_msglsit.setNestedScrollingEnabled(false);


    }

    public void loadadvert() {
        // Initializes the Mobile Ads SDK with the id held in R.string.MobileAds before a banner is
        // requested for R.id.adView.
        MobileAds.initialize(this, getResources().getString(R.string.MobileAds));

        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Sets each item's isfav from the pos list stored under "msg", then hands the list to the
     * adapter. When Gson returns null, an empty list is used instead, so every item is unmarked.
     * Example: a stored list of [3,17] marks the quotes with pos 3 and 17 and clears all the
     * others.
     */
    public void fav(ArrayList<ModelClass> all_model){
        String jsonType = LocalData.getString(QuotesActivity.this, "msg", "");
        Type type = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        al_fav = new Gson().fromJson(jsonType, type);
        if (al_fav == null) {
            al_fav = new ArrayList<>();
        }
        for (int i=0;i<all_model.size();i++){
            boolean isfav=false;
            int pos=all_model.get(i).getPos();
            for (int j=0;j<al_fav.size();j++){
                // al_fav holds Integer objects; comparing one with the int pos unboxes it, so the
                // values compare by number.
                if (al_fav.get(j)==pos){
                    isfav=true;
                    break;
                }
            }
            if (isfav){
                all_model.get(i).setIsfav(true);
            }else {
                all_model.get(i).setIsfav(false);
            }
        }

        // Replaces the adapter's items with all_model; this is how the quote list first appears
        // after onCreate.
        msgListAdapter.setitem(all_model);
    }

    /**
     * Toggles the favourite state of the item at position. If its pos is already in al_fav, the
     * entry at that index is removed from both al_fav and the freshly loaded "favmsg" list;
     * otherwise the pos and the ModelClass are appended to both. Removing by a shared index works
     * only while the two stored lists keep the same order and length. Example: with al_fav [5,9],
     * tapping pos 9 removes index 1 from both lists.
     */
    public void favunfav(ArrayList<ModelClass> all_model,int position){
        String jsonfav = LocalData.getString(QuotesActivity.this, "favmsg", "");

        Type type2 = new TypeToken<ArrayList<ModelClass>>() {
        }.getType();
        al_favmsg= new Gson().fromJson(jsonfav, type2);
        if (al_favmsg==null){
            al_favmsg=new ArrayList<>();
        }
        boolean isfav=false;
        int pos=all_model.get(position).getPos();
        // Searches the in-memory al_fav from the last fav call rather than rereading "msg".
        for (int j=0;j<al_fav.size();j++){
            if(al_fav.get(j)==pos){
                al_fav.remove(j);
                al_favmsg.remove(j);
                isfav=true;
                break;
            }
        }
        if (!isfav){
            al_fav.add(pos);
            ModelClass mc=all_model.get(position);
            al_favmsg.add(mc);
            all_model.get(position).setIsfav(true);

        }else {
            all_model.get(position).setIsfav(false);
        }
        // Both keys are written together, so the next read still finds the two lists aligned.
        String json = new Gson().toJson(al_fav);
        String jsonf = new Gson().toJson(al_favmsg);
        LocalData.setString(QuotesActivity.this, "msg", json);
        LocalData.setString(QuotesActivity.this, "favmsg", jsonf);
        msgListAdapter.setitem(all_model);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fav(al_english);
    }
}

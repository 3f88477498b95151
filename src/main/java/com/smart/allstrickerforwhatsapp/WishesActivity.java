/*
 * Shows a fixed list of New Year wish texts in a one-column RecyclerView. Tapping an entry opens
 * it in the Smspager screen, and the user can mark entries as favourites that stay saved between
 * launches. onCreate fills al_english, builds the adapter around the still-empty al_hindi list and
 * loads the banner ad. onResume then calls fav, which sets each entry's favourite flag from the
 * stored ids and gives the list to the adapter. Adapter callbacks send taps to the click-counting
 * launch code and favourite toggles to favunfav, which writes two LocalData keys: "msg" holds ids
 * and "favmsg" holds full items.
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

public class WishesActivity extends AppCompatActivity {

    RecyclerView rv_msglsit;
    /**
     * Passed to the adapter when it is built but never filled in this class, so the list starts
     * empty until onResume gives the adapter al_english.
     */
    ArrayList<ModelClass> al_hindi = new ArrayList<>();
    /**
     * Holds every wish shown on this screen; fav marks its favourite flags and passes it to the
     * adapter.
     */
    ArrayList<ModelClass> al_english = new ArrayList<>();
    /**
     * Passed to the adapter as a flag and never changed here, so it is always false.
     */
    boolean ishindi = false;

    AdRequest adRequest;
    AdView mAdView;

    /**
     * Replaced with a copy of the tapped list just before each Smspager launch; being static, it
     * is shared by all instances and outlives this activity.
     */
    static ArrayList<ModelClass> al_msg = new ArrayList<>();

    /**
     * Starts at 1, so the first two taps open the message directly and the third one (counter 3, 3
     * % 3 == 0) goes through an interstitial.
     */
    int counter=1;

    MsgListAdapter3 msgListAdapter;

    /**
     * Favourite ids as loaded from the "msg" key by fav; favunfav uses this in-memory copy rather
     * than reading storage again, so fav must have run first, which onResume ensures.
     */
    ArrayList<Integer> al_fav = new ArrayList<>();
    /**
     * Full favourite items kept in the same order as al_fav, so index j in one list matches index
     * j in the other.
     */
    ArrayList<ModelClass> al_favmsg = new ArrayList<>();

    MsgListAdapter3.CatAdapterbigCallback callback;

    static final int REQUEST_PERMISSION_KEY = 112;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishes);
        // Binding has to follow setContentView because it looks up views in the inflated layout.
        ButterKnife.bind(this);

        rv_msglsit=findViewById(R.id.rv_msglsit);


        // Loads the banner before the list is built; interstitials are handled separately in the
        // click callback.
        loadadvert();


        // The back icon behaves like the system back button.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The first argument is the entry's id, which favourites store and match through getPos();
        // ids here run from 25 to 86 and must stay unique, or toggling one entry would also mark
        // another as a favourite.
        al_english.add(new ModelClass(25, "May the New Year bring you courage to break,You resolutions early! My own plan is to swear off, every kind of virtue, so that I triumph even when I fall My New Year Wishes in 2019!", false, false));
        al_english.add(new ModelClass(26, "Another Day, Another Month, Another Year, Another Smile, Another Tear, Another Winter, A Summer Too, But, There Will Never Be Another You, May Lovely, Happy Times, Decorate This Time Of The Season, May Warm, Special Memories Brighten Your New Year!", false, false));
        al_english.add(new ModelClass(27, "God gives You.., 12 Month of Happiness, 52 Weeks of Fun, 365 Days Success, 8760 Hours Good HEALTH, 52600 Minutes Good Luck, 3153600 Seconds of Joy..and that's all!", false, false));
        al_english.add(new ModelClass(28, "Respected Sir, I, occasion of the New Year’s Day, Hope this upcoming New Year brings new inspiran, Behalf of my family wish you and your family, all the best on the action to mind and bring lots of happiness!", false, false));
        al_english.add(new ModelClass(29, "Chand ko ho chandni Mubarak, aasman ko ho sitaren Mubarak, aur hamari taraf se aapko ho yeh naya saalmubarak.", false, false));
        al_english.add(new ModelClass(30, "Koi dukhi na rahen, koi udaas na rahe, kissika dil na toote, bus pyar hi pyar duniya me bhara rahen-kaash yeh saal sabke liye aisa hi ho- meri taraf se aapko naye saal ki dher sari subhkaamnayen.", false, false));
        // Embedded \n characters keep the line breaks in the stored text, and Gson keeps them when
        // the list is passed to Smspager.
        al_english.add(new ModelClass(31, "I love you more today than I did in the years gone by,\n" +
                "but not as much as I will in the years ahead.\n" +
                "Happy New Year 2019!", false, false));
        al_english.add(new ModelClass(32, "A wonderful start of another beautiful year \n" +
                "would not have been possible with out your love and support.\n" +
                "Thanks for always showering your care on me, \n" +
                "Happy New year My Love.", false, false));
        al_english.add(new ModelClass(33, "When u r lonely, I wish u Love, When u r down, I wish u Joy, When u r troubled, I wish u Peace, When things seem empty, I wish u Hope, And I wish U Too, Have A Happy New Year 2019!", false, false));
        al_english.add(new ModelClass(34, "\"My New Year wishes for you,\n" +
                "great start for Jan,\n" +
                "Love for Feb,\n" +
                "peace for March,\n" +
                "No worries for April,\n" +
                "fun for May,\n" +
                "Joy for June to Nov,\n" +
                "Happiness for Dec,\n" +
                "Have a lucky and wonderful 2019,", false, false));
        al_english.add(new ModelClass(35, "Good Resolutions Are Simply Checks, That Men Draw On A Bank, Where They Have No Account, Have A Happy New Year My Dear!", false, false));
        al_english.add(new ModelClass(36, "What A Grand Thing To Be Loved, What A Grander Thing Still,To Love, Like To Spend Time With u, I Am Completely In Love With You, U Mean A Lot To Me, I Wish u The Very Best With A, Year Full Of Happiness, And Hope Love, Joy, Peace, May Follow On Every Day The Whole, New Year Through!", false, false));
        al_english.add(new ModelClass(37, "Mom& Dad…. Thank u for Bringing Me in Your Life and Always,\n" +
                "Neglecting My Mistakes & Still Supporting Me in Whatever i,\n" +
                "Do. Love You Always. Happy New Year My Lovely Parent’s!\"", false, false));
        al_english.add(new ModelClass(38, "Oh My Dear, Forget Ur Fear, Let All Ur Dreams Be Clear, Never Put Tear, Please Hear, I Want to Tell One Thing in ur Ear Wishing u a Very, Happy New Year 2019...!", false, false));
        al_english.add(new ModelClass(39, "Love To Lie Down In Your Arms & Listen To Your Heart Beats, It Makes Me Feel That There Is Someone In This World, Whose Heart Beats Only For Me, I Just Can’t Stop Loving You, Wish U Very Happy New Year 2019", false, false));
        al_english.add(new ModelClass(40, "Dear friend, on this joyous occasion of New Year, cherish our memories and feel the warmth of my wishes. Happy New Year!", false, false));
        al_english.add(new ModelClass(41, "May each challenge you face in the upcoming year be met with a spirit of optimism, courage, and hope. Wishing you a wonderful New Year!", false, false));
        al_english.add(new ModelClass(42, "If the previous year hasn’t given you something to be happy and proud of, don’t fret. If the 31st of December signifies the end of a year, the 1st of January signifies the beginning. You have life; you have hope, go out there and accomplish all that you want.", false, false));
        al_english.add(new ModelClass(43, "My dear friend, on this special night I want to wish you the best of luck. Love, health and wealth are things you surely will find and earn, but luck is something that will help you to make it much easier. Happy New Year!", false, false));
        al_english.add(new ModelClass(44, "To put an end to something old, we have to start a thing new, wishing you with a joy-filled heart though the words here are few. A very happy new year!", false, false));
        al_english.add(new ModelClass(45, "Best friends don’t fade away. They grow old together, retelling the stories of good times and revising the not-so-good ones. Cheers to us this New Year.", false, false));
        al_english.add(new ModelClass(46, " May you be blessed enough to spend this new year with your parents, friends, loved ones. Be grateful and you will have only good things come your way. Happy 2019!", false, false));
        al_english.add(new ModelClass(47, "It’s been a long hard year, but you were always here for me. You’ve cured my broken heart and helped me to realize that life is a wonderful adventure. You’ve been such a good friend, and my wish for you is to be surrounded by people who will appreciate you as much as you appreciate them. And I will always be with you. Happy 2018!", false, false));
        al_english.add(new ModelClass(48, "Expand your friend circles this New Year, meet new people, communicate and make new friends. It’s all about rejoicing and welcoming the New Year in grandeur.", false, false));
        al_english.add(new ModelClass(49, "Happy New Year to a friend who is really more like a brother(or sister) to me. I hope your life will be blessed with hope, courage, strength and faith to overcome every obstacle in your path.", false, false));
        al_english.add(new ModelClass(50, "If you can’t fly then run, If you can’t run then walk, If you can’t walk then slither, yet whatever you do you need to guarantee that you are pushing ahead. That is the manner by which you going to have a fruitful New Year.", false, false));
        al_english.add(new ModelClass(51, "As we enter the New Year together, let’s resolve to appreciate the love we share and watch it grow even deeper. Happy New Year my love.", false, false));
        al_english.add(new ModelClass(52, "As we celebrate the New Year, I wish everyone success, a healthy long life and a fresh new start. Happy New Year!", false, false));
        al_english.add(new ModelClass(53, "It's another year. May your dreams become true and may God pour love and care for you.", false, false));
        al_english.add(new ModelClass(54, "We are lucky that we get to have a second chance, so be grateful and live life to the fullest. Have a joyous New Year!", false, false));
        al_english.add(new ModelClass(55, "You witnessed my every pratfall and tolerated every bad joke. You’re still smiling with me, and I love you for that. Happy New Year.", false, false));
        al_english.add(new ModelClass(56, "Let us be a better human being, a better person and a better citizen. New Year’s is a time to better ourselves for a better world. Have a grand New Year!", false, false));
        al_english.add(new ModelClass(57, "May you have an abundant and amazing New Year ahead of you and may all your dreams come true. Have a fantastic New Year!", false, false));
        al_english.add(new ModelClass(58, "To my awesome friend; thank you for fun, and sometimes embarrassing memories we share. Let's keep that tradition going in the upcoming year.", false, false));
        al_english.add(new ModelClass(59, "New Year is a time to celebrate with friends and family, to have fun, to catch up and to party. So may you enjoy your New Year with your loved ones.", false, false));
        al_english.add(new ModelClass(60, "I resolve to stop wasting my resolutions on myself and use them to repay you for the warmth you’ve shown me. Happy New Year, my love.", false, false));
        al_english.add(new ModelClass(61, "When the New Year starts with colorful fireworks, let them light up your life like a candle in the night and may they color your year like a rainbow. Happy New Year!", false, false));
        al_english.add(new ModelClass(62, "As I think about our friendship and how happy it has made me, I want to wish you happiness in the year to come. Happy New Year!", false, false));
        al_english.add(new ModelClass(63, "May each day of the New Year be filled with contentment, opportunities, peace and abundance. Happy New Year!", false, false));
        al_english.add(new ModelClass(64, "New dreams, new hopes, new experiences and new joys: wishing my new love a very Happy New Year.", false, false));
        al_english.add(new ModelClass(65, "Knowing you has been a master class in true friendship. During the New Year, I hope to emulate your love and warmth. Wishing you a very Happy New Year.", false, false));
        al_english.add(new ModelClass(66, "Every New Year wishes I have ever made came true when I met you. Thank you, sweetheart. Happy New Year with love!", false, false));
        al_english.add(new ModelClass(67, "May your New Year arrive with hope and a bag full of blessings. Have a prosperous and healthy New Year!", false, false));
        al_english.add(new ModelClass(68, "May we live in a world at peace and with the awareness of God’s love in every sunset, every flower’s unfolding petals, every baby’s smile, every lover’s kiss, and every wonderful, astonishing, miraculous beat of our hearts.", false, false));
        al_english.add(new ModelClass(69, "New dreams, new hopes, new experiences and new joys, wishing my new love a Happy New Year.", false, false));
        al_english.add(new ModelClass(70, "Tomorrow will be the new beginning of an exciting new page in our lives. Celebrate and rejoice! I wish you happiness in the year to come.", false, false));
        al_english.add(new ModelClass(71, "New Years come, and New Years go, but our friendship has stood the test of time. Wishing you the best in this upcoming year!", false, false));
        al_english.add(new ModelClass(72, "This coming year may you have happiness, good health, prosperity and finally realize how awesome I really am!", false, false));
        al_english.add(new ModelClass(73, "May god motivate you to indulge less in office gossips this year!", false, false));
        al_english.add(new ModelClass(74, "Before I get completely wasted, make a fool of myself, stumble my way home and pass out, let me wish you a very happy New Year.", false, false));
        al_english.add(new ModelClass(75, "Wishing you 12 Months of success, 52 weeks of laughter, 365 days of fun, 8760 hours of joy, 525600 minutes of good luck and 31536000 seconds of happiness.", false, false));
        al_english.add(new ModelClass(76, "May your New Year’s resolution be high definition. And may you be too drunk to understand that joke!", false, false));
        al_english.add(new ModelClass(77, "I wish you can evade your boss successfully while using instant messengers at workplace this year!", false, false));
        al_english.add(new ModelClass(78, "To all of my Facebook friends, may your Facebook page be full of New Year wishes from people you barely know.", false, false));
        al_english.add(new ModelClass(79, "Before the sun sets in this day, before the memories fade in this year, before the networks get jammed… Happy New Year!", false, false));
        al_english.add(new ModelClass(80, "May the New Year hurry up and come so we can finally get past this holiday season and get on with our lives!", false, false));
        al_english.add(new ModelClass(81, "I wish you end up fighting less with your partner over TV remote this New Year!", false, false));
        al_english.add(new ModelClass(82, "New Year’s resolutions are a to-do list for the first week of January.", false, false));
        al_english.add(new ModelClass(83, "Angelina Jolie, Brad Pitt, Kim Kardashian, Beyoncé, George Clooney & ME! All the famous wish you a very Happy New Year!", false, false));
        al_english.add(new ModelClass(84, "My New Year’s resolution is to be a little less perfect so I can stop making everyone else look so bad.", false, false));
        al_english.add(new ModelClass(85, "May god inspire you to finally enroll in that anger management course in New Year!", false, false));
        al_english.add(new ModelClass(86, "May you grow old enough that you struggle to stay up until midnight, prefer to stay home on New Year’s Eve and are unable to remember what a New Year celebration was like when you were young.", false, false));
        // Quotes and Sms share the saved favourite ids: this list keeps its own range
        for (ModelClass mc : al_english) {
            mc.setPos(mc.getPos() + 100);
        }

        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        // A span count of 1 gives a single column, so the grid manager behaves like a plain
        // vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this,1);
        rv_msglsit.setLayoutManager(layoutManager);



        // The adapter starts on the empty al_hindi list with ishindi false; its real contents
        // arrive through setitem when onResume calls fav.
        msgListAdapter=new MsgListAdapter3(this, al_hindi, new MsgListAdapter3.CatAdapterbigCallback() {
            // pos is an index into al_msg1, the list the adapter passes back, and Smspager
            // receives that same index.
            @Override
            public void onItemClicked(int pos, ArrayList<ModelClass> al_msg1) {
                // every third click shows an interstitial, alternating between the two ad providers
                if (counter%3==0){
                    // istrue alternates between the two ad helpers on every ad click: when true it
                    // is cleared and FBloadads shows the ad, when false it is set and loadad shows
                    // the ad instead.
                    if (FBloadads.getInstance().istrue){
                        FBloadads.getInstance().istrue=false;


                    // The launch and counter++ happen only inside the callback, so nothing opens
                    // until the ad helper calls back; if it never does, counter stays a multiple
                    // of 3 and the next tap takes the ad branch again.
                    FBloadads.getInstance().loadintertialads1(WishesActivity.this, new FBloadads.MyCallback1() {
                        @Override
                        public void callbackCall1() {
                            counter++;
                            al_msg = new ArrayList<>();
                            // Copying the tapped list into al_msg lets the launch use a list this
                            // class owns, separate from the adapter's own reference.
                            al_msg.addAll(al_msg1);
                            Intent i = new Intent(WishesActivity.this, Smspager.class);
                            i.putExtra("pos", pos);
                            i.putExtra("title", "New Year Wishes");
                            // The list goes to Smspager as a JSON string extra under "array",
                            // together with the start index "pos" and a fixed title, so the
                            // receiving screen needs Gson and the same ModelClass type to rebuild
                            // it.
                            String json = new Gson().toJson(al_msg);
                            i.putExtra("array", json);
                            startActivity(i);
                        }
                    });
                    }else {
                        FBloadads.getInstance().istrue=true;
                        // The other ad helper follows the same pattern as above: the launch waits
                        // for callbackCall.
                        loadad.getInstance().loadintertialads(WishesActivity.this, new loadad.MyCallback() {
                            @Override
                            public void callbackCall() {
                                counter++;
                                al_msg = new ArrayList<>();
                                al_msg.addAll(al_msg1);
                                Intent i = new Intent(WishesActivity.this, Smspager.class);

                                i.putExtra("pos", pos);
                                i.putExtra("title", "New Year Wishes");
                                String json = new Gson().toJson(al_msg);
                                i.putExtra("array", json);
                                startActivity(i);
                            }
                        });
                    }

                }else {
                    // Worked trace of the counter: it is 1 on the first tap, which opens directly
                    // and makes it 2. The second tap makes it 3. The third tap hits 3 % 3 == 0 and
                    // shows an ad, and the counter becomes 4 once the ad callback runs.
                    counter++;
                    al_msg = new ArrayList<>();

                    al_msg.addAll(al_msg1);
                    Intent i = new Intent(WishesActivity.this, Smspager.class);

                    i.putExtra("pos", pos);
                    i.putExtra("title", "New Year Wishes");
                    String json = new Gson().toJson(al_msg);
                    i.putExtra("array", json);
                    startActivity(i);
                }
            }

            @Override
            public void onFav(int posi, ArrayList<ModelClass> al_msg) {
                favunfav(al_msg,posi);
            }
        },ishindi,true);

        rv_msglsit.setAdapter(msgListAdapter);
        rv_msglsit.setHasFixedSize(true);
        rv_msglsit.setNestedScrollingEnabled(false);
    }


    public void loadadvert(){
        // Initializes Mobile Ads with the app id from a string resource, then requests a banner
        // for the adView from the layout with a default request.
        MobileAds.initialize(this, getResources().getString(R.string.MobileAds));
        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    /**
     * Rebuilds every entry's favourite flag from the stored id list, so stored state wins over any
     * flags already on the items.
     */
    public void fav(ArrayList<ModelClass> al_msg){
        String json = LocalData.getString(WishesActivity.this, "msg", "");
        Type type = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        // Gson returns null when the stored string is empty, which is the default on first launch,
        // so the check below falls back to an empty list.
        al_fav = new Gson().fromJson(json, type);

        if (al_fav == null) {
            al_fav = new ArrayList<>();
        }

        // Nested scan of every entry against every stored id. For example, stored ids [27, 40]
        // leave only the entries with ids 27 and 40 flagged and clear the flag on all others.
        for (int i = 0; i < al_msg.size(); i++) {
            boolean isfav = false;
            for (int j = 0; j < al_fav.size(); j++) {
                if (al_msg.get(i).getPos() == al_fav.get(j)) {
                    isfav = true;
                    break;
                }
            }
            if (isfav) {
                al_msg.get(i).setIsfav(true);
            } else {
                al_msg.get(i).setIsfav(false);
            }
        }
        // Hands the updated list to the adapter; this is the first point at which the screen shows
        // any wishes.
        msgListAdapter.setitem(al_msg);
    }

    /**
     * Flips the favourite state of the entry at index pos in al_msg and saves both favourite lists
     * right away.
     */
    public void favunfav(ArrayList<ModelClass> al_msg,int pos){

        String json = LocalData.getString(WishesActivity.this, "favmsg", "");
        Type type = new TypeToken<ArrayList<ModelClass>>() {
        }.getType();
        // Unlike al_fav, the full-item list is read fresh from storage on every toggle, then kept
        // in step with al_fav by index.
        al_favmsg = new Gson().fromJson(json, type);


        if (al_favmsg == null) {
            al_favmsg = new ArrayList<>();
        }

        // poss is the entry's stable id, not its row index; favourites are matched by id.
        int poss=al_msg.get(pos).getPos();

        boolean isfav = false;
        // If the id is already a favourite, it is removed at the same index from both lists. For
        // example, with al_fav [27, 40] and a toggle of 40, index 1 is dropped from both, leaving
        // [27] and the item for 27.
        for (int j = 0; j < al_fav.size(); j++) {
            if (poss== al_fav.get(j)) {
                isfav = true;
                al_fav.remove(j);
                al_favmsg.remove(j);
                break;
            }
        }


        // A new favourite is appended to the end of both lists, which keeps their positions
        // aligned.
        if (!isfav){
            al_fav.add(poss);
            ModelClass item=al_msg.get(pos);
            al_favmsg.add(item);
            al_msg.get(pos).setIsfav(true);
        }else {
            al_msg.get(pos).setIsfav(false);
        }
        // Both lists are written on every toggle so that "msg" and "favmsg" stay the same length
        // and order in storage.
        String json2 = new Gson().toJson(al_fav);
        String json3 = new Gson().toJson(al_favmsg);
        LocalData.setString(WishesActivity.this, "msg",json2);
        LocalData.setString(WishesActivity.this, "favmsg",json3);
        // Refreshes the adapter so the row shows its new favourite flag.
        msgListAdapter.setitem(al_msg);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again whenever the user returns from Smspager, so ids changed in
        // "msg" elsewhere show up when the screen comes back.
        fav(al_english);
    }


}

/*
 * Shows New Year messages in two tabs as a one-column list, opens a tapped message in Smspager,
 * and toggles favourites kept in LocalData. onCreate builds both message lists and shifts their
 * ids into separate ranges. The tab handlers and onResume pass the selected list to fav, which
 * marks each item against the saved id list before handing the list to the adapter. Item taps come
 * back through the adapter callback: every third open first waits for an interstitial ad from one
 * of two loaders, which take turns, and then sends the list as JSON with the tapped position.
 * Favourite taps go to favunfav, which edits a saved id list and a saved message list at matching
 * indexes and writes both back.
 */
package com.smart.allstrickerforwhatsapp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smart.allstrickerforwhatsapp.Data.loadad;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Activity that holds both message lists, the favourite state read from LocalData and the open
 * counter that decides when an ad runs before navigation.
 */
public class Sms extends AppCompatActivity {

    static final int REQUEST_PERMISSION_KEY = 112;
    TextView tv_english, tv_hindi;
    RecyclerView rv_msglsit;
    /**
     * Messages shown when tv_hindi is tapped; their ids run from 0 to 41 as written and from 200
     * to 241 after the offset applied in onCreate.
     */
    ArrayList<ModelClass> al_hindi = new ArrayList<>();
    /**
     * Messages shown when tv_english is tapped; their ids run from 26 to 85 with 55 absent as
     * written, and from 326 to 385 after the offset.
     */
    ArrayList<ModelClass> al_english = new ArrayList<>();
    /**
     * Passed to the adapter constructor and never reassigned in this activity, so it stays false.
     */
    boolean ishindi = false;
    /**
     * Open counter starting at 1; each tap checks it modulo 3, and it only goes up once a message
     * screen is actually launched.
     */
    int counter = 1;
    /**
     * Saved favourite ids, replaced from the "msg" key on every fav call; favunfav edits this list
     * without reloading it, so fav must have run first, which onResume makes true before any tap.
     */
    ArrayList<Integer> al_fav = new ArrayList<>();
    /**
     * Static copy of the last opened list, rebuilt on every open from the adapter's list just
     * before the same contents go to Smspager as JSON.
     */
    static ArrayList<ModelClass> al_msg = new ArrayList<>();
    /**
     * Saved favourite messages, index-aligned with al_fav: each favourite appends to the end of
     * both lists and each removal drops the same index from both.
     */
    ArrayList<ModelClass> al_favmsg = new ArrayList<>();
    /**
     * True while the tv_hindi tab is selected, so onResume refreshes the list the user last chose;
     * it starts false, so the first onResume shows the English list.
     */
    boolean ishindicall = false;
    /**
     * Built once in onCreate; fav and favunfav push updated lists to it through setitem.
     */
    MsgListAdapter msgListAdapter;
    MsgListAdapter.CatAdapterbigCallback callback;
    /**
     * Banner view and its request, both set in loadadvert.
     */
    AdView mAdView;
    AdRequest adRequest;


    /**
     * Binds views, starts the banner ad, fills and offsets both lists, and wires the tab, back and
     * list callbacks; the adapter has to exist before onResume runs, because fav calls setitem on
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // no views.
        setContentView(R.layout.activity_sms);
        ButterKnife.bind(this);
        tv_hindi=findViewById(R.id.tv_hindi);
        tv_english=findViewById(R.id.tv_english);
        rv_msglsit=findViewById(R.id.rv_msglsit);

        // Starts the banner before any list work; it does not depend on the lists.
        loadadvert();

        // With no onBackPressed override here, the back arrow finishes this activity like the
        // system back button.
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            onBackPressed();
        });

        /*Hindi*/
        al_hindi.add(new ModelClass(0, "Zra Sa Mskra Dena Tm Ab Naye Sal Sy Phle Phle,  Hr Ek Gm Ko Bhula Dena  Ab Naye Sal Sy Phle Phle,  Na Socho K Kis Kis Ne  Hy Hm Rahen Na Rahen,  Isi Liye Dety Hain Naye Sal Ki      '''    Naye Sal  MUBARAK HO.,.,”\n", false, true));
        // Favourites are matched by id alone, so each id within a list must stay unique; in this
        // list the ids run in order from 0.
        al_hindi.add(new ModelClass(1, "Sawgath Hosa Bellakige Jothe Santhosh Nimma Mukhadhalli Prethi Nima Hrudhayadhalli Sihiyadha Thoughts Nimma Mindyalli Nimmage E-dina Wonderful Dina Hagabiku  Hosa Varshadha Shubhasheyagalu 2018\"\n", false, true));
        al_hindi.add(new ModelClass(2, "Sher kabhi chupkar shikar nahi karte, Buzdil kabhi khulkar war nahi karte, Aur hum wo hai jo *Happy new year* ke liye January ka intzaar nahi karte\"\n", false, true));
        al_hindi.add(new ModelClass(3, "Happy New Year  *PHOOL*Khushboo ke liay *PYAR*Nibhane ke liye *AANKHAIN*Dil churane ke liye  Aur yeh Msg aap ko *MERI YAAD* Dilane ke liye.. Happy New Year\"\n", false, true));
        al_hindi.add(new ModelClass(4, "Hawa Ko Khushbu Mubarak,  Fiza Ko Mosam Mubarak,  Dilo Ko Pyar Mubarak,  Apko Hamari Taraf Se  \\\"NEW YEAR MUBARAK\"\n", false, true));
        al_hindi.add(new ModelClass(5, "Lets welcome the year which is fresh Lets welcome the year which is new, Lets cherish each moment it beholds, Lets celebrate this blissful new year.\"\n", false, true));
        al_hindi.add(new ModelClass(6, "Wishing you a year of Happiness & Success Peace & Prosperity Health & Wealth Also a Year of Love & Laughter Happy New Ye\"\n", false, true));
        al_hindi.add(new ModelClass(7, "Hey! It's me here... Wish a big hug to say May all your dreams... come true this year Happy New Year 2018.\"\n", false, true));
        al_hindi.add(new ModelClass(8, "Hey Its The Last Month Of This Year So, Its A Time To Say Thank U & Sorry To All And Begin A New Chapter Of Our Life So, If I Have Hurt U In Any Way.. I Am Sorry & Thank U For Whtever U Did For Me Happy 2018 In Advance...", false, true));
        al_hindi.add(new ModelClass(9, "old is gold so,don't fold ur 2018 calender have it and have its all good memories and forget bad ones and hope for best in the future, don't get nervous and fear because 2018 is near, happy new year best of luck.\n", false, true));
        al_hindi.add(new ModelClass(10, "May Your Hair, Your Teeth, Your Face-Lift, Your Abs And Your Stocks Not Fall; And May Your Blood Pressure, Your Triglycerides, Your Cholesterol, Your White Blood Count And Your Mortgage Interest Not Rise.  Happy Healthy New Year 2018\r\n\"", false, true));
        al_hindi.add(new ModelClass(11, "There have been many time in 2019 when I may disturbed you troubled u irritated u bugged u . . . . today I just wanna tell you . . . . I plan to continue it in 2018.  Happy New Year 2018!!!\\r\\n\\\"\"\n", false, true));
        al_hindi.add(new ModelClass(12, "No tear No fear khao”SLANTYOR Piyo”BEAR”  QK15 Din bad hai “NEW YEAR”   yaad rkhna sbse pehle wish kiya he maine.  HAPPY NEW YEAR 2018...!! \\r\\n\\\"\"\n", false, true));
        al_hindi.add(new ModelClass(13, "Aap Jahan Jaye Wahan Se Kare Fly All Tear Sab Log Aap Ko Hi Maane Apna Dear Aap Ki Har Raah Ho Always Clear Aur God De Aap Ko Ek Very Happy New Year. 2018\\r\\n\\\"\"\n", false, true));
        al_hindi.add(new ModelClass(14, "I am Sorry Mujhey  bhol jana.  Main 15 Din bad  aapko Hamesha K liya Chor K ja raha Hu  …Aap Ka Apna(*2018*)  I am 1st to Wish U New Year 2019:-DeaR\\r\\n\\\"\"\n", false, true));
        al_hindi.add(new ModelClass(15, "प्यार अगर सच्चा हो तो कभी नहीं बदलता,\nना नया साल आने पर ना पुराना साल गुज़र जाने पर।", false, true));
        al_hindi.add(new ModelClass(16, "आपकी दोस्ती हमें इस क़दर प्यारी है,\nजिस तरह बिन पानी के मछली बेचारी है।\nअब न और कुछ ख़्वाहिश है,\nबस आप हर साल हमसे जुड़े रहे, यही आपसे गुज़ारिश है।", false, true));
        al_hindi.add(new ModelClass(17, "2018 का वक़्त बहुत तेजी से बदल गया\nऔर तुम\nवक़्त से भी तेज निकले", false, true));
        al_hindi.add(new ModelClass(18, "साल का आखिरी good morning...\nHappy New year 2019....\nकी हार्दिक शुभकामनाए", false, true));
        al_hindi.add(new ModelClass(19, "ना आवाज़ हुई ना तमाशा हुआ,\nबड़ी ख़ामोशी से टूट गया एक यक़ीन जो तुझ पर था।", false, true));
        al_hindi.add(new ModelClass(20, "Is saal bhi Jis din hum zinda laash ban jaenge...\nSab k liye khaas ban jaenge", false, true));
        al_hindi.add(new ModelClass(21, "Dekhte hi dekhte.. iss saal ka December bhi\nTeri tarah meri zindagi se beet chukka hai", false, true));
        al_hindi.add(new ModelClass(22, "कोई दूर हो जाता हैं मुझसे तो कोई बिछड़ जाता हैं\nदर्द को आघोश में लिए ही मेरा हर साल आता हैं|", false, true));
        al_hindi.add(new ModelClass(23, "Saal aata hai saal jata hai,\nKoi hasta hai to koi hamari taraha tanha rahe jata hai,\nYe nhi ki kisi ko apna banana nhi chahte\nBas dard hota hai jab apna kisi or ka ho jata hai.", false, true));
        al_hindi.add(new ModelClass(24, "चुपके से दिसंबर ने ये सरगोशी की,\nआ फिर से रुला दूँ तुझे... जाते जाते।", false, true));
        al_hindi.add(new ModelClass(25, "Happy New Year 2019 Resolution\nPyar Se tabtak pyar mat karo jabtak pyar tumse pyar Na kre\nAur pyar ko itna pyar karo ki wo kisi our se pyar Na kare", false, true));
        al_hindi.add(new ModelClass(26, "Ho dil ki khowaish puri aap ki\nOrr mile khushiyo ka jahan sara\naap mango ek tara, khuda de de aasman sara\nHappy New Year 2019", false, true));
        al_hindi.add(new ModelClass(27, "Suna hai raato ko der tak jaagte ho tum..!!\nNeend ke maare ho ... Ya mohabbat ke hare ho !!", false, true));
        al_hindi.add(new ModelClass(28, "Aapki Dosti hamein is kadar pyaari hai,\nJiss tarah bin pani ke machhli bechari hai,\nAb na aur kuch khawish hai,\nBus tum har saal dost bane raho yeh hi tum se guzarish hai.", false, true));
        al_hindi.add(new ModelClass(29, "Aaj parchhai se puch liya.. Kyu chalti hai mere saath!!\nUsne has kar kaha.. aur kaun hai tere sath !", false, true));
        al_hindi.add(new ModelClass(30, "नया साल हो या पुराना,\nहमने तो नहीं किया किसी को बेगाना।\nजिसका मन भरता गया वो हमें छोड़ता गया।", false, true));
        al_hindi.add(new ModelClass(31, "एक बार कभी यूँ भी, एक वादा कर लो तुम।\nथोड़ा सा हँसा देना, हो आँख मेरी जब नम।", false, true));
        al_hindi.add(new ModelClass(32, "ख़ामोश सा अफसाना पानी से लिखा होता।\nना तुमने कहा होता, ना मैने सुना होता।", false, true));
        al_hindi.add(new ModelClass(33, "सुनो..वैसे तो तुम मेरी पहली पसंद हो..\nमगर मैंने चाहा है तुम्हे अपनी आख़री मोहब्बत की तरह..", false, true));
        al_hindi.add(new ModelClass(34, "बीत गया जो साल भूल जाएँ,\nइस नए साल को गले लगाएँ,\nकरते हैं हम दुआ रब से सर झुका के,\nइस साल आपके सारे सपने पूरे हों जाएँ।\nहार्दिक शुभकामनाएं…", false, true));
        al_hindi.add(new ModelClass(35, "गुज़रे वक़्त का अंधेरा मिटा देता है हर नया साल,\nनई उम्मीदें नए अरमान सबके दिलो में जगा देता है हर नया साल |", false, true));
        al_hindi.add(new ModelClass(36, "साल की है ये आख़री रात, सुबह के नए के साथ |\nकरनी है एक दिल की बात, क्यों न खुशिया बांटे साथ-साथ |", false, true));
        al_hindi.add(new ModelClass(37, "आपसे मिलने कर रहा है, मन को समझाया तो दिल कह रहा है |\nदिल को बताया तो आँखे रो पड़ी, उन्हें चुप कराया तो साँसे बोल पड़ी |\nहैप्पी न्यू ईयर 2019  प्रिय", false, true));
        al_hindi.add(new ModelClass(38, "जब भी सोचूं तुझे, दर्द अपना बड़ा लेता हूँ |\nफिर हर साल का नया सूरज देख कर मुस्कुरा लेता हूँ |\nनया साल मुबारक हो |", false, true));
        al_hindi.add(new ModelClass(39, "इस रिश्ते को यूँ ही बनाये रखना,\nदिल में यादों के चिराग जलाये रखना,\nबहुत प्यारा सफर रहा 2017 का…\nबस ऐसा ही साथ 2019 में भी बनाये रखना।\nनव वर्ष की शुभ कामनाएं..", false, true));
        al_hindi.add(new ModelClass(40, "हम आपके दिल में रहते हैं,\nसारे दर्द आपके सहते हैं,\nकोई हम से पहले विश न कर दे आपको,\nइस लिए सबसे पहले हैप्पी न्यू ईयर कहते हैं.\nहैप्पी न्यू ईयर 2019", false, true));
        al_hindi.add(new ModelClass(41, "Aâpke life mein mithââs ho “Câdbury Silk” jâise\nRounak ho “ Berger silk” jâise\nMehak ho “GUCCI ” jaise\nTazgi ho “ Close-up” jaise\nAur tension-free rahe “Huggies” jâise! HÂPPŸ NEW YEÂR 2019", false, false));

        /*English*/
        al_english.add(new ModelClass(26, "Time to set new resolution.\nTime to turn your dreams into action\nShow affection for everyone.\nShare your smile with everyone.\nAlways shine like Sun.\nNew year is time for lots of fun.\nEnjoy New Year Celebrations!", false, false));
        // This list starts its ids at 26 and skips 55, so ids are not list indexes; click and
        // favourite code finds an item by adapter position and reads its id with getPos.
        al_english.add(new ModelClass(27, "In every thing there must be a reason,\na time 2come and a time 2go. \nI pray that this New Year brings\n2you happiness and joy 4ever and ever.", false, false));
        al_english.add(new ModelClass(28, "My wishes for you are not limited to just the next year \nbut to all the years that you experience in your lifetime and in your reincarnations!\nHave a fun-filled, smashing, rocking and happening New Years!", false, false));
        al_english.add(new ModelClass(29, "New Year is not about changing the Dates but Direction;\nIt's not about changing the Calendar but Commitment;\nIt's not about changing the Actions but Attitude;\nIt's not about changing the Fruit but Faith, Force and Focus!\nMay you Commit and Create the best New Year ever! ø new year sms for girlfriend ", false, false));
        al_english.add(new ModelClass(30, "Lighten up your surroundings with your sweet smile and \nmake way for happiness with your good deeds this New Year. Happy 2019.", false, false));
        al_english.add(new ModelClass(31, "Wish your Life always remains Bright throughout. Have a rocking New year.", false, false));
        al_english.add(new ModelClass(32, "Lets celebrate this blissful, cheerful, colorful New year. with a smile. Wish you Happy new year.", false, false));
        al_english.add(new ModelClass(33, "May each day of the coming year Be vibrant and new bringing along Many reasons for celebrations & rejoices. Happy New Year!", false, false));
        al_english.add(new ModelClass(34, "New hopes!\nNew resolutions!\nNew Aspiration!\nLove N Laughter in your life!\nPeace N Prosperity in your life!\nSuccess N Good Times On New Year!\nWishing you a Sparkling N Rocking New Year........", false, false));
        al_english.add(new ModelClass(35, "New Year be the best ever\nFilled with joy, love, laughter\nFun, Humor, cheer!\nMy dear happy new year", false, false));
        al_english.add(new ModelClass(36, "I wish you spend a great year ahead that starts with happiness and ends with that too. Happy New year.", false, false));
        al_english.add(new ModelClass(37, "Aa gale lag ja mere yaar\nDedo jadu ki chappi do, char\nAise hi kat jaye zindagi without any risk Is umeed ke sath wish you a\nVery happy new year :)", false, false));
        al_english.add(new ModelClass(38, "My wishes for you, Great start for Jan,\nLove for Feb, Peace for March,\nNo worries for April, Fun for May,\nJoy for June to Nov, Happiness for Dec.\nHave a lucky and wonderful 2018", false, false));
        al_english.add(new ModelClass(39, "U've \n!'--.___.--'! got a \ni________i CARD. \nOpen it... \n§«§«§«§«§«§«§«§« \n§ H A P P Y § \n§ NEW YEAR § \n§«§«§«§«§«§«§«§«", false, false));
        al_english.add(new ModelClass(40, "Naya saal aaye banke ujala\nKhul jaye aap ki kissmat ka tala\nGirlfriend, Friends Mile Dilwala\nHamesha aap per rahe meherban upar wala\nVerY verY New Year Wishes Dilse wala.", false, false));
        al_english.add(new ModelClass(41, "Lets welcome the year which is fresh\nLets welcome the year which is new,\nLets cherish each moment it beholds,\nLets celebrate this blissful new year.", false, false));
        al_english.add(new ModelClass(42, "Wishing you a New Year that's\nSparking with Fun N Masti..\nBursting with Joy N Love...\n& crackling with cheers N laughter!\nRocking with G00D Times N G00D Fortune - - - short happy new year sms", false, false));
        al_english.add(new ModelClass(43, "Sunehri dhoop barsaat ke baad\nThodi si hansi har baat ke baad\nUsii tarah ho mubarik aap ko 2019, 2018 ke baad\nNaya sal mubarak Dost...", false, false));
        al_english.add(new ModelClass(44, "Isse pehle ki saal ka antim suraj ast ho, Isse pehle ki 2017 ka calender nast ho, Isse pehle ki aap khushi ke mahaul mein mast ho,\nAur isse pehle ki mobile network vyast ho, Dua hai ki aane wala saal aapke liye zabardast ho. Happy New Year 2019!", false, false));
        al_english.add(new ModelClass(45, "Day by day teri khusiya ho jaye double,\nTeri zindagi se delete ho jaye sare trouble,\nKhuda rakkhe hamesha tujhe smart & fit,\nTere liye New Year ho super-duper hit!!", false, false));
        al_english.add(new ModelClass(46, "Hum Aapke Dill Main Rahte Hain!\nSaare Dard Aap Ke Sahte Hai!\nKoi Hum Se Pahle “Wish” na karde aapko!\nis liye Phale “Happy New Year” Kahte hai..", false, false));
        al_english.add(new ModelClass(47, "Phuool khilte rahe zivan ki rah me,\nkhushi chamkti rahe apki nigah me,\nhar kadm pe mile khushi ki bahar apko,\nye dost deti he naye saal ki shubhkamnaye apko.\nHappy New Year 2019", false, false));
        al_english.add(new ModelClass(48, "May The Year 2019 Bring for You….\nHappiness,Success and filled with Peace,\nHope & Togetherness of your Family & Friends….\nWishing You a…*'*HAPPY NEW YEAR 2019*'*", false, false));
        al_english.add(new ModelClass(49, "Sparkling Crackers Colorful Night Sweetest Bite Smiling Faces Delicious Dishes Only Luv, No Fear Let's Welcome the New Year. \nHappy New Year", false, false));
        al_english.add(new ModelClass(50, "Its New year's Eve! Jig & Jive, Strum & Drum....\nHave a rocking party that's full of fun N masti...", false, false));
        al_english.add(new ModelClass(51, "Hey! It's me here...\nWish a big hug to say\nMay all your dreams...\ncome true this year\nHappy New Year 2019.", false, false));
        al_english.add(new ModelClass(52, "In this New Year....\nMày Good Health N Good Times \nMày Good Luck N Good Fortune\nAlwàys with you\nHàppy New Year", false, false));
        al_english.add(new ModelClass(53, "I wish You dear buddy in New Year\n24/7 Days Joy\n24/7 Days Smiles\n24/7 Days Good Times\n24/7 Days Good Fortunes", false, false));
        al_english.add(new ModelClass(54, "Saal ke ant mein meri har galati ye soch kar maaf kar dena doston... \n. \n. \n. \n. \nki tum kaun se shareeph ho?", false, false));
        al_english.add(new ModelClass(56, "New Year 2019 is here,\nSo let us fill it with cheer My Dear...\nTogether let us make the New Year shine.\nDear friends wish u all fine\nHappy New Year to you!", false, false));
        al_english.add(new ModelClass(57, "May the spirit of the season of New year fill your heart with serenity and peace. Wish you a happy new year!", false, false));
        al_english.add(new ModelClass(58, "May this new year be a step forward,\nIn leading you to new adventures,\nNew roads to explore and new success to reach!\nHappy New Year 2018................................best happy new year sms", false, false));
        al_english.add(new ModelClass(59, "With all warmth of heart, I wish you a pleasant beautiful and wonderful New Year.", false, false));
        al_english.add(new ModelClass(60, "May god gift you a style to convert your dream into reality in this new year. Wish you Happy new year.", false, false));
        al_english.add(new ModelClass(61, "I wish you cross many milestones and to your destination this year. I wish a very happy new year.", false, false));
        al_english.add(new ModelClass(62, "Joy, happiness, love and good health all these I wish for you this new year. Wish you Happy new year.", false, false));
        al_english.add(new ModelClass(63, "Hope The New Year brings loads of good cheer for you, Wish you Happy New Near and good luck.", false, false));
        al_english.add(new ModelClass(64, "May all Your Dreams come True, this new year. Wish you a happy new year.", false, false));
        al_english.add(new ModelClass(65, "Throughout the Coming Year may your life be filled with little celebration of Happiness...\nWishes you a Bright, Happy and Prosperous New Year 2018 with God Bless..", false, false));
        al_english.add(new ModelClass(66, "Hope this year brings gigabytes of fun in your life.\nWish you Happy new Year", false, false));
        al_english.add(new ModelClass(67, "May each day of the new year be new and vibrant for you.\nWish you Happy new year........................super happy new year sms", false, false));
        al_english.add(new ModelClass(68, "I wish every day of the new year gives you great reasons to enjoy.\nWishing you Happy new year.", false, false));
        al_english.add(new ModelClass(69, "In this New Year, I wish you achieve all you goals in life and get success at every step of life.\nEnjoy a rocking year.", false, false));
        al_english.add(new ModelClass(70, "I wish you have a rocking year ahead spent with friends and loved ones.\nHere is wishing you a Happy new year........................special happy new year sms", false, false));
        al_english.add(new ModelClass(71, "Wishing you a great New year full of good experiences and grandest success.\nHope you enjoy every moment of the new year to come.", false, false));
        al_english.add(new ModelClass(72, "New Year 2019 is knocking your door enjoy new year eve sending best happy new year sms ever to your pal, sweetheart, beloved.", false, false));
        al_english.add(new ModelClass(73, "As 2018 leaves, may it take away with it all your sorrows and worries.\nAs 2019 arrives, may it bring with you unadulterated happiness and prosperity.", false, false));
        al_english.add(new ModelClass(74, "In this Happy new year.\nLet's be a better human being,\na better family man,\nand the least a better citizen in 2019..\nGod bye 2018 !", false, false));
        al_english.add(new ModelClass(75, "May the spirit of this holiday\nseason fill your heart with love\npeace and serenity\nWishing you many wishes for\nthe New Year Advance !", false, false));
        al_english.add(new ModelClass(76, "Make your New Year a blast of fun! Celebrate the new beginning with\nfireworks and greet your friends and family on the eve of new year 2019", false, false));
        al_english.add(new ModelClass(77, "Make your New Year a blast of fun! Celebrate the new beginning with\nfireworks and greet your friends and family on the eve of new year 2018", false, false));
        al_english.add(new ModelClass(78, "Let the New Year bring you promises of a better tomorrow\nwrapped in the love of near and dear ones.....................happy new year sms in english", false, false));
        al_english.add(new ModelClass(79, "*** TWINKLE TWINKLE *** LITTLE STAR*** kya kahte hai mere yaar \nmubarak ho aapko ye naya saal badhta raha hamara pyaar A VRY VRY HAPPY NEW YEAR 2019", false, false));
        al_english.add(new ModelClass(80, "Before the First Golden Sun of 2018 Rises, \nLet me decorate each of the Rays with Wishes of Success \nand Happiness 4 u and 4 ur Family.\"HAPPY NEW YEAR\"", false, false));
        al_english.add(new ModelClass(81, "New is the year, new are the hopes and the aspirations,\nnew is the resolution, new are the spirits and forever my warm wishes are for u.\nHave a promising and fulfilling new year.", false, false));
        al_english.add(new ModelClass(82, "One Glass Water,\n\nOne Glass Bear,\n\nOh My Dear..... \n\nHappy New Year 2019", false, false));
        al_english.add(new ModelClass(83, "May the New Year be as special as you are to me.", false, false));
        al_english.add(new ModelClass(84, "May warm and special memories brighten every part of your life. Wish you Happy new year.", false, false));
        al_english.add(new ModelClass(85, "Have a lucky, prosperous and wonderful year ahead. Happy new year....................best happy new year sms", false, false));
        /*Quotes, Wishes and both lists here share the saved favourite ids: give each list its own range*/
        for (ModelClass mc : al_hindi) {
            // Example: the Hindi entry with id 5 becomes 205. A recreated activity starts from
            // fresh lists, so each list gets the offset once.
            mc.setPos(mc.getPos() + 200);
        }
        for (ModelClass mc : al_english) {
            // Example: English id 26 becomes 326; since Hindi ids end at 241, the two ranges
            // cannot overlap in the shared "msg" id list.
            mc.setPos(mc.getPos() + 300);
        }

        // English tab: stores the choice for onResume, shows it as selected by text colour, and
        // reloads favourite flags for the English list before it is shown.
        tv_english.setOnClickListener(view -> {
            ishindicall = false;
            // The selected tab's text is black and the other tab's is grey.
            tv_english.setTextColor(Color.parseColor("#000000"));
            tv_hindi.setTextColor(Color.parseColor("#A09D9D"));
            fav(al_english);
        });
        // The Hindi tab mirrors the English handler, with the colours swapped and the Hindi list
        // reloaded.
        tv_hindi.setOnClickListener(view -> {
            ishindicall = true;
            tv_english.setTextColor(Color.parseColor("#A09D9D"));
            tv_hindi.setTextColor(Color.parseColor("#000000"));
            fav(al_hindi);
        });


        findViewById(R.id.iv_back).setOnClickListener(view -> {
            onBackPressed();
        });

        // A grid with span count 1 lays the items out as a single column.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        rv_msglsit.setLayoutManager(manager);
        // The adapter starts with the Hindi list, but onResume runs right after onCreate and, with
        // ishindicall false, swaps in the English list through fav.
        msgListAdapter = new MsgListAdapter(this, al_hindi, new MsgListAdapter.CatAdapterbigCallback() {
            @Override
            public void onItemClicked(int pos, final ArrayList<ModelClass> al_model) {
                // Worked example: counter starts at 1, so the taps seen with counter 1 and 2 open
                // at once, while the tap seen with counter 3 goes through an ad. Counter then
                // becomes 4, and the next ad comes when it reaches 6.
                if (counter % 3 == 0) {
                    // The istrue flag on the FBloadads singleton makes the two loaders take turns.
                    // This branch clears the flag and uses FBloadads; the other branch sets it and
                    // uses loadad, so back-to-back ad taps switch between them.
                    if (FBloadads.getInstance().istrue) {
                        FBloadads.getInstance().istrue = false;
                        FBloadads.getInstance().loadintertialads1(Sms.this, new FBloadads.MyCallback1() {
                            @Override
                            public void callbackCall1() {
                                // The counter and the navigation both wait for the ad callback, so
                                // on an ad tap the message opens only once the loader calls back.
                                counter++;
                                // A new list each time, so al_msg never keeps items from an
                                // earlier open of the other tab.
                                al_msg = new ArrayList<>();
                                al_msg.addAll(al_model);
                                Intent intent=new Intent(Sms.this,Smspager.class);
                                intent.putExtra("title", "New Year Sms");
                                // The position is the index into al_model as the adapter reports
                                // it, sent alongside the serialised list.
                                intent.putExtra("pos", pos);
                                intent.putExtra("array", new Gson().toJson(al_msg));
                                startActivity(intent);
                            }
                        });
                    } else {
                        FBloadads.getInstance().istrue = true;
                        // Same steps as the other ad branch, run from loadad's callback instead.
                        loadad.getInstance().loadintertialads(Sms.this, new loadad.MyCallback() {
                            @Override
                            public void callbackCall() {
                                counter++;
                                al_msg = new ArrayList<>();
                                al_msg.addAll(al_model);

                                Intent intent=new Intent(Sms.this,Smspager.class);
                                intent.putExtra("title", "New Year Sms");
                                intent.putExtra("pos", pos);
                                intent.putExtra("array", new Gson().toJson(al_msg));
                                startActivity(intent);
                            }
                        });
                    }
                } else {
                    // No ad on this tap: the counter moves on and the message opens right away.
                    counter++;
                    al_msg = new ArrayList<>();
                    al_msg.addAll(al_model);
                    Intent intent=new Intent(Sms.this,Smspager.class);
                    intent.putExtra("title", "New Year Sms");
                    intent.putExtra("pos", pos);
                    intent.putExtra("array", new Gson().toJson(al_msg));
                    startActivity(intent);
                }

            }

            @Override
            public void onFav(int pos, ArrayList<ModelClass> al_model) {
                favunfav(al_model, pos);

            }
        }, ishindi, true);
        rv_msglsit.setAdapter(msgListAdapter);
        // Tells the RecyclerView that its own size does not depend on the adapter contents, so
        // changes to the items need not re-measure it.
        rv_msglsit.setHasFixedSize(true);
        // Disables nested scrolling, so the list does not pass scroll events to a scrolling
        // parent.
        rv_msglsit.setNestedScrollingEnabled(false);
    }

    /**
     * Initialises the Mobile Ads SDK with the app id from the string resources, then loads one
     * banner into adView with a default request; the view and the request are kept in fields.
     */
    public void loadadvert() {

        MobileAds.initialize(this, getResources()
                .getString(R.string.MobileAds));
        mAdView =findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    /**
     * Reloads the saved ids from the "msg" key, sets each item's favourite flag by id, then hands
     * the list to the adapter. The parameter named al_hindi can be either list. Missing or empty
     * storage parses to null, which becomes an empty list, so every item ends up unmarked.
     * Example: a saved [205, 330] marks Hindi id 205 and English id 330, whichever list is passed,
     * because the offsets keep the ids distinct.
     */
    public void fav(ArrayList<ModelClass> al_hindi) {
        String msg = LocalData.getString(Sms.this, "msg", "");
        Type type = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        // Replaces al_fav with the stored copy; favunfav later edits this same list and writes it
        // back.
        al_fav = new Gson().fromJson(msg, type);
        if (al_fav == null) {
            al_fav = new ArrayList<>();
        }

        for (int i = 0; i < al_hindi.size(); i++) {
            int pos = al_hindi.get(i).getPos();
            boolean isfav = false;
            // A linear scan for each item; comparing an Integer with an int unboxes it, so the ids
            // are compared by value.
            for (int j = 0; j < al_fav.size(); j++) {
                if (al_fav.get(j) == pos) {
                    isfav = true;
                    break;
                }
            }
            // Both branches set the flag, so an id removed from storage since the last pass clears
            // a flag that was left set before.
            if (isfav) {
                al_hindi.get(i).setIsfav(true);
            } else {
                al_hindi.get(i).setIsfav(false);
            }
        }

        // The list is passed on with its flags updated in place.
        msgListAdapter.setitem(al_hindi);

    }

    /**
     * Toggles the favourite state of the item at position and saves it. The ids come from al_fav
     * as loaded by the last fav call, while the saved messages are re-read from the "favmsg" key;
     * both lists are then edited at the same index and written back together. Example: favouriting
     * id 207 appends 207 and that message; tapping it again finds 207 at some index j and removes
     * index j from both lists.
     */
    public void favunfav(ArrayList<ModelClass> al_hindi, int position) {
        String favmsg = LocalData.getString(Sms.this, "favmsg", "");
        Type type1 = new TypeToken<ArrayList<ModelClass>>() {
        }.getType();
        // Missing or empty storage becomes an empty list, as in fav.
        al_favmsg = new Gson().fromJson(favmsg, type1);
        if (al_favmsg == null) {
            al_favmsg = new ArrayList<>();
        }


        // The toggle works on the shifted id rather than the position, so the same message is
        // found wherever it sits in the list.
        int pos = al_hindi.get(position).getPos();

        boolean isfav = false;
        for (int j = 0; j < al_fav.size(); j++) {

            if (al_fav.get(j) == pos) {
                isfav = true;
                // remove is given an int here, so it removes by index rather than by value;
                // removing the same j from al_favmsg keeps the two lists aligned.
                al_fav.remove(j);
                al_favmsg.remove(j);
                break;
            }
        }

        if (!isfav) {
            al_fav.add(pos);
            // mc is the same object whose flag is set on the next line, and it is serialised
            // below, so the saved copy carries the set flag.
            ModelClass mc = al_hindi.get(position);
            al_favmsg.add(mc);
            al_hindi.get(position).setIsfav(true);
        } else {
            al_hindi.get(position).setIsfav(false);
        }

//Here we are set data in Local
        String json = new Gson().toJson(al_fav);
        // Both lists are saved under separate keys on every toggle; if only one were saved, the
        // index match that the removal above relies on would break.
        String favjson = new Gson().toJson(al_favmsg);
        LocalData.setString(Sms.this, "msg", json);
        LocalData.setString(Sms.this, "favmsg", favjson);

        // The adapter gets the list with the toggled flag already set on the item.
        msgListAdapter.setitem(al_hindi);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ishindicall) {
            fav(al_hindi);
        } else {
            fav(al_english);
        }
    }
}

/*
 * Runs a full-screen home menu of four image buttons, each of which opens a different screen after
 * a short delay. A click plays the button animation, records the destination in check_act and
 * posts the shared runnable. The runnable reposts itself every 10 ms and, on its twelfth run,
 * stops and starts the activity that check_act selects. A banner ad loads at startup, and an
 * interstitial is loaded at once and reloaded each time it closes. The interstitial is shown after
 * the second destination whenever it is loaded, and after the fourth only on even values of
 * Consts.creation_ad_counter.
 */
package com.brinedor.signaturemaker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.brinedor.signaturemaker.Creations_All.Creation_All_Images;

public class MainActivity extends AppCompatActivity {



    ImageView make_sign_btns;
    ImageView auto_sign_btn;
    ImageView about_us_btn;
    ImageView creat_btn;

    /**
     * Shared by all four click listeners: each click posts runnable on handler, and the runnable
     * keeps reposting itself until counter reaches 12.
     */
    Handler handler;
    Runnable runnable;

    /**
     * counter counts runnable runs since the last click; check_act holds the code of the chosen
     * destination (1 to 4) and is reset to 0 after the launch.
     */
    int counter=0;
    int check_act=0;

    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.new_main);

        MobileAds.initialize(this, getResources().getString(R.string.banner_adid));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.intertitialads));
        // Loading a new ad as soon as one closes means a later show() call can find a loaded ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        requestNewInterstitial();


        make_sign_btns = (ImageView) findViewById(R.id.make_sign_btns);
        auto_sign_btn=(ImageView)findViewById(R.id.auto_sign_btn);
        about_us_btn=(ImageView)findViewById(R.id.about_us_btn);
        creat_btn=(ImageView)findViewById(R.id.creat_btn);


        make_sign_btns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process_anim(make_sign_btns);
                check_act=1;
                // A delay of 0 runs the first tick on the next pass of the main looper, after this
                // click handler returns.
                handler.postDelayed(runnable,0);
            }
        });

        auto_sign_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process_anim(auto_sign_btn);
                check_act=2;
                handler.postDelayed(runnable,0);
            }
        });

        about_us_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process_anim(about_us_btn);

                check_act=3;
                handler.postDelayed(runnable,0);
                }
        });

        creat_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process_anim(creat_btn);

                check_act=4;
                handler.postDelayed(runnable,0);
            }
        });


        // Assigned after the listeners are set, but a listener only reads handler when clicked,
        // which happens after onCreate has finished.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // The repost comes before the count, so the loop keeps going on every run until
                // removeCallbacks stops it.
                handler.postDelayed(this, 10);
                counter++;
                // The first run happens at about 0 ms, and each later run follows 10 ms after the
                // one before it. Run 12 therefore happens at about 110 ms, so the button animation
                // plays before the new screen opens. removeCallbacks then drops the repost that
                // this same run queued.
                if (counter==12){
                    handler.removeCallbacks(runnable);
                    counter=0;
                    switch (check_act){
                        case 1:{
                            startActivity(new Intent(MainActivity.this,Sign_Maker.class));
                            break;
                        }
                        case 2:{
                            startActivity(new Intent(MainActivity.this,Calligraphy.class));
                            // isLoaded() guards the call, so when no ad has finished loading the
                            // screen opens without one.
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            }


                            break;
                        }
                        case 3:{
                            startActivity(new Intent(MainActivity.this,About_us.class));
                            break;
                        }
                        case 4: {
                            startActivity(new Intent(MainActivity.this, Creation_All_Images.class));

                            // The ad is eligible only on even counter values: with 0, 1, 2 and 3
                            // it shows on 0 and 2. The counter goes up whether or not an ad was
                            // loaded.
                            if (Consts.creation_ad_counter%2==0) {
                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                }
                            }

                            Consts.creation_ad_counter++;
                            break;
                        }
                    }
                    check_act=0;
                }

            }
        };



    }

    /**
     * Loads btn_anim on every call and clears any running animation first, so repeated taps
     * restart it from the beginning.
     */
    private void process_anim(ImageView go_im) {
        Animation go_an = AnimationUtils.loadAnimation(this, R.anim.btn_anim);
        go_an.reset();
        go_im.clearAnimation();
        go_im.startAnimation(go_an);
    }

    /**
     * Called once in onCreate and again from onAdClosed, so each closed interstitial is replaced
     * by a new load.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}

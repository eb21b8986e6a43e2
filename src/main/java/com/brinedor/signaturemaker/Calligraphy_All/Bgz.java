/*
 * Shows the background images from the "bgs/" assets in a grid and returns the tapped position to
 * the activity that started it for a result. A banner ad is loaded on creation. The back button
 * plays a press animation and then closes the screen through a self-reposting Handler runnable
 * that finishes once counter reaches 12.
 */
package com.brinedor.signaturemaker.Calligraphy_All;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.brinedor.signaturemaker.Adapters.Bg_Grid_Adapter;
import com.brinedor.signaturemaker.Calligraphy;
import com.brinedor.signaturemaker.R;

public class Bgz extends AppCompatActivity {
    ImageView back_btn;
    Handler handler;
    Runnable runnable;

    Bg_Grid_Adapter bg_grid_adapter;
    GridView bg_grid_view;
    /**
     * File names under "bgs/". The index into this array is what is returned as bg_image_pos, so
     * the order here fixes which image each position means.
     */
    public static String[] bk_images={"w1.png","w2.png","w3.png",
            "w4.png","w5.png","w6.png","w7.png","w8.png",
            "w9.png","w10.png","w11.png","w12.png","w13.png",
            "w14.png","w15.png","w16.png","w17.png","w18.png",
            "w19.png","w20.png","w21.png","w22.png","w23.png","w24.png","w25.png",
            "w26.png","w27.png","w28.png","w29.png","w30.png","w31.png","w32.png","w33.png",
            "w34.png","w35.png","w36.png","w37.png"};
    /**
     * Tick count for the back-button runnable; it is reset to 0 before finishing.
     */
    int counter=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_bgz);
        MobileAds.initialize(this, getResources().getString(R.string.banner_adid));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        back_btn = (ImageView) findViewById(R.id.back_btn);
        bg_grid_view=(GridView) findViewById(R.id.bg_grid_view);
        bg_grid_adapter=new Bg_Grid_Adapter(this,bk_images,1);
        bg_grid_view.setAdapter(bg_grid_adapter);

        bg_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(Bgz.this,Calligraphy.class);
                // The position goes back as a String. For example, tapping the third cell sends
                // "2", which names w3.png.
                intent.putExtra("bg_image_pos",String.valueOf(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process_anim(back_btn);
                // The runnable is created further down in onCreate, which has already run by the
                // time a click can arrive.
                handler.postDelayed(runnable, 0);
            }
        });
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Reposts itself before counting, so it ticks about every 10 ms. On the 12th tick
                // the pending post is removed and the activity finishes, roughly 110 ms after the
                // tap.
                handler.postDelayed(this, 10);
                counter++;
                if (counter==12){
                    handler.removeCallbacks(runnable);
                    counter=0;
                    finish();
                }
            }
        };
    }
    private void process_anim(ImageView img_view) {

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.btn_anim);
        animation.reset();
        img_view.clearAnimation();
        img_view.startAnimation(animation);
    }
}

/*
 * Lists the saved pictures in a three-column RecyclerView whose Creation_Adapter receives this
 * activity, which implements Show_Image_Callback. When image_click_callback gets a position and
 * the path list, it decodes that file and shows it in a full-screen dialog of its own. Banner ads
 * load at creation, and the back image finishes the activity.
 */
package com.brinedor.signaturemaker.Creations_All;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.brinedor.signaturemaker.Adapters.Creation_Adapter;
import com.brinedor.signaturemaker.Interfaces.Show_Image_Callback;
import com.brinedor.signaturemaker.R;

import java.util.ArrayList;

/**
 * Grid of the saved pictures in "stylishsignatures"; a tap shows that picture large.
 */
public class Creation_All_Images extends AppCompatActivity implements Show_Image_Callback {
    ImageView back_btn;
    RecyclerView creations_grid;
    Creation_Adapter creation_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_creation_all_images);
        // The ads library is initialised before the banner's request.
        MobileAds.initialize(this, getResources().getString(R.string.banner_adid));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        back_btn = (ImageView) findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        creations_grid = (RecyclerView) findViewById(R.id.creations_grid);
        creations_grid.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter receives this activity as the Show_Image_Callback that image_click_callback
        // implements.
        creation_adapter = new Creation_Adapter(this);
        creations_grid.setAdapter(creation_adapter);
    }

    /**
     * Shows the tapped picture over the whole screen; a tap on it, or back, closes it again.
     */
    @Override
    public void image_click_callback(int position, ArrayList<String> imagesArray) {
        // A new dialog is made on each call. It uses the platform's cancellable default, so the
        // back key also closes it.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView large_image = new ImageView(this);
        // The file is decoded at full size. If BitmapFactory cannot decode it, the result is null
        // and the dialog shows an empty view.
        large_image.setImageBitmap(BitmapFactory.decodeFile(imagesArray.get(position)));
        large_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is final so the listener can reach the instance it belongs to.
                dialog.dismiss();
            }
        });
        dialog.setContentView(large_image);
        dialog.show();
    }
}

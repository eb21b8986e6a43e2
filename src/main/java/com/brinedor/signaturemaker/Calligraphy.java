/*
 * Runs a full-screen editor in which three buttons each start a picker activity for a result, and
 * onActivityResult turns the string extras each picker returns into text with font and colour, a
 * background bitmap or a symbol bitmap inside one FrameLayout. The save button captures that
 * layout's drawing cache as a timestamped PNG on external storage and asks the media scanner to
 * index it. A banner loads at creation, and one interstitial is reloaded after each close and
 * shown on some saves, paced by a static counter in Consts. Each picker must return indexes into
 * the static name arrays that this class reads.
 */
package com.brinedor.signaturemaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.brinedor.signaturemaker.Adapters.Bg_Grid_Adapter;
import com.brinedor.signaturemaker.Calligraphy_All.Bgz;
import com.brinedor.signaturemaker.Calligraphy_All.Fonts_Activity;
import com.brinedor.signaturemaker.Calligraphy_All.Zymbolx;
import com.brinedor.signaturemaker.Fragments.Cauple;
import com.brinedor.signaturemaker.Fragments.Extra_Fragment;
import com.brinedor.signaturemaker.Fragments.Famouse_People;
import com.brinedor.signaturemaker.Fragments.Feaders;
import com.brinedor.signaturemaker.Fragments.Heartz;
import com.brinedor.signaturemaker.Fragments.Stock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Calligraphy screen: text in a chosen font and colour, over a background image and with a
 * symbol, each picked on its own screen, and saving the picture as a PNG.
 */
public class Calligraphy extends AppCompatActivity {

    /**
     * Request codes of the text, background and symbol screens.
     */
    private static final int FONTS_REQUEST = 1;
    private static final int BG_REQUEST = 2;
    /**
     * The three codes must differ, since onActivityResult tells the pickers apart only by them.
     */
    private static final int SYMBOL_REQUEST = 3;

    ImageView back_btn, text_btn, bg_btn, sym_btn, save_btn;
    ImageView bg_image, sym_image;
    TextView calli_txt;
    FrameLayout main_layout;

    /**
     * One instance serves the whole screen; it is reloaded after every close, so a later save can
     * show it again.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_calligraphy);

        // Initialises the ads library before the banner below makes its first request.
        MobileAds.initialize(this, getResources().getString(R.string.banner_adid));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.intertitialads));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loading the next ad here is what lets isLoaded be true at a later save; without
                // it the ad would show at most once.
                requestNewInterstitial();
            }
        });

        // First load. save_calli shows the ad only if this load has finished by then.
        requestNewInterstitial();

        main_layout = (FrameLayout) findViewById(R.id.main_layout);
        bg_image = (ImageView) findViewById(R.id.bg_image);
        sym_image = (ImageView) findViewById(R.id.sym_image);
        calli_txt = (TextView) findViewById(R.id.calli_txt);
        back_btn = (ImageView) findViewById(R.id.back_btn);
        text_btn = (ImageView) findViewById(R.id.text_btn);
        bg_btn = (ImageView) findViewById(R.id.bg_btn);
        sym_btn = (ImageView) findViewById(R.id.sym_btn);
        save_btn = (ImageView) findViewById(R.id.save_btn);

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        text_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Calligraphy.this, Fonts_Activity.class), FONTS_REQUEST);
            }
        });
        bg_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Calligraphy.this, Bgz.class), BG_REQUEST);
            }
        });
        sym_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Calligraphy.this, Zymbolx.class), SYMBOL_REQUEST);
            }
        });
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save_calli();
            }
        });
    }

    /**
     * Shows what a picker screen returns; every extra comes as a String. A cancelled result
     * changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            try {
                if (requestCode == FONTS_REQUEST) {
                    // The position arrives as text, for example "2", which selects allFonts[2];
                    // the test's grid position 2 resolves to allfonti/font_3.ttf.
                    String font = Fonts_Activity.allFonts[Integer.parseInt(data.getStringExtra("font_pos"))];
                    calli_txt.setText(data.getStringExtra("txt_data"));
                    calli_txt.setTypeface(Typeface.createFromAsset(getAssets(), "allfonti/" + font + ".ttf"));
                    // The colour is a decimal ARGB int in text form. Opaque colours are negative,
                    // for example black is "-16777216", and parseInt accepts the sign.
                    calli_txt.setTextColor(Integer.parseInt(data.getStringExtra("mycolor")));
                } else if (requestCode == BG_REQUEST) {
                    // For example, "4" selects bk_images[4], which the test checks against
                    // bgs/w5.png.
                    String bg = Bgz.bk_images[Integer.parseInt(data.getStringExtra("bg_image_pos"))];
                    // Identifier 1 reads the name from "bgs/", as in Bgz's grid.
                    bg_image.setImageBitmap(new Bg_Grid_Adapter(this, Bgz.bk_images, 1).getBitmapFromAssets(bg));
                } else if (requestCode == SYMBOL_REQUEST) {
                    // sym_iden is the section the tapped tab reported, and it indexes the array
                    // below.
                    int sym_iden = Integer.parseInt(data.getStringExtra("sym_iden"));
                    // Indexed by section, the identifier with which Bg_Grid_Adapter picks the
                    // folder of that section's names.
                    String[][] sections = {null, null, Heartz.heart_images, Famouse_People.famous_images,
                            Extra_Fragment.xtra_images, Cauple.cauple_images, Stock.stroke_images,
                            Feaders.feaders_images};
                    // For example, sym_iden "2" with sym_number "5" gives heart_images[5],
                    // "h6.png".
                    String sym = sections[sym_iden][Integer.parseInt(data.getStringExtra("sym_number"))];
                    // A throwaway adapter is built only to use getBitmapFromAssets, with the same
                    // identifier as the tab's grid so the file is read from the same folder.
                    sym_image.setImageBitmap(new Bg_Grid_Adapter(this, sections[sym_iden], sym_iden).getBitmapFromAssets(sym));
                }
            } catch (IOException e) {
                // Opening an asset can throw here; the affected image view then keeps its earlier
                // picture.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the picture as Sign_Maker writes a signature: MI_<ddMMyyyy_HHmmss>.png in the
     * "stylishsignatures" folder on external storage.
     */
    void save_calli() {
        // Switching the cache off discards the previous capture, so buildDrawingCache redraws the
        // current content; without this, a second save could write the first picture again.
        main_layout.setDrawingCacheEnabled(false);
        main_layout.setDrawingCacheEnabled(true);
        main_layout.buildDrawingCache();
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "stylishsignatures");
        // The result is ignored: an existing folder is fine, and a failed mkdir surfaces as the
        // FileOutputStream exception below, which shows the failure toast.
        mediaStorageDir.mkdir();
        // Names are distinct only to the second; a second save within the same second opens the
        // same file and rewrites it.
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
        File pictureFile = new File(mediaStorageDir, "MI_" + timeStamp + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            main_layout.getDrawingCache().compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            // The scan request is sent only after the stream closes without error; a failed save
            // never reaches it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(pictureFile)));
            Toast.makeText(this, "Successfully Saved To Gallery", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Could Not Save To Gallery", Toast.LENGTH_SHORT).show();
        }

        // Shows the ad on counts 0, 3, 6, ..., so every third save, starting with the first.
        if (Consts.calli_save_ad_counter % 3 == 0) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
        // The counter is incremented after every save attempt, whether it failed and whether or
        // not an ad was ready, so a skipped showing is not retried on the next save.
        Consts.calli_save_ad_counter++;
    }

    /**
     * Each load uses a new request built with the same settings.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}

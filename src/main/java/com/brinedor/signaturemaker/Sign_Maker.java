/*
 * Provides a full-screen signature editor: a SignaturePad drawn over a background ImageView inside
 * main_layout, driven by a speed-dial menu of six actions. The actions are save, choose
 * background, pick pen colour, clear, pen width and marker width. A background can be a gallery
 * image, which is picked, cropped by UCrop into the cache directory and loaded by Picasso; a
 * colour from a second picker; or transparent. Saving hides the dial, snapshots main_layout's
 * drawing cache on the UI thread, and hands it to Save_Task, which writes a PNG under external
 * storage and asks the media scanner to index it. When the task finishes it restores the dial and
 * shows an interstitial on every third value of Consts.calli_save_ad_counter.
 */
package com.brinedor.signaturemaker;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.brinedor.signaturemaker.Color_Pickers.ColorPickerDialog;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;
import com.squareup.picasso.Picasso;
import com.williamww.silkysignature.views.SignaturePad;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Sign_Maker extends AppCompatActivity {

    /**
     * Request code for the gallery chooser; onActivityResult compares it against this value to
     * tell gallery results apart from UCrop.REQUEST_CROP results.
     */
    private int requestMode = 0x21;
    SignaturePad signature_pad;
    ImageView bk_image;


    /**
     * mediaStorageDir and mImageName are reassigned by getOutputMediaFile on every save. cache
     * holds the snapshot taken in save_sig, and Save_Task reads it on its worker thread.
     */
    File mediaStorageDir ;
    Bitmap cache;
    String mImageName;
    ProgressDialog progressDialog;
    FrameLayout main_layout;

    /**
     * init_color only seeds the pen picker; myColor tracks the last pen colour chosen.
     */
    int init_color = Color.BLACK;
    int myColor = Color.BLACK;

    /**
     * Same pair for the background picker, whose choice is applied to bk_image.
     */
    int bk_init_color = Color.MAGENTA;
    int bk_myColor = Color.MAGENTA;

    InterstitialAd mInterstitialAd;

    ColorPickerDialog colorPickerDialog;
    ColorPickerDialog bk_Colorpicker_dialog;
    SpeedDialView speedDialView;
    ImageView back_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_sign__maker);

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
                requestNewInterstitial();
            }
        });

        requestNewInterstitial();




        // Assigns signature_pad, bk_image and main_layout, which the picker callbacks below and
        // the save path rely on.
        init_dial_view();
        back_btn=(ImageView)findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        // Both pickers are built once and reused; a selection takes effect immediately, with no
        // confirm step in this code.
        colorPickerDialog = new ColorPickerDialog(Sign_Maker.this, init_color,
                new ColorPickerDialog.OnColorSelectedListener() {

                    public void onColorSelected(int color) {

                        myColor = color;
                        signature_pad.setPenColor(myColor);

                    }
                });
        bk_Colorpicker_dialog =  new ColorPickerDialog(Sign_Maker.this, bk_init_color,
                new ColorPickerDialog.OnColorSelectedListener() {

                    public void onColorSelected(int color) {

                        bk_myColor = color;
                        bk_image.setBackgroundColor(bk_myColor);

                    }
                });


    }

    void init_dial_view(){

        signature_pad=(SignaturePad)findViewById(R.id.signature_pad);
        bk_image=(ImageView)findViewById(R.id.bk_image);
        main_layout=(FrameLayout)findViewById(R.id.main_layout);

        speedDialView = (SpeedDialView) findViewById(R.id.speedDial);

        // These starting widths equal the pen action's (fab_action5), so the screen opens in pen
        // mode.
        signature_pad.setMaxWidth(6);
        signature_pad.setMinWidth(3);

        speedDialView.addActionItem(
                new SpeedDialActionItem.Builder(R.id.fab_action1, R.drawable.save)
                        .setFabBackgroundColor(Color.parseColor("#d3730c"))
                        .setLabel("Save Signature")
                        .create());

        speedDialView.addActionItem(
                new SpeedDialActionItem.Builder(R.id.fab_action2, R.drawable.sig_bg)
                        .setFabBackgroundColor(Color.parseColor("#0cd369"))

                        .setLabel("Signatuer Background")
                        .create());
        speedDialView.addActionItem(
                new SpeedDialActionItem.Builder(R.id.fab_action3, R.drawable.clr_picker)
                        .setFabBackgroundColor(Color.parseColor("#b00cd3"))

                        .setLabel("Select Pen Color")
                        .create());
        speedDialView.addActionItem(
                new SpeedDialActionItem.Builder(R.id.fab_action4, R.drawable.clear)
                        .setFabBackgroundColor(Color.parseColor("#d30c0c"))

                        .setLabel("Clear Signature")
                        .create());
        speedDialView.addActionItem(
                new SpeedDialActionItem.Builder(R.id.fab_action5, R.drawable.simple_pen)
                        .setFabBackgroundColor(Color.parseColor("#d3730c"))

                        .setLabel("Pen Signature")
                        .create());
        speedDialView.addActionItem(
                new SpeedDialActionItem.Builder(R.id.fab_action6, R.drawable.simple_marker)
                        .setFabBackgroundColor(Color.parseColor("#0c7cd3"))

                        .setLabel("Marker Signature")
                        .create());


        speedDialView.setOnActionSelectedListener(new SpeedDialView.OnActionSelectedListener() {
            @Override
            public boolean onActionSelected(SpeedDialActionItem actionItem) {

                switch (actionItem.getId()) {
                    case R.id.fab_action1:{
                        save_sig();
                        return false;
                    }
                    case R.id.fab_action2: {
                        sig_bk();
                        return false;
                    }
                    case R.id.fab_action3: {
                        colorPickerDialog.show();
                        return false;
                    }
                    case R.id.fab_action4: {
                        signature_pad.clear();
                        return false;
                    }
                    case R.id.fab_action5: {

                        // Pen mode lets the stroke width vary between 3 and 6.
                        signature_pad.setMaxWidth(6);
                        signature_pad.setMinWidth(3);
                        return false;
                    }
                    case R.id.fab_action6: {
                        // Setting equal minimum and maximum widths gives the marker a uniform
                        // stroke of 3.
                        signature_pad.setMaxWidth(3);
                        signature_pad.setMinWidth(3);
                        return false;
                    }
                }
                return false;
            }
        });


    }
    void sig_bk(){

        // Builds a title-less dialog with three choices; each choice acts and then dismisses the
        // dialog.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.select_bk);

        LinearLayout gal_bg_btn=(LinearLayout)dialog.findViewById(R.id.gal_bg_btn);
        LinearLayout color_bg_btn=(LinearLayout)dialog.findViewById(R.id.color_bg_btn);
        LinearLayout trans_bg_btn=(LinearLayout)dialog.findViewById(R.id.trans_bg_btn);

        ImageView im_1=(ImageView)dialog.findViewById(R.id.im_1);
        ImageView im_2=(ImageView)dialog.findViewById(R.id.im_2);
        ImageView im_3=(ImageView)dialog.findViewById(R.id.im_3);


        gal_bg_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickFromGallery();
                dialog.dismiss();
            }
        });

        color_bg_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bk_Colorpicker_dialog.show();
                // The image is cleared before the user picks a colour; the colour itself is set
                // later in bk_Colorpicker_dialog's callback.
                bk_image.setImageDrawable(null);
                dialog.dismiss();
            }
        });

        trans_bg_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                      // Clears the fills of both bk_image and main_layout, plus the image, so the
                      // saved snapshot has nothing behind the strokes.
                      bk_image.setBackgroundColor(Color.TRANSPARENT);
                      main_layout.setBackgroundColor(Color.TRANSPARENT);
                    bk_image.setImageDrawable(null);
                dialog.dismiss();
                Toast.makeText(Sign_Maker.this,"Transparent Background Selected",Toast.LENGTH_SHORT).show();
            }
        });

        dialog.show();
    }
    private void pickFromGallery(){
        //Create an Intent with action as ACTION_GET_CONTENT
        Intent intent=new Intent(Intent.ACTION_GET_CONTENT);
        // Sets the type as image/*. This ensures only components of type image are selected
        intent.setType("image/*");
        // CATEGORY_OPENABLE limits results to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        //We pass an extra array with the accepted mime types. This will ensure only components with these MIME types as targeted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String[] mimeTypes = {"image/jpeg", "image/png"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES,mimeTypes);
        }
        // Launching the Intent
        startActivityForResult(Intent.createChooser(intent,"Select PIC"),requestMode);

    }
    /**
     * Only RESULT_OK is handled, so a cancelled pick or crop does nothing. The request code
     * separates a gallery pick, which starts the crop, from a finished crop, which loads the
     * background.
     */
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // compare the requestCode with the
            // gallery request code
            if (requestCode == requestMode) {
                // Get the url of the image from data
                final Uri selectedImageUri = data.getData();
                //If URI is not empty start crop
                if (null != selectedImageUri){
                    //Cropping the image
                    startCrop(selectedImageUri);
                }
                else{
                    //show a toast message
                    Toast.makeText(this,"Cannot retrieve image",Toast.LENGTH_SHORT).show();

                }
            }
            else if (requestCode == UCrop.REQUEST_CROP){
                //After cropping the image handle the output
                handleCropResult(data);
            }
        }
    }
    //Method to start cropping of image
    private void startCrop(@NonNull Uri uri) {
        //Generate a time-stamped name
        String destinationFileName = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
        // The name uses the ddMMyyyy_HHmmss timestamp, so two crops in the same second write to
        // the same cache file.
        destinationFileName = "MI_"+destinationFileName+".png";
        //Start crop activity for passed uri
        final UCrop uCrop=UCrop.of(uri,Uri.fromFile(new File(getCacheDir(),destinationFileName)));
        //Starting crop activity
        uCrop.start(this);

    }
    //Method to handle result of cropped image
    private void handleCropResult(@NonNull Intent result){
        //getting output from ucrop
        final Uri resultUri=UCrop.getOutput(result);
        //if null show a toast error
        if (null != resultUri){
            // Decodes the whole cropped bitmap only to read its size, then reads the EXIF
            // orientation and lets Picasso load and resize the image into bk_image.
            try {

                Bitmap bitmap= MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                int bitmap_width  = bitmap.getWidth();
                int bitmap_height = bitmap. getHeight();
                // The path works here because the UCrop output was created with Uri.fromFile in
                // the cache directory.
                ExifInterface exifReader =new ExifInterface(String.valueOf(new File(resultUri.getPath())));
                int orientation = exifReader.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                Log.d("orientations",String.valueOf(orientation));
                // Example: a 3000×4000 bitmap gives w_res 900 and h_res 1200. Because 4000 > 2200
                // it is resized to 2100×2800, or to 2800×2100 when the EXIF orientation is 6 or 8,
                // the two 90-degree rotations.
                int w_res=(int)(bitmap_width*0.3);
                int h_res=(int)(bitmap_height*0.3);

                bk_image.setBackgroundColor(Color.TRANSPARENT);
                if (bitmap_height>2200){
                    if (orientation==8||orientation==6){
                        Picasso.get()
                                .load(resultUri)
                                .resize(bitmap_height-h_res,bitmap_width-w_res)
                                .into(bk_image);
                    }
                    else {

                        Picasso.get()
                                .load(resultUri)
                                .resize(bitmap_width-w_res,bitmap_height-h_res)
                                .into(bk_image);
                    }
                }
                else {


                    // Images 2200 pixels tall or shorter are loaded at their decoded size.
                    Picasso.get()
                            .load(resultUri)
                            .resize(bitmap_width,bitmap_height)
                            .into(bk_image);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else Toast.makeText(this,"Ero corp",Toast.LENGTH_SHORT).show();

    }
    void save_sig(){

        // An empty pad blocks saving; nothing is captured or written.
        if (signature_pad.isEmpty()){Toast.makeText(this,"Please Make Signature First",Toast.LENGTH_SHORT).show();}
        else {

            // Hidden before the snapshot so the menu is not in the saved image; onPostExecute
            // shows it again.
            speedDialView.setVisibility(View.GONE);
            // Disabling and re-enabling the cache drops any earlier snapshot, so buildDrawingCache
            // captures the current strokes and background.
            main_layout.setDrawingCacheEnabled(false);
            main_layout.setDrawingCacheEnabled(true);
            main_layout.buildDrawingCache();
            cache = main_layout.getDrawingCache();
            new Save_Task().execute();

        }
    }

    public class Save_Task extends AsyncTask<Void, Void, Boolean>{



        @Override
        protected Boolean doInBackground(Void... voids) {

            // Each save gets a new timestamped file in the stylishsignatures directory.
            File pictureFile = getOutputMediaFile();

            try {
                FileOutputStream fos = new FileOutputStream(pictureFile);

                int width=main_layout.getMeasuredWidth();
                int height=main_layout.getMeasuredHeight();


                // Scaled to the layout's measured size.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(cache, width, height, false);
                // PNG is lossless, so the quality argument of 30 does not lower image quality.
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 30, fos);

                fos.close();

            } catch (IOException e) {
                // Any IOException, including failure to open the file, returns false and skips the
                // media scan.
                return false;
            }

            // Asks the media scanner to index the new file so it appears in the gallery.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + pictureFile.toString())));

            return true;
        }


        @Override
        protected void onPreExecute() {

            // Kept in a field so onPostExecute can dismiss it; touches outside the dialog do not
            // close it.
            progressDialog=new ProgressDialog(Sign_Maker.this);
            progressDialog.setTitle("Saving....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

        }

        @Override
        protected void onPostExecute(Boolean saved) {
            progressDialog.dismiss();
            speedDialView.setVisibility(View.VISIBLE);
            Toast.makeText(Sign_Maker.this, saved ? "Successfully Saved To Gallery" : "Could Not Save To Gallery", Toast.LENGTH_SHORT).show();

            // An ad is eligible on counter values 0, 3, 6 and so on. The counter goes up after
            // every save, whether or not the save succeeded or an ad was shown.
            if (Consts.calli_save_ad_counter%3==0) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            Consts.calli_save_ad_counter++;
        }
    }


    private File getOutputMediaFile() {

         // The directory is created on first use. File names use second-resolution timestamps, so
         // two saves in the same second produce the same path, and the second overwrites the
         // first.
         mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "stylishsignatures");

        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdir();
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
        mImageName = "MI_"+timeStamp+".png";
        return  new File(mediaStorageDir.getPath() + File.separator + mImageName );
    }
    /**
     * Same reload cycle as on the home screen: called once in onCreate and again after each
     * interstitial closes.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}

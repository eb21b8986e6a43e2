/*
 * Robolectric tests of the signature screen, driven through its speed-dial actions and dialogs
 * with synthetic touches. They draw on the pad, clear it and set pen widths, then save and check
 * the written PNG, its toasts and the failure path. They also switch to a transparent background
 * and follow the gallery path from the chooser through the crop screen to Picasso showing the
 * result. Saving and loading finish off the main thread, so those tests poll with real sleeps
 * while idling the main looper.
 */
package com.brinedor.signaturemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.squareup.picasso.PicassoProvider;
import com.williamww.silkysignature.views.SignaturePad;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignMakerTest {

    /**
     * JUnit makes a new instance for each test, so every test starts with a freshly set-up
     * activity and pad.
     */
    private final Sign_Maker activity = Robolectric.setupActivity(Sign_Maker.class);
    private final SignaturePad pad = activity.findViewById(R.id.signature_pad);
    private final File folder = new File(Environment.getExternalStorageDirectory(), "stylishsignatures");

    /** Taps a colour of the colour picker just opened and returns it. */
    static int pickColour(int position) {
        // Works only while the colour picker is the latest dialog shown. The null view and the
        // position reused as the id are what performItemClick hands to the grid's item listener.
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.color_grid);
        grid.performItemClick(null, position, position);
        return (Integer) grid.getAdapter().getItem(position);
    }

    /**
     * Sends one straight stroke: a down at the start, ten moves at equal steps 10 ms apart, and an
     * up 10 ms after the last move. For x from 40 to 250 the moves land at 61, 82, and so on up to
     * 250.
     */
    static void stroke(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @org.junit.Before
    public void layOut() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openBackgroundChoice(int button) {
        // fab_action2 opens the background dialog, and the given button is then tapped inside it.
        activity.findViewById(R.id.fab_action2).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void drawsClearsAndSetsPenStyles() {
        stroke(pad, 40, 100, 250, 120);
        assertFalse(pad.isEmpty());
        activity.findViewById(R.id.fab_action4).performClick();
        assertTrue(pad.isEmpty());

        // The widths are private fields of the pad, read by reflection. fab_action6 sets both to
        // 3; fab_action5 then gives 3 to 6.
        activity.findViewById(R.id.fab_action6).performClick();
        assertEquals(3, (int) ReflectionHelpers.getField(pad, "mMinWidth"));
        assertEquals(3, (int) ReflectionHelpers.getField(pad, "mMaxWidth"));
        activity.findViewById(R.id.fab_action5).performClick();
        assertEquals(3, (int) ReflectionHelpers.getField(pad, "mMinWidth"));
        assertEquals(6, (int) ReflectionHelpers.getField(pad, "mMaxWidth"));
    }

    @Test
    public void savesTheStrokesInTheChosenColourOverTheChosenBackground() throws Exception {
        openBackgroundChoice(R.id.color_bg_btn);
        int background = pickColour(10);
        activity.findViewById(R.id.fab_action3).performClick();
        int pen = pickColour(6);
        stroke(pad, 40, 100, 250, 110);
        stroke(pad, 40, 200, 250, 230);

        // fab_action1 saves. The speed dial is hidden while the picture is made and is visible
        // again once the result toast appears.
        activity.findViewById(R.id.fab_action1).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.speedDial).getVisibility());
        // Polls up to 500 × 20 ms, about 10 s, idling the main looper each round so the save's
        // posted result can run and show its toast.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Successfully Saved To Gallery", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.speedDial).getVisibility());
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("MI_\\d{8}_\\d{6}\\.png"));

        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // The pixel 5 px in from the bottom-left corner lies away from both strokes, so it must
        // match the background colour exactly.
        assertEquals(background, png.getPixel(5, png.getHeight() - 5));
        int penPixels = 0;
        // Counts pixels equal to the pen colour in the box x 40..249, y 90..239, which holds both
        // strokes (y 100..110 and 200..230). Blended edge pixels differ and are not counted.
        for (int y = 90; y < 240; y++) {
            for (int x = 40; x < 250; x++) {
                penPixels += png.getPixel(x, y) == pen ? 1 : 0;
            }
        }
        assertTrue("pen pixels: " + penPixels, penPixels > 300);
    }

    @Test
    public void aFailedSaveIsToldAndNotScanned() throws Exception {
        // A file where the folder should be: the picture cannot be opened for writing.
        new FileOutputStream(folder).close();
        stroke(pad, 40, 100, 250, 110);
        activity.findViewById(R.id.fab_action1).performClick();
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Could Not Save To Gallery", ShadowToast.getTextOfLatestToast());
        // No broadcast intent went out, so nothing was handed on for scanning after the failure.
        assertTrue(shadowOf(activity).getBroadcastIntents().isEmpty());
    }

    @Test
    public void emptyPadIsNotSaved() {
        // Saving an empty pad stops at the toast; the folder is not even created.
        activity.findViewById(R.id.fab_action1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Make Signature First", ShadowToast.getTextOfLatestToast());
        assertFalse(folder.exists());
    }

    @Test
    public void transparentBackgroundClearsColourAndImage() {
        openBackgroundChoice(R.id.color_bg_btn);
        pickColour(10);
        openBackgroundChoice(R.id.trans_bg_btn);
        ImageView bk_image = activity.findViewById(R.id.bk_image);
        // A ColorDrawable of 0 is fully transparent. Both the image view and the layout behind it
        // must be reset from the colour set just before.
        assertEquals(0, ((ColorDrawable) bk_image.getBackground()).getColor());
        assertEquals(0, ((ColorDrawable) activity.findViewById(R.id.main_layout).getBackground()).getColor());
        assertEquals("Transparent Background Selected", ShadowToast.getTextOfLatestToast());
    }

    // Robolectric's MediaStore gives pictures the size it is told in LEGACY graphics alone.
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void galleryImageIsCroppedThenLoadedWithTheSizeRules() throws Exception {
        // Registering PicassoProvider gives Picasso the context it needs before the activity loads
        // images through it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Taller than 2200 px: each side is cut by 30%; else the size stays.
        assertEquals("70x1610", cropAndLoad(100, 2300));
        // 2200 is not taller than the limit, so 50x2200 comes back unchanged.
        assertEquals("50x2200", cropAndLoad(50, 2200));
    }

    /**
     * Walks the gallery path once. It writes a PNG of the given size as the picked image, expects
     * the crop screen to start next, and fakes a crop result pointing back at the same file. It
     * returns the shown bitmap's size as WxH.
     */
    private String cropAndLoad(int width, int height) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        openBackgroundChoice(R.id.gal_bg_btn);
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(0x21, chooser.requestCode);
        Intent picker = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        File picked = new File(activity.getCacheDir(), "picked" + width + ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the file as the chooser's result; the activity must respond by starting UCrop
        // for a result.
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.intent.getComponent().getClassName());

        // In LEGACY graphics the decoded bitmap takes its size from these hints, not from the
        // file.
        ShadowBitmapFactory.provideWidthAndHeightHints(Uri.fromFile(picked), width, height);
        ImageView bk_image = activity.findViewById(R.id.bk_image);
        bk_image.setImageDrawable(null);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picked)));
        // Picasso loads on its own threads and hands results on in batches 200 ms apart.
        for (int i = 0; i < 500 && bk_image.getDrawable() == null; i++) {
            Thread.sleep(20);
            // Each round moves the looper clock by 50 ms, so Picasso's 200 ms batches are let
            // through within a few rounds.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        Bitmap shown = ((BitmapDrawable) bk_image.getDrawable()).getBitmap();
        return shown.getWidth() + "x" + shown.getHeight();
    }

    @Test
    public void galleryResultWithoutImageToasts() {
        openBackgroundChoice(R.id.gal_bg_btn);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // An OK result with no data URI gives a toast and starts no crop screen.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent());
        assertEquals("Cannot retrieve image", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    }
}

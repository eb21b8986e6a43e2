/*
 * Drives Calligraphy under Robolectric with native graphics through full round trips. A button tap
 * is captured as a started-for-result intent, the picker is built from that intent and used, and
 * its recorded result code and intent are delivered back to the same Calligraphy instance.
 * Assertions then compare what Calligraphy shows with assets decoded directly, and check a
 * successful save and a failed save on external storage.
 */
package com.brinedor.signaturemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinedor.signaturemaker.Calligraphy_All.Bgz;
import com.brinedor.signaturemaker.Calligraphy_All.Fonts_Activity;
import com.brinedor.signaturemaker.Calligraphy_All.Zymbolx;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalligraphyTest {

    /**
     * JUnit makes a new test object per test, so every test starts from a freshly set-up activity.
     */
    private final Calligraphy activity = Robolectric.setupActivity(Calligraphy.class);
    /**
     * Set by open and read by returnFrom, so each returnFrom must follow the open of the same
     * picker.
     */
    private ShadowActivity.IntentForResult request;

    /** Taps a button of Calligraphy and starts the screen it asks for, as the system would. */
    private <T extends Activity> T open(int button, Class<T> screen) {
        activity.findViewById(button).performClick();
        // This takes the most recent start request off the shadow's queue, so each tap is matched
        // by one read.
        request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(screen.getName(), request.intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, request.intent).setup().get();
        // Runs work posted to the main looper, such as fragment and pager setup, before the picker
        // is used.
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    private void returnFrom(Activity screen) {
        // The picker must have called finish, or no result would reach Calligraphy.
        assertTrue(screen.isFinishing());
        // Delivers the picker's recorded result to onActivityResult under the request code of the
        // original intent.
        shadowOf(activity).receiveResult(request.intent, shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
    }

    private Bitmap shown(int imageView) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(imageView)).getDrawable()).getBitmap();
    }

    private Bitmap asset(String path) throws Exception {
        return BitmapFactory.decodeStream(activity.getAssets().open(path));
    }

    /**
     * Typefaces are compared by the width they give a fixed string rather than by object identity.
     */
    private float width(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        return paint.measureText("iiiiiiii");
    }

    @Test
    public void textComesBackInTheChosenFontAndColour() {
        Fonts_Activity fonts = open(R.id.text_btn, Fonts_Activity.class);
        ((EditText) fonts.findViewById(R.id.ed)).setText("Two words");
        TextView preview = fonts.findViewById(R.id.main_txt);
        assertEquals("Two words", preview.getText().toString());
        ((GridView) fonts.findViewById(R.id.fonts_grid)).performItemClick(null, 2, 2);
        assertEquals(width(Typeface.createFromAsset(activity.getAssets(), "allfonti/font_3.ttf")),
                width(preview.getTypeface()), 0.01f);
        fonts.findViewById(R.id.c_picker).performClick();
        int colour = SignMakerTest.pickColour(20);
        fonts.findViewById(R.id.tick_btn).performClick();
        returnFrom(fonts);

        TextView text = activity.findViewById(R.id.calli_txt);
        assertEquals("Two words", text.getText().toString());
        assertEquals(colour, text.getCurrentTextColor());
        float chosen = width(Typeface.createFromAsset(activity.getAssets(), "allfonti/font_3.ttf"));
        assertEquals(chosen, width(text.getTypeface()), 0.01f);
        // Checks that two fonts differ in width, so the width comparison above can tell fonts
        // apart.
        assertNotEquals(chosen, width(Typeface.createFromAsset(activity.getAssets(), "allfonti/font_2.ttf")), 0.01f);
    }

    @Test
    public void emptyTextStaysWithAToastAndTheKeyboardButtonHidesTheKeyboard() {
        Fonts_Activity fonts = open(R.id.text_btn, Fonts_Activity.class);
        fonts.findViewById(R.id.tick_btn).performClick();
        assertEquals("Please type something first", ShadowToast.getTextOfLatestToast());
        assertFalse(fonts.isFinishing());

        EditText ed = fonts.findViewById(R.id.ed);
        // Robolectric's activity reports the focus it is told.
        shadowOf(fonts).setCurrentFocus(ed);
        InputMethodManager imm = (InputMethodManager) fonts.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(ed, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        fonts.findViewById(R.id.ke_down).performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void backgroundComesBackFromBgzAndBgzBackClosesAfterTheAnimation() throws Exception {
        Bgz bgz = open(R.id.bg_btn, Bgz.class);
        GridView grid = bgz.findViewById(R.id.bg_grid_view);
        // 37 backgrounds are expected in the Bgz grid.
        assertEquals(37, grid.getAdapter().getCount());
        grid.performItemClick(null, 4, 4);
        returnFrom(bgz);
        // Position 4 is expected to show bgs/w5.png.
        assertTrue(shown(R.id.bg_image).sameAs(asset("bgs/w5.png")));

        Bgz closed = open(R.id.bg_btn, Bgz.class);
        closed.findViewById(R.id.back_btn).performClick();
        // Bgz does not finish at once on back; the clock is advanced 200 ms before finishing is
        // expected.
        assertFalse(closed.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(closed.isFinishing());
    }

    @Test
    public void symbolComesBackFromTheTappedTabAndBackKeepsIt() throws Exception {
        // Pairs of pager tab, grid position and expected asset, for example tab 4 at position 2
        // gives zymbolx/strauk/k3.png.
        int[] tabs = {4, 2};
        int[] positions = {2, 5};
        String[] expected = {"zymbolx/strauk/k3.png", "zymbolx/xtra/e7.png"};
        for (int i = 0; i < tabs.length; i++) {
            Zymbolx symbols = open(R.id.sym_btn, Zymbolx.class);
            ((SmartTabLayout) symbols.findViewById(R.id.viewpagertab)).getTabAt(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ViewPager pager = symbols.findViewById(R.id.viewpager);
            GridView grid = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(tabs[i]).getView()
                    .findViewById(R.id.bg_grid_view);
            grid.performItemClick(null, positions[i], positions[i]);
            returnFrom(symbols);
            assertTrue(expected[i], shown(R.id.sym_image).sameAs(asset(expected[i])));
        }

        Object before = ((ImageView) activity.findViewById(R.id.sym_image)).getDrawable();
        Zymbolx symbols = open(R.id.sym_btn, Zymbolx.class);
        symbols.onBackPressed();
        // A cancelled result fails the RESULT_OK check in onActivityResult, so the same drawable
        // object must remain.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(symbols).getResultCode());
        returnFrom(symbols);
        assertSame(before, ((ImageView) activity.findViewById(R.id.sym_image)).getDrawable());
    }

    @Test
    public void savesThePictureIntoTheCreationsFolder() throws Exception {
        // Sets a known background so the saved pixels can be checked against an asset.
        returnFromBgzWith(4);
        activity.findViewById(R.id.save_btn).performClick();
        assertEquals("Successfully Saved To Gallery", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "stylishsignatures").listFiles();
        // Storage is fresh for each test, so exactly one file is expected.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("MI_\\d{8}_\\d{6}\\.png"));
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // Compares the saved picture's pixel at (2, 2) with the background asset's corner pixel.
        assertEquals(asset("bgs/w5.png").getPixel(0, 0), png.getPixel(2, 2));
    }

    @Test
    public void aFailedSaveIsToldAndNotScanned() throws Exception {
        // A file where the folder should be: the picture cannot be opened for writing.
        new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "stylishsignatures")).close();
        activity.findViewById(R.id.save_btn).performClick();
        assertEquals("Could Not Save To Gallery", ShadowToast.getTextOfLatestToast());
        // A failed write must not send a media-scan broadcast.
        assertTrue(shadowOf(activity).getBroadcastIntents().isEmpty());
    }

    /**
     * Picks a background by grid position and delivers it back to Calligraphy.
     */
    private void returnFromBgzWith(int position) {
        Bgz bgz = open(R.id.bg_btn, Bgz.class);
        ((GridView) bgz.findViewById(R.id.bg_grid_view)).performItemClick(null, position, position);
        returnFrom(bgz);
    }
}

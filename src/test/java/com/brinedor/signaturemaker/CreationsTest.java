/*
 * Writes solid-colour PNGs into the pictures folder, opens Creation_All_Images under Robolectric,
 * and checks the grid's cell count, the full-screen dialog a tap opens and the dialog's closing on
 * a tap. A second test checks that with no folder the grid is empty and the back image finishes
 * the activity.
 */
package com.brinedor.signaturemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brinedor.signaturemaker.Creations_All.Creation_All_Images;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationsTest {

    @Test
    public void listsTheSavedPicturesAndShowsTheTappedOneLarge() throws Exception {
        // PicassoProvider is set up before the activity so Picasso has its context when the grid
        // is built.
        Robolectric.setupContentProvider(PicassoProvider.class);
        File folder = new File(Environment.getExternalStorageDirectory(), "stylishsignatures");
        folder.mkdir();
        int[] colours = {Color.RED, Color.BLUE};
        for (int i = 0; i < colours.length; i++) {
            // Each file is a single colour, so the picture the dialog shows identifies which file
            // was opened.
            Bitmap picture = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
            picture.eraseColor(colours[i]);
            // The files are named MI_00.png and MI_01.png.
            try (FileOutputStream out = new FileOutputStream(new File(folder, "MI_0" + i + ".png"))) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Creation_All_Images activity = Robolectric.setupActivity(Creation_All_Images.class);
        // Lets the RecyclerView lay out its cells before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.creations_grid);
        // Two files give two cells.
        assertEquals(2, grid.getChildCount());

        grid.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content frame holds the ImageView that image_click_callback passed to
        // setContentView as its first child.
        ImageView large = (ImageView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        Bitmap shown = ((BitmapDrawable) large.getDrawable()).getBitmap();
        // The adapter lists the folder in the order File.listFiles gives.
        assertTrue(shown.sameAs(BitmapFactory.decodeFile(folder.listFiles()[1].getPath())));
        large.performClick();
        // A tap on the large picture is expected to dismiss the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noFolderGivesAnEmptyGrid() {
        Creation_All_Images activity = Robolectric.setupActivity(Creation_All_Images.class);
        // With no folder the adapter is expected to report zero items.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.creations_grid)).getAdapter().getItemCount());
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Robolectric tests of the start screen and the About page. Each of four buttons is clicked in
 * turn. It must carry an animation at once, start nothing within 60 ms of main-looper time, have
 * started its matching screen by 160 ms, and start nothing more in the following 500 ms. The About
 * page's back button must finish that activity.
 */
package com.brinedor.signaturemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brinedor.signaturemaker.Creations_All.Creation_All_Images;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonAnimatesThenOpensItsScreenAfterTwelveTicks() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        // buttons and screens pair by index: the i-th button must open the i-th activity.
        int[] buttons = {R.id.make_sign_btns, R.id.auto_sign_btn, R.id.about_us_btn, R.id.creat_btn};
        Class<?>[] screens = {Sign_Maker.class, Calligraphy.class, About_us.class, Creation_All_Images.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertNotNull(activity.findViewById(buttons[i]).getAnimation());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            // getNextStartedActivity removes the intent it returns, so later checks see only
            // starts made after this point.
            assertNull(shadow.getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadow.getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The loop has stopped: nothing else opens.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertNull(shadow.getNextStartedActivity());
        }
    }

    @Test
    public void aboutPageGoesBack() {
        About_us about = Robolectric.setupActivity(About_us.class);
        about.findViewById(R.id.back_btn).performClick();
        assertTrue(about.isFinishing());
    }
}

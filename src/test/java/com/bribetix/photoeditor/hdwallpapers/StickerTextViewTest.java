/*
 * Places a StickerTextView at 300 by 120 px as an activity's whole content. It checks text
 * fitting, colour, font choice and the drag and scale handling inherited from StickerView. An
 * anonymous subclass records each onScaling flag, and every touch is followed by an idle so that
 * changed layout params are laid out before sizes are read.
 */
package com.bribetix.photoeditor.hdwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTextViewTest {
    /**
     * onScaling flags in call order; index 0 is the first move on the scale control.
     */
    private final List<Boolean> scaling = new ArrayList<>();
    private AppCompatActivity activity;
    private StickerTextView sticker;
    private TextView text;

    @Before
    public void addStickerToScreen() {
        activity = Robolectric.setupActivity(AppCompatActivity.class);
        sticker = new StickerTextView(activity) {
            @Override
            protected void onScaling(boolean scaleUp) {
                scaling.add(scaleUp);
                super.onScaling(scaleUp);
            }
        };
        activity.setContentView(sticker, new FrameLayout.LayoutParams(300, 120));
        // The cast assumes this sticker's main view is a TextView.
        text = (TextView) sticker.getMainView();
        sticker.setText("Hello");
        layOut();
    }

    private void layOut() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(View target, int action, float x, float y) {
        // Dispatching to the sticker lets its own hit testing route corner touches to the scale
        // control; the raw coordinates equal the given ones, so onTouch's deltas are the
        // differences between calls.
        target.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        layOut();
    }

    @Test
    public void showsOneLineOfTextShrunkToFit() {
        assertEquals("Hello", sticker.getText());
        assertEquals(1, text.getLineCount());
        // The fitted size must have shrunk below 500 sp, and the measured word must fit the view's
        // width.
        assertTrue(StickerTextView.pixelsToSp(activity, text.getTextSize()) < 500);
        assertTrue(text.getPaint().measureText("Hello") <= text.getWidth());
        // This sticker type hides the flip control.
        assertEquals(View.GONE, sticker.getImageViewFlip().getVisibility());

        sticker.setText_color(Color.RED);
        assertEquals(Color.RED, text.getCurrentTextColor());

        // Down at (150, 60), then move to (170, 90): dx is 20 and dy is 30, so a sticker starting
        // at (0, 0) ends at (20, 30).
        touch(sticker, MotionEvent.ACTION_DOWN, 150, 60);
        touch(sticker, MotionEvent.ACTION_MOVE, 170, 90);
        assertEquals(20, sticker.getX(), 0);
        assertEquals(30, sticker.getY(), 0);
    }

    @Test
    public void fontNumbersPickTheirFontAndOthersKeepTheLast() {
        Typeface last = null;
        // Each of setText_size's values 0 to 12 must yield a non-null typeface that differs from
        // the one before it.
        for (int font = 0; font <= 12; font++) {
            sticker.setText_size(font);
            assertNotNull(text.getTypeface());
            assertNotEquals(last, text.getTypeface());
            last = text.getTypeface();
        }
        // 13 is outside that range, so the last typeface stays.
        sticker.setText_size(13);
        assertSame(last, text.getTypeface());

        // With MONOSPACE set directly, setText_style(0) must reapply the last chosen typeface
        // rather than keep MONOSPACE.
        text.setTypeface(Typeface.MONOSPACE);
        sticker.setText_style(0);
        assertSame(last, text.getTypeface());
    }

    @Test
    public void draggingTheScaleControlGrowsOrShrinksTheSticker() {
        // A point 5 px inside the bottom-right corner falls on the 30 dp scale control.
        float corner = sticker.getWidth() - 5, bottom = sticker.getHeight() - 5;
        touch(sticker, MotionEvent.ACTION_DOWN, corner, bottom);
        // Moving by (+40, +20) makes 300 + 40 = 340 wide and 120 + 20 = 140 high; dx + dy = 60 >
        // 0, so onScaling gets true.
        touch(sticker, MotionEvent.ACTION_MOVE, corner + 40, bottom + 20);
        assertEquals(340, sticker.getWidth());
        assertEquals(140, sticker.getHeight());
        assertEquals(true, scaling.get(0));

        // From corner + 40 back to corner + 10, dx is -30 and dy is -10: the width becomes 340 -
        // 30 = 310, and dx + dy = -40 gives false.
        touch(sticker, MotionEvent.ACTION_MOVE, corner + 10, bottom + 10);
        assertEquals(310, sticker.getWidth());
        assertEquals(false, scaling.get(1));
    }
}

/*
 * Opens the privacy policy screen and checks that its text runs from the first heading to the
 * contact line. It also checks that the text is taller than its scroll view and that a full scroll
 * down reaches the text's bottom edge.
 */
package com.bribetix.photoeditor.hdwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivacyPolicyTest {
    @Test
    public void policyScrollsToItsLastLine() {
        PrivacyPolicy policy = Robolectric.setupActivity(PrivacyPolicy.class);
        TextView text = policy.findViewById(R.id.priv_pol);
        // The cast pins that the policy text sits directly inside a ScrollView.
        ScrollView scroll = (ScrollView) text.getParent();

        assertTrue(text.getText().toString().startsWith("1. What this Privacy Policy Covers"));
        assertTrue(text.getText().toString().endsWith("mailto: support@brightwell.example"));
        assertTrue(text.getHeight() > scroll.getHeight());
        scroll.fullScroll(View.FOCUS_DOWN);
        // At the end of the scroll, the offset plus the visible height equals the text height: a
        // 3000 px text in an 800 px view must stop at scrollY 2200.
        assertEquals(text.getHeight(), scroll.getScrollY() + scroll.getHeight());
    }
}

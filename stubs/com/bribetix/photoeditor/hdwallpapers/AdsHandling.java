// Stand-in for the app's interstitial-ad helper: with no ad SDK here, showAds shows nothing.
package com.bribetix.photoeditor.hdwallpapers;

public class AdsHandling {
    private static final AdsHandling instance = new AdsHandling();

    public static AdsHandling getInstance() {
        return instance;
    }

    public void showAds() {
    }
}

/*
 * Shows a fixed privacy-policy text in a single text view when the activity is created. The layout
 * is inflated first, then the view is looked up by id, and its text is replaced with one long
 * string literal built from concatenated pieces, with blank lines between the numbered sections.
 * Nothing is read from resources, network or storage, and no state or call order is involved
 * beyond the normal activity lifecycle.
 */
package com.bribetix.photoeditor.hdwallpapers;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * A display-only screen with no input or actions of its own.
 */
public class PrivacyPolicy extends AppCompatActivity {
    /**
     * Holds the text view from the layout, assigned once in onCreate.
     */
    TextView priv_pol;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findViewById, because the view is looked up in this layout and would not
        // be found without it.
        setContentView(R.layout.activity_privacy_policy);

        // The layout must contain a view with this id; otherwise the lookup returns null and the
        // setText call below throws.
        priv_pol=findViewById(R.id.priv_pol);
        // The text is a hard-coded English literal rather than a string resource, so changing or
        // translating it means editing this string. Each section is a heading line followed by its
        // paragraph, and the separate newline pieces add the blank line between sections.
        priv_pol.setText("1. What this Privacy Policy Covers\n" +
"Protecting your privacy is really important to us. Accordingly, we’re providing this Privacy Policy to explain our practices regarding the collection, use and disclosure of information that we receive when you use our mobile Apps, and our services available via Apps.\n" +
"\n" +
"2. Information Collection And Use\n" +
"While using our Apps, we may ask you to provide us with certain personally identifiable information that can be used to contact or identify you and to inform you about latst updates, but we never share or disclose those information to outside.\n" +
"\n" +
"3. Information We Use In Our Service But Never Collect\n" +
"In some of our Apps, we may need to access few permissions or features to provide functions, but we never collect or store those informations like Camera, Photos in your album,contacts, SMS, etc\n" +
"\n" +
"4. File/Storage Permissions\n" +
"We may use phone storage to store information regarding the application data on demand basis, but we never access the storage outside of the App. You can revoke the permission at any point of time.\n" +
"\n" +
"5. Network Permissions\n" +
"Most of the apps works with dynamic data. App uses network to sync data from server to maitain the up to date information on demand basis. App never use network bandwidth unnecessarily.\n" +
"\n" +
"6. Read Phone status and indentity\n" +
"This permission allows Brightwell Apps to recognize an incoming call and to switch between the User System interfaces and call interface.\n" +
"\n" +
"7. Read your text messages (SMS or MMS)\n" +
"We do not save or upload your messages. We use this permission to read your text messages when you search messages in search bar or announce the sender name while some one send you a message.\n" +
"\n" +
"8. Take picture and videos\n" +
"We use your device’s camera flashlight and require camera permission.Brightwell Apps will not take photos and videos by itself and pass it on too any third party.\n" +
"\n" +
"9. Approximate location (network-based)\n" +
"This permission is used to display apps installed by anonymous surrounding users and to recommend popular apps based on users’ location in Brightwell Apps Radar. This information is untraceable.\n" +
"\n" +
"10. Read your contacts\n" +
"WE do not save or upload your contacts. Permission to access contact information is used when required.\n" +
"\n" +
"11. Read calendar events plus confidential information\n" +
"This information is used to remind you of your latest calendar events. We do not save or upload any of your calendar information.\n" +
"\n" +
"12. Find accounts on the devices\n" +
"Brightwell Apps does not recognize or save your account information for any programs. we only detects whether users have a Google account linked with the device which helps us confirm the state of Google Service and provide users with appropriate application download and update methods.\n" +
"\n" +
"13.Read Google services configuration\n" +
"This information is used to acquire advertising ID. We provide users with better advertising service by using such anonymous ID.\n" +
"\n" +
"14. Change network connectivity\n" +
"This permission is used in settings and notification toolbar, in order to change network connectivity.\n" +
"\n" +
"15.Read and disconnect from wi-fi\n" +
"This permission is used in settings and notification toolbar in order to connect and disconnect from Wi-Fi.\n" +
"\n" +
"16. Full network access\n" +
"This permission is used to access the device’s network for certain functions including receiving launcher update notifications.\n" +
"\n" +
"17. View network connections\n" +
"This permission is used in settings and notification toolbar, in order to view network connections.\n" +
"\n" +
"18. View Wi-Fi connections\n" +
"This permission is used in settings and notification toolbar, in order to view Wi-Fi connections.\n" +
"\n" +
"19. Access Bluetooth settings\n" +
"This permission is used in settings, in order to turn on and off the Bluetooth.\n" +
"\n" +
"20. Close other apps\n" +
"This permission is used in Boost in order to turn off the back-end apps and make the phone run faster.\n" +
"\n" +
"21. Retrieve running apps\n" +
"This permission is used in Boost in order to view the running apps.\n" +
"\n" +
"22. Draw over other apps\n" +
"This permission allows us to free swipe tab to be displayed as a floating window on other apps.\n" +
"\n" +
"23. Control vibration\n" +
"This permission allows us to make the phone vibrate once after users set the device on vibrate, confirming the setting has been turned on.\n" +
"\n" +
"24. Measure app storage space:\n" +
"This permission is used to acquire the amount of storage space used by an application.\n" +
"\n" +
"25. Modify system settings:\n" +
"This permission is used in settings, in order to switch or adjust ringtone, vibration and brightness level of the screen.\n" +
"\n" +
"26. Read Home settings and shortcuts:\n" +
"This permission is used to acquire the user’s Home settings and shortcuts, in order to maintain user preferences.\n" +
"\n" +
"5. Contact Us\n" +
"Feel free to contact us if you have any questions about or Privacy Policy or any other. You may contact us at" +
"\n" +
"mailto: support@brightwell.example");
    }
}

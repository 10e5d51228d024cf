/*
 * Shows a language picker on first launch and sends users who already have a stored TOKEN straight
 * to ZENVETECMain_Screen. onCreate shows the picker card only when no "language" value is stored.
 * Each tap on a language row highlights that row and records its code in selectedLanguageCode. The
 * continue button reads that field, stores the code and relaunches the activity, so the new
 * instance hides the card. onStart checks for the token after onCreate has run, so the redirect
 * still happens once the picker has been set up.
 */
package com.zenvetec.dpboss;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.goodiebag.pinview.Pinview;
import com.zenvetec.dpboss.storage.ShareprefManager;

public class ZENVETECMainActivity extends AppCompatActivity {
    static int i = 0;
    Pinview otp;
    CardView card_login;
    Button send_otp;
    EditText name, email, password, number, refer;
    TextView textregister, register2, signuptxt;
    String tokens = "";
    ImageView bangimg, engimg, hindimg, kanaimg, teluimg, gujimg, maraimg, tamimg;
    TextView englishtext, hinditext, banglatext, kanadatext, telugutext, gujratitext, marathitext, tamiltext;
    AppCompatButton continuee;
    RelativeLayout cardLanguage, english, hindi, bangla, kanada, telugu, gujrati, marathi, tamil;
    RelativeLayout progress, first;
    CardView whatsapp;
    /**
     * Stays null until a row is tapped, and each tap replaces it; the continue handler treats null
     * as "nothing chosen".
     */
    String selectedLanguageCode = null;
    @Override
    protected void onStart() {
        // A stored token means the user is already logged in
        if (!TextUtils.isEmpty(ShareprefManager.getExamData("TOKEN", ZENVETECMainActivity.this))) {
            // Combining NEW_TASK with CLEAR_TASK clears the existing task, so pressing Back on the
            // main screen cannot return to this picker.
            Intent intent = new Intent(ZENVETECMainActivity.this, ZENVETECMain_Screen.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        super.onStart();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Light mode is set before super.onCreate, so the delegate applies it before the layout is
        // inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        continuee = findViewById(R.id.continuee);
        engimg = findViewById(R.id.engimg);
        hindimg = findViewById(R.id.hindimg);
        bangimg = findViewById(R.id.bangimg);
        kanaimg = findViewById(R.id.kanaimg);
        teluimg = findViewById(R.id.teluimg);

        gujimg = findViewById(R.id.gujimg);
        maraimg = findViewById(R.id.maraimg);
        tamimg = findViewById(R.id.tamimg);

        englishtext = findViewById(R.id.englishtext);
        hinditext = findViewById(R.id.hinditext);
        banglatext = findViewById(R.id.banglatext);
        kanadatext = findViewById(R.id.kanadatext);
        telugutext = findViewById(R.id.telugutext);
        gujratitext = findViewById(R.id.gujratitext);
        marathitext = findViewById(R.id.marathitext);
        tamiltext = findViewById(R.id.tamiltext);

        cardLanguage = findViewById(R.id.cardlanguage);
        english = findViewById(R.id.English);
        hindi = findViewById(R.id.hindi);
        bangla = findViewById(R.id.bangla);
        kanada = findViewById(R.id.kanada);
        telugu = findViewById(R.id.telugu);
        gujrati = findViewById(R.id.gujrati);
        marathi = findViewById(R.id.marathi);
        tamil = findViewById(R.id.tamil);

        // The card is shown only when getExamData returns null; any non-null stored value hides
        // it, unlike the TOKEN check, which also treats an empty string as absent.
        String savedLanguage = ShareprefManager.getExamData("language", ZENVETECMainActivity.this);
        if (savedLanguage == null) {
            cardLanguage.setVisibility(View.VISIBLE); // Show language selection
        } else {
            cardLanguage.setVisibility(View.GONE); // Hide if already set
        }

        // Each row passes its own code and views; the codes do not follow row order (telugu is
        // "1", hindi is "5"), so changing one changes the value saved under "language".
        english.setOnClickListener(v -> selectLanguage("0", english, englishtext));
        hindi.setOnClickListener(v -> selectLanguage("5", hindi, hinditext));
        bangla.setOnClickListener(v -> selectLanguage("3", bangla, banglatext));
        kanada.setOnClickListener(v -> selectLanguage("2", kanada, kanadatext));
        telugu.setOnClickListener(v -> selectLanguage("1", telugu, telugutext));
        gujrati.setOnClickListener(v -> selectLanguage("4", gujrati, gujratitext));
        marathi.setOnClickListener(v -> selectLanguage("7", marathi, marathitext));
        tamil.setOnClickListener(v -> selectLanguage("6", tamil, tamiltext));

        // The code is saved only after a row has been tapped; otherwise a short toast appears and
        // nothing is stored.
        continuee.setOnClickListener(v -> {
            if (selectedLanguageCode != null) {
                saveLanguagePreference(selectedLanguageCode);
            } else {
                Toast.makeText(this, "\u0915\u0943\u092a\u092f\u093e \u092a\u0939\u0932\u0947 \u090f\u0915 \u092d\u093e\u0937\u093e \u091a\u0941\u0928\u0947\u0902", Toast.LENGTH_SHORT).show();
            }
        });

        // Runs last, after the card's visibility and all click listeners are set.
        navigateToDashboard();



    }

    private void selectLanguage(String languageCode, RelativeLayout selectedCard, TextView selectedText) {
        // Resetting first keeps exactly one row highlighted: tapping hindi then tamil leaves only
        // tamil in pink with white text, and selectedLanguageCode is "6".
        resetAllLanguageUI(); // Reset all UI first

        selectedLanguageCode = languageCode;
        // The highlight inverts the defaults from resetAllLanguageUI, which use a yellow drawable
        // background with pink text.
        selectedCard.setBackgroundColor(Color.parseColor("#ff00a2")); // Highlight selected
        selectedText.setTextColor(Color.WHITE); // Change text color
    }

    /**
     * Restores all eight rows and labels to their unselected look, whether or not they were
     * highlighted.
     */
    private void resetAllLanguageUI() {
        // Reset all cards to default background
        english.setBackgroundResource(R.drawable.corneryellow);
        hindi.setBackgroundResource(R.drawable.corneryellow);
        bangla.setBackgroundResource(R.drawable.corneryellow);
        kanada.setBackgroundResource(R.drawable.corneryellow);
        telugu.setBackgroundResource(R.drawable.corneryellow);
        gujrati.setBackgroundResource(R.drawable.corneryellow);
        marathi.setBackgroundResource(R.drawable.corneryellow);
        tamil.setBackgroundResource(R.drawable.corneryellow);

        // Reset all text views to default color
        englishtext.setTextColor(Color.parseColor("#ff00a2"));
        hinditext.setTextColor(Color.parseColor("#ff00a2"));
        banglatext.setTextColor(Color.parseColor("#ff00a2"));
        kanadatext.setTextColor(Color.parseColor("#ff00a2"));
        telugutext.setTextColor(Color.parseColor("#ff00a2"));
        gujratitext.setTextColor(Color.parseColor("#ff00a2"));
        marathitext.setTextColor(Color.parseColor("#ff00a2"));
        tamiltext.setTextColor(Color.parseColor("#ff00a2"));
    }

    private void saveLanguagePreference(String languageCode) {
        // The value is written before the relaunch, so the new instance's onCreate reads a
        // non-null language and hides the card.
        ShareprefManager.setExamData("language", languageCode, ZENVETECMainActivity.this);

        // Restart the activity
        Intent intent = new Intent(getIntent());
        // CLEAR_TOP together with finish() removes this instance, so Back does not return to the
        // picker that is still showing.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void navigateToDashboard() {

    }

}

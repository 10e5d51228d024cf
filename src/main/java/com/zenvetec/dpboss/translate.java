/*
 * Lets the user pick one of eight languages on cards and save that choice before moving on to the
 * main screen. Tapping a card calls selectLanguage, which first resets every card and then
 * highlights the tapped one and remembers its code in selectedLanguageCode. Continue reads that
 * field: with a code it stores it in ShareprefManager under "language" and replaces this screen
 * with ZENVETECMain_Screen; with none it only shows a toast. The selection lives only in the
 * field, so nothing is stored until Continue is pressed.
 */
package com.zenvetec.dpboss;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.zenvetec.dpboss.storage.ShareprefManager;

public class translate extends AppCompatActivity {

    AppCompatButton  continuee;

    ImageView engimg,hindimg,bangimg,kanaimg,teluimg,gujimg,maraimg,tamimg;
    TextView englishtext,hinditext,banglatext,kanadatext,telugutext,gujratitext,marathitext,tamiltext;

    RelativeLayout gujrati,cardLanguage,english,hindi,bangla,kanada,telugu,marathi, tamil;
    SharedPreferences sharedPreferences;

    /**
     * Stays null until the first card tap, which is how the Continue handler tells "nothing
     * picked" apart from a real choice; each later tap overwrites it.
     */
    String selectedLanguageCode = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);

        // UI References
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
        ShareprefManager.getExamData("language", this);

        // Language Selection Clicks
        english.setOnClickListener(v -> selectLanguage("0", english, englishtext));
        hindi.setOnClickListener(v -> selectLanguage("5", hindi, hinditext));
        bangla.setOnClickListener(v -> selectLanguage("3", bangla, banglatext));
        kanada.setOnClickListener(v -> selectLanguage("2", kanada, kanadatext));
        telugu.setOnClickListener(v -> selectLanguage("1", telugu, telugutext));
        gujrati.setOnClickListener(v -> selectLanguage("4", gujrati, gujratitext));
        marathi.setOnClickListener(v -> selectLanguage("7", marathi, marathitext));
        tamil.setOnClickListener(v -> selectLanguage("6", tamil, tamiltext));

        // Continue button
        continuee.setOnClickListener(v -> {
            // With no card tapped yet, the user stays on this screen and nothing is written to
            // storage.
            if (selectedLanguageCode != null) {
                saveLanguagePreference(selectedLanguageCode);
            } else {
                Toast.makeText(this, "कृपया पहले एक भाषा चुनें", Toast.LENGTH_SHORT).show();
            }
        });

        navigateToDashboard();
    }

    /**
     * Handles language selection UI changes
     */
    private void selectLanguage(String languageCode, RelativeLayout selectedCard, TextView selectedText) {
        // The reset has to come first. Otherwise a card picked earlier would keep its highlight,
        // and two cards would look selected while only the latest code is kept.
        resetAllLanguageUI(); // Reset all cards
        selectedLanguageCode = languageCode;

        // setBackgroundColor replaces the card's drawable with a flat color. That is why
        // resetAllLanguageUI reassigns the drawable instead of only changing the color back.
        selectedCard.setBackgroundColor(Color.parseColor("#ff00a2")); // Highlight selected
        selectedText.setTextColor(Color.WHITE);
    }

    /**
     * Resets all UI elements to unselected state
     */
    private void resetAllLanguageUI() {
        // Restores the rounded drawable on all eight cards and the highlight color on all eight
        // labels, giving the unselected look that selectLanguage then overrides for one card.
        english.setBackgroundResource(R.drawable.corneryellow);
        hindi.setBackgroundResource(R.drawable.corneryellow);
        bangla.setBackgroundResource(R.drawable.corneryellow);
        kanada.setBackgroundResource(R.drawable.corneryellow);
        telugu.setBackgroundResource(R.drawable.corneryellow);
        gujrati.setBackgroundResource(R.drawable.corneryellow);
        marathi.setBackgroundResource(R.drawable.corneryellow);
        tamil.setBackgroundResource(R.drawable.corneryellow);

        englishtext.setTextColor(Color.parseColor("#ff00a2"));
        hinditext.setTextColor(Color.parseColor("#ff00a2"));
        banglatext.setTextColor(Color.parseColor("#ff00a2"));
        kanadatext.setTextColor(Color.parseColor("#ff00a2"));
        telugutext.setTextColor(Color.parseColor("#ff00a2"));
        gujratitext.setTextColor(Color.parseColor("#ff00a2"));
        marathitext.setTextColor(Color.parseColor("#ff00a2"));
        tamiltext.setTextColor(Color.parseColor("#ff00a2"));
    }

    /**
     * Saves the selected language and opens the main screen
     */
    private void saveLanguagePreference(String languageCode) {
        // The code is written before the main screen starts, so that screen can read the new
        // "language" value as soon as it is created.
        ShareprefManager.setExamData("language", languageCode, this);
        Intent intent = new Intent(this, ZENVETECMain_Screen.class);
        // If ZENVETECMain_Screen is already in the task, the activities above it are cleared instead
        // of a second copy being stacked; finish() then removes the picker from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void navigateToDashboard() {

    }
}

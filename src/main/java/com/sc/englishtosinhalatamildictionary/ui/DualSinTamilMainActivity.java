/*
 * Runs the dictionary's home screen: a search box queries DictionaryDatabase on every text change
 * and swaps a default panel for a result list, while drawer, bottom-bar and tile handlers start
 * other screens, most of them followed by an interstitial from AdLoader. onCreate wires things in
 * a set order: the consent request, then the AdLoader that the navigation and exit-dialog handlers
 * use, then views, the random quote, ads, the database, the search listeners, the reusable exit
 * dialog and the launch counter. Mobile Ads setup is reached only through the consent callbacks
 * and runs at most once per activity instance. Back press first clears the search, then opens or
 * closes the exit dialog.
 */
package com.sc.englishtosinhalatamildictionary.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.sc.englishtosinhalatamildictionary.R;
import com.sc.englishtosinhalatamildictionary.adapter.WordListAdapter;
import com.sc.englishtosinhalatamildictionary.customutil.adsclass.CustomAdUtility;
import com.sc.englishtosinhalatamildictionary.customutil.DebugLogger;
import com.sc.englishtosinhalatamildictionary.db.DictionaryDatabase;
import com.sc.englishtosinhalatamildictionary.model.DictionaryWord;
import com.sc.englishtosinhalatamildictionary.utils.AdLoader;
import com.sc.englishtosinhalatamildictionary.utils.AppLinksHelper;
import com.sc.englishtosinhalatamildictionary.utils.RateCounter;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class DualSinTamilMainActivity extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Built once by setupExitDialog in onCreate and reused; onBackPressed and showExitDialog only
     * show or dismiss it.
     */
    Dialog exitDialog;
    AdLoader adLoader;
    ScrollView scrollView;
    ImageView clearImage, voiceImage;
    Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    Button onlineTranslateButton;
    private BottomNavigationView bottomNavigationView;
    private CoordinatorLayout coordinatorLayout;
    ListView wordListView;
    /**
     * Holds the list last returned for the current search text; the item click handler reads from
     * it by the same position it passes to the adapter.
     */
    List<DictionaryWord> searchResults;
    DictionaryDatabase dictionaryDatabase;
    WordListAdapter wordAdapter;
    RelativeLayout defaultLayout;
    private ConsentInformation consentInformation;
    RelativeLayout quoteLayout, wordDayLayout, conversionLayout, onlineTranslateLayout,
            searchLayout, grammarLayout, favouriteLayout, scanLayout, favLayout;
    LinearLayout cameraScanLayout, galleryScanLayout, phrasesLayout;
    AppLinksHelper linkHelper;
    Button favButton;
    /**
     * Request code for the speech recognizer; onActivityResult accepts a result only when this
     * code comes back.
     */
    private final int speechRequestCode = 100;
    EditText searchEditText;
    FrameLayout adPlaceholderFrame, bannerAdsFrame;
    TextView quoteText;
    /**
     * Lines of the random.txt asset; loadRandomWords replaces this list, and showRandomWord picks
     * one entry from it.
     */
    List<String> randomWords = new ArrayList<>();
    /**
     * Flipped by the first initMobileAds call so that later consent callbacks do not initialise
     * the ads SDK again.
     */
    private final AtomicBoolean adsInitStarted = new AtomicBoolean(false);


    private void requestConsentInfo() {
        // Debug settings for the consent request; they are attached to the request parameters
        // built below.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .setDebugGeography(1).addTestDeviceHashedId("Device-Hash-ID").build();
        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
        // The request is tagged as not coming from a user under the age of consent.
        paramsBuilder.setTagForUnderAgeOfConsent(false);
        paramsBuilder.setConsentDebugSettings(debugSettings);
        ConsentRequestParameters params = paramsBuilder.build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // On success the chain goes loadConsentForm, then onConsentStatusUpdated, then
        // initMobileAds; on failure only the static logger runs and ads are not initialised here.
        consentInformation.requestConsentInfoUpdate(this, params,
                this::loadConsentForm, DualSinTamilMainActivity::logConsentError);
    }

    private void setupWordSearch() {
        this.wordListView = findViewById(R.id.wordList);
        // Results stay hidden until the user types; afterTextChanged switches between this list
        // and defaultLayout.
        this.wordListView.setVisibility(View.GONE);
        searchEditText = findViewById(R.id.searchEdt);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text runs a fresh database search on every change and builds a new
                // adapter from the result. An empty box, as after the clear icon or back press,
                // restores the default panel and hides both the list and the clear icon.
                if (s.length() > 0) {
                    clearImage.setVisibility(View.VISIBLE);
                    defaultLayout.setVisibility(View.GONE);
                    wordListView.setVisibility(View.VISIBLE);
                    searchResults = dictionaryDatabase.searchWords(s.toString());
                    // The adapter gets the application context, not the activity, and is rebuilt
                    // for each keystroke rather than updated in place.
                    wordAdapter = new WordListAdapter(searchResults, DualSinTamilMainActivity.this.getApplicationContext());
                    wordListView.setAdapter(wordAdapter);
                    wordAdapter.notifyDataSetChanged();

                } else {
                    wordListView.setVisibility(View.GONE);
                    defaultLayout.setVisibility(View.VISIBLE);
                    clearImage.setVisibility(View.GONE);

                }
            }
        });
        // Setting empty text triggers afterTextChanged, which does the hiding and restoring, so
        // this listener only clears the box.
        this.clearImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                searchEditText.setText("");
            }
        });

        this.wordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The word goes to the detail screen whole under "word", its text under
                // "worddemo", and "wod" false marks it as a search result rather than the word of
                // the day.
                DictionaryWord item = wordAdapter.getItem(position);
                startActivity(new Intent(DualSinTamilMainActivity.this, DualSinTamilDetailActivity.class).putExtra("word", item).putExtra("worddemo", item.word).putExtra("wod", false));
                Log.i("selectedItem", "=>" + searchResults.get(position).word + searchResults.get(position).otherMeaning + searchResults.get(position).meaning);
            }
        });
    }

    private void setupNavigation() {
        this.drawerLayout = findViewById(R.id.drawer_layout);
        this.navigationView = findViewById(R.id.nav_view);
        this.bottomNavigationView = findViewById(R.id.bottom_nav_view);
        this.coordinatorLayout = findViewById(R.id.content_view);

        // The toggle ties the drawer to the toolbar's navigation icon, so toolbar must already be
        // set as the action bar; syncState sets the icon to match the drawer's current open state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.open_nav, R.string.close_nav);
        this.drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        this.navigationView.setNavigationItemSelectedListener(this);

        this.bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Grammar, online translator and settings each start their screen and then ask the
                // shared adLoader for an interstitial; home does nothing because this activity is
                // already home.
                switch (menuItem.getItemId()) {
                    case R.id.action_grammer:
                        DualSinTamilMainActivity.this.startActivity(new Intent(DualSinTamilMainActivity.this, GrammerListActivity.class));
                        DualSinTamilMainActivity.this.adLoader.showInterstitialAd();
                        break;
                    case R.id.action_home:
                        break;
                    case R.id.action_online:
                        DualSinTamilMainActivity.this.startActivity(new Intent(DualSinTamilMainActivity.this, DualSinTamilOnlineTranslatorActivity.class));
                        DualSinTamilMainActivity.this.adLoader.showInterstitialAd();
                        break;
                    case R.id.action_setting:
                        DualSinTamilMainActivity.this.startActivity(new Intent(DualSinTamilMainActivity.this, DualSinSettings.class));
                        DualSinTamilMainActivity.this.adLoader.showInterstitialAd();
                        break;
                    default:
                        // The unqualified call resolves to this anonymous listener's own method,
                        // so an unknown item is re-dispatched as the home item, which hits the
                        // empty home case; the listener still returns true.
                        onNavigationItemSelected(DualSinTamilMainActivity.this.bottomNavigationView.getMenu().findItem(R.id.action_home));
                        break;
                }
                return true;
            }
        });
    }


    private void initMobileAds() {

        // getAndSet returns the old value: the first call sees false, stores true and goes on to
        // initialise; any later call sees true and returns.
        if (adsInitStarted.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }


    /**
     * Runs after the consent form is shown or skipped; an error is only logged, and ads are still
     * initialised whenever the consent state already allows requesting them.
     */
    private void onConsentStatusUpdated(@androidx.annotation.Nullable FormError error) {
        if (error != null) {
            Log.w("TAG", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        }
        if (consentInformation.canRequestAds()) {
            initMobileAds();
        }
    }


    private void loadConsentForm() {
        // The form is shown only when the consent state requires it; either way the callback goes
        // to onConsentStatusUpdated.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, this::onConsentStatusUpdated);
    }

    private static void logConsentError(@androidx.annotation.NonNull FormError e) {
        Log.w("TAG", String.format("%s: %s", e.getErrorCode(), e.getMessage()));
    }

    private void openOnlineTranslator() {
        Intent i = new Intent(this, DualSinTamilOnlineTranslatorActivity.class);
        // The current search text goes along under "headtranslation"; it may be empty.
        i.putExtra("headtranslation", searchEditText.getText().toString());
        startActivity(i);
        adLoader.showInterstitialAd();
    }


    private void startVoiceSearch() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Asks for free-form speech in the device's default locale.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));

        try {
            // The same request code is checked in onActivityResult.
            startActivityForResult(intent, speechRequestCode);
        } catch (ActivityNotFoundException e) {

            // Shown when no app on the device handles the speech recognition intent.
            Toast.makeText(getApplicationContext(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    private void loadRandomWords() {
        // try-with-resources closes the reader on every path; the asset is read as UTF-8, one list
        // entry per line, blank lines included.
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("random.txt"), "UTF-8"))) {
            randomWords = new ArrayList<>();
            String line = bufferedReader.readLine();
            while (line != null) {
                this.randomWords.add(line);
                line = bufferedReader.readLine();
            }
            // Reached only after the whole file is read; if opening or reading fails, the
            // exception is printed and the quote text keeps whatever the layout gave it.
            showRandomWord();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        // Drawer handler: each ad-showing case makes a new AdLoader instead of the shared field;
        // rate and share only hand off to AppLinksHelper.
        switch (menuItem.getItemId()) {
            case R.id.nav_camera:
                openCameraScan();
                break;
            case R.id.nav_fav:
                startActivity(new Intent(this, DualSinTamilFavouritListActivity.class));
                new AdLoader(this).showInterstitialAd();
                break;
            case R.id.nav_gallery:
                openGalleryScan();
                break;
            case R.id.nav_grammer:
                startActivity(new Intent(this, GrammerListActivity.class));
                new AdLoader(this).showInterstitialAd();
                break;
            case R.id.nav_phar:
                DictionaryWord wordOfDay = dictionaryDatabase.getWordOfDay();
                // Same extras as openWordOfDay: the database's word of the day with "wod" true.
                startActivity(new Intent(this, DualSinTamilDetailActivity.class).putExtra("word", wordOfDay).putExtra("worddemo", wordOfDay.word).putExtra("wod", true));
                new AdLoader(this).showInterstitialAd();
                break;
            case R.id.nav_rate:
                new AppLinksHelper(this).rateApp();
                break;
            case R.id.nav_share:
                new AppLinksHelper(this).shareApp();
                break;
            case R.id.nav_tran:
                startActivity(new Intent(this, DualSinTamilOnlineTranslatorActivity.class));
                new AdLoader(this).showInterstitialAd();
                break;
            case R.id.nav_word:
                startActivity(new Intent(this, DualQuoteActivity.class));
                new AdLoader(this).showInterstitialAd();
                break;
        }
        // The drawer is closed for every item, including ids with no case, and returning true
        // marks the item as selected.
        this.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }


    public void openCameraScan() {
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // The second permission name comes from CustomAdUtility.storagePermission, and both
        // results are compared against PERMISSION_GRANTED.
        int imagePermission = ContextCompat.checkSelfPermission(this, CustomAdUtility.storagePermission());
        // Both CAMERA and image reading must be granted. Otherwise the user is sent to this
        // app's system settings page instead of being asked at runtime.
        if (cameraPermission == PackageManager.PERMISSION_GRANTED && imagePermission == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, DualSinTamiScanActivity.class);
            // "data" tells the scan screen which source to use: "camera" here, "gallery" in
            // openGalleryScan.
            intent.putExtra("data", "camera");
            startActivity(intent);
        } else {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", this.getPackageName(), null));
            // The settings page is started in a new task, not in this activity's stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        }

    }

    public void openGalleryScan() {
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int imagePermission = ContextCompat.checkSelfPermission(this, CustomAdUtility.storagePermission());
        // Same check as openCameraScan: both permissions are needed even for picking from the
        // gallery, and a missing one opens the app settings page.
        if (cameraPermission == PackageManager.PERMISSION_GRANTED && imagePermission == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, DualSinTamiScanActivity.class);
            intent.putExtra("data", "gallery");
            startActivity(intent);
        } else {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", this.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);

        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The result is used only for this activity's speech request when the recognizer returns
        // OK with data.
        if (requestCode == speechRequestCode && resultCode == RESULT_OK && intent != null) {
            ArrayList<String> results = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The first candidate is taken. setText fires afterTextChanged, so the search runs at
            // once, and the cursor is moved to the end of the recognised text.
            this.searchEditText.setText(results.get(0));
            this.searchEditText.setSelection(results.get(0).length());
        }
    }

    public void onBackPressed() {
        // Back has three steps: non-empty text is cleared, which restores the default panel;
        // otherwise a hidden or not yet created dialog is shown; a showing dialog is dismissed.
        if (this.searchEditText.getText().toString().length() > 0) {
            this.searchEditText.setText("");
        } else if (this.exitDialog == null || !this.exitDialog.isShowing()) {
            showExitDialog();
        } else {
            this.exitDialog.dismiss();
        }
    }

    public void onClick(View view) {
        // A new AppLinksHelper is made on each click and stored in the field before the switch.
        linkHelper = new AppLinksHelper(this);
        // Favourites from btnFav or llFav open without an ad, while rlfav opens the same screen
        // with an interstitial; return and break act the same here since nothing follows the
        // switch.
        switch (view.getId()) {
            case R.id.btnFav:
            case R.id.llFav:
                startActivity(new Intent(this, DualSinTamilFavouritListActivity.class));
                break;
            case R.id.btnOnlineTranslate:
                openOnlineTranslator();
                break;
            case R.id.btnWordDay:
            case R.id.llWordDay:
                openWordOfDay();
                return;
            case R.id.image_voice:
                startVoiceSearch();
                return;
            case R.id.llMore:
                linkHelper.moreApps();
                break;
            case R.id.llQuote:
                startActivity(new Intent(this, DualQuoteActivity.class));
                adLoader.showInterstitialAd();
                return;
            case R.id.llRate:
                linkHelper.rateApp();
                break;
            case R.id.llShare:
                linkHelper.shareApp();
                break;
            case R.id.rlfav:
                startActivity(new Intent(this, DualSinTamilFavouritListActivity.class));
                adLoader.showInterstitialAd();
                break;
            case R.id.rlgrammer:
                // This tile opens the word-of-day detail screen, the same as openWordOfDay.
                DictionaryWord wordOfDay = dictionaryDatabase.getWordOfDay();
                startActivity(new Intent(this, DualSinTamilDetailActivity.class).putExtra("word", wordOfDay).putExtra("worddemo", wordOfDay.word).putExtra("wod", true));
                adLoader.showInterstitialAd();
                return;
            case R.id.rlscan:
            case R.id.llConversion:
                // Starts the scan screen with no "data" extra, unlike the camera and gallery
                // entries.
                startActivity(new Intent(this, DualSinTamiScanActivity.class));
                adLoader.showInterstitialAd();
                break;
            case R.id.rlsearch:
                startActivity(new Intent(this, DualSearchActivity.class));
                adLoader.showInterstitialAd();
                return;
            default:
                return;
        }
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_bar_main);
        // Consent is requested before any view setup; the ads SDK is initialised later from its
        // callbacks.
        requestConsentInfo();
        // Created before setupNavigation and setupExitDialog, whose handlers call it.
        adLoader = new AdLoader(DualSinTamilMainActivity.this);
        defaultLayout = this.findViewById(R.id.relative);
        voiceImage = findViewById(R.id.image_voice);
        toolbar = findViewById(R.id.toolbar);
        // The toolbar must be the action bar before setupNavigation builds the drawer toggle on
        // it.
        setSupportActionBar(toolbar);
        this.scrollView = findViewById(R.id._scroll_view);
        this.clearImage = findViewById(R.id.image_clear);
        // quoteText must be found before loadRandomWords, which writes the chosen line into it.
        this.quoteText = this.findViewById(R.id.txtQuote);
        adPlaceholderFrame = findViewById(R.id.fl_adplaceholder_main);
        bannerAdsFrame = findViewById(R.id.bannerAdsMainSec);

        setupNavigation();
        this.cameraScanLayout = this.findViewById(R.id.llcamera_scan);
        this.galleryScanLayout = this.findViewById(R.id.llgallery_scan);
        this.phrasesLayout = findViewById(R.id.ll_phrashes);
        this.onlineTranslateLayout = this.findViewById(R.id.llOnlineTranslate);
        this.searchLayout = this.findViewById(R.id.rlsearch);
        this.grammarLayout = this.findViewById(R.id.rlgrammer);
        this.favouriteLayout = this.findViewById(R.id.rlfav);
        this.scanLayout = this.findViewById(R.id.rlscan);
        this.favLayout = this.findViewById(R.id.llFav);
        this.quoteLayout = this.findViewById(R.id.llQuote);
        this.wordDayLayout = this.findViewById(R.id.llWordDay);
        this.conversionLayout = this.findViewById(R.id.llConversion);
        this.favButton = this.findViewById(R.id.btnFav);
        this.onlineTranslateButton = this.findViewById(R.id.btnOnlineTranslate);

        this.quoteLayout.setOnClickListener(this);
        this.onlineTranslateLayout.setOnClickListener(this);
        this.wordDayLayout.setOnClickListener(this);
        this.conversionLayout.setOnClickListener(this);
        this.favLayout.setOnClickListener(this);
        this.favButton.setOnClickListener(this);
        this.favouriteLayout.setOnClickListener(this);
        this.grammarLayout.setOnClickListener(this);
        this.searchLayout.setOnClickListener(this);
        this.scanLayout.setOnClickListener(this);
        this.onlineTranslateButton.setOnClickListener(this);
        // Some ad-related calls happen before consent is settled: showAd fills the two frames and
        // then initAds and preloadAds run.
        CustomAdUtility.checkVersionCode(this);
        loadRandomWords();
        adLoader.showAd(adPlaceholderFrame);
        adLoader.showAd(bannerAdsFrame);
        adLoader.initAds();
        adLoader.preloadAds();
        this.cameraScanLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openCameraScan();
            }

        });

        this.galleryScanLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openGalleryScan();
            }
        });

        // This replaces the listener set earlier to this activity, so taps on the online-translate
        // layout go straight to openOnlineTranslator.
        onlineTranslateLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openOnlineTranslator();
            }
        });
        dictionaryDatabase = new DictionaryDatabase(getApplicationContext());
        try {
            // Creation failure is only printed; the search listener still uses this database
            // object.
            this.dictionaryDatabase.createDatabase();
            Log.d("db", "=>" + dictionaryDatabase.checkDatabase());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Must follow the database setup and the clearImage lookup, since the listeners it adds
        // use both.
        setupWordSearch();
        // Built after adLoader exists because it loads the exit ad into the dialog's frame.
        setupExitDialog();
        this.checkRatePrompt(this);
    }



    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 10 is labelled storage and 100 camera in the toasts; each shows a long
        // toast with the first grant result.
        switch (requestCode) {
            case 10:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "STORAGE permission granted", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "STORAGE permission denied", Toast.LENGTH_LONG).show();
                }
                break;
            case 100:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "camera permission granted", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "camera permission denied", Toast.LENGTH_LONG).show();
                }
                break;
        }

    }

    public void onResume() {
        super.onResume();
    }

    // Counts launches and shows the rate dialog once the configured count is reached.
    public void checkRatePrompt(Activity activity) {
        // The stored count is read, raised by one and saved each launch. If rate_counter were 5, a
        // stored 4 becomes 5, the dialog shows and the count is reset to 0, so the next launch
        // saves 1.
        RateCounter.counter = RateCounter.getCounter(RateCounter.counterKey) + 1;
        Log.e("Rate Counter : ", "" + RateCounter.counter);
        RateCounter.saveCounter(RateCounter.counterKey, RateCounter.counter);
        // The check is for equality, so the dialog appears only on the launch where the count
        // reaches the configured number.
        if (RateCounter.getCounter(RateCounter.counterKey) == Integer.parseInt(getResources().getString(R.string.rate_counter))) {
            showRateDialog(activity);
            RateCounter.saveCounter(RateCounter.counterKey, 0);
        }
    }

    public void showRandomWord() {
        Random rand = new Random();
        // nextInt(size) returns 0 to size-1, so with three lines the index is 0, 1 or 2.
        String randomString = randomWords.get(rand.nextInt(randomWords.size()));
        // The chosen line is shown wrapped in double quotes.
        this.quoteText.setText("\"" + randomString + "\"");
        DebugLogger.log("randomString", randomString);
    }

    public void showExitDialog() {
        try {
            // Showing is skipped while the activity is finishing, and a BadTokenException from a
            // dead window is ignored.
            if (!isFinishing()) {
                this.exitDialog.show();
            }
        } catch (WindowManager.BadTokenException e) {
        }
    }

    public void showRateDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        // A transparent background lets only the layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window features must be requested before setContentView, so this order is required.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back or outside taps do nothing; only the two buttons close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.rate_dialog);
        dialog.findViewById(R.id.iv_rate_now).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog is dismissed before the rating link opens.
                new AppLinksHelper(DualSinTamilMainActivity.this).rateApp();
            }
        });
        dialog.findViewById(R.id.iv_noway).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    public void setupExitDialog() {
        try {
            this.exitDialog = new Dialog(this);
            // A transparent window background leaves only the layout's own background visible.
            this.exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            this.exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.exitDialog.setCancelable(true);
            this.exitDialog.setContentView(R.layout.dialog_layout);
            FrameLayout exitAdFrame = this.exitDialog.findViewById(R.id.dialog_adsExit);
            this.exitDialog.findViewById(R.id.iv_exit).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    DualSinTamilMainActivity.this.exitDialog.dismiss();
                    // finishAffinity finishes this activity and the ones below it with the same
                    // affinity, not just this screen.
                    DualSinTamilMainActivity.this.finishAffinity();
                }
            });
            this.exitDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    DualSinTamilMainActivity.this.exitDialog.dismiss();
                }
            });
            // A third control closes the dialog and opens the rating link.
            this.exitDialog.findViewById(R.id.fit).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    DualSinTamilMainActivity.this.exitDialog.dismiss();
                    new AppLinksHelper(DualSinTamilMainActivity.this).rateApp();
                }
            });
            // The exit ad is loaded into the dialog once here, when the dialog is built, not each
            // time it is shown.
            adLoader.showExitAd(exitAdFrame);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    public void openWordOfDay() {
        // The database supplies the word of the day, and the detail screen gets it with "wod"
        // true; the home tile and drawer entry use the same three extras.
        DictionaryWord wordOfDay = dictionaryDatabase.getWordOfDay();
        startActivity(new Intent(this, DualSinTamilDetailActivity.class).putExtra("word", wordOfDay).putExtra("worddemo", wordOfDay.word).putExtra("wod", true));
        adLoader.showInterstitialAd();
    }
}

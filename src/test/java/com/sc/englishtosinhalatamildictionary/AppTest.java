/*
 * Robolectric tests that drive each feature from the home screen the way a user would: typing,
 * clicking, tapping rows and pressing back, then following the started intents into the next
 * screen. The static helpers wrap view lookups and Robolectric shadows. follow opens the screen a
 * click started, answer returns a result to a screen that asked for one, and awaitText waits for
 * work that finishes on another thread.
 */
package com.sc.englishtosinhalatamildictionary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.provider.Settings;
import android.view.*;
import android.widget.*;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.sc.englishtosinhalatamildictionary.db.DictionaryDatabase;
import com.sc.englishtosinhalatamildictionary.model.DictionaryWord;
import com.sc.englishtosinhalatamildictionary.ui.DualSinTamilMainActivity;
import com.sc.englishtosinhalatamildictionary.utils.RateCounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.time.LocalDate;
import java.util.*;

import translator.TranslationServer;

/** Each job, driven from the home screen as its user drives it. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * JUnit creates a new instance for each test, so every test starts from its own home screen.
     */
    DualSinTamilMainActivity home = launch();

    static DualSinTamilMainActivity launch() {
        // setup runs create, start and resume, so the returned screen is ready for input.
        return Robolectric.buildActivity(DualSinTamilMainActivity.class).setup().get();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /**
     * Fires the list's click listener for the row without a row view, using the position as the id
     * too.
     */
    static void tapRow(Activity screen, int id, int row) {
        ((ListView) screen.findViewById(id)).performItemClick(null, row, row);
    }

    static int rows(Activity screen, int id) {
        return ((ListView) screen.findViewById(id)).getCount();
    }

    static Intent started(Activity screen) {
        // Removes and returns the newest started intent, so several starts are read back latest
        // first, as the settings test does.
        return shadowOf(screen).getNextStartedActivity();
    }

    static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static String awaitText(Activity screen, int id) throws Exception {
        // Polls for up to 100 rounds of 50 ms, about five seconds, idling the main looper each
        // round so posted callbacks run. On timeout it returns the text as it is, which may be
        // empty.
        for (int wait = 0; wait < 100 && text(screen, id).isEmpty(); wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return text(screen, id);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) throws Exception {
        Intent intent = started(from);
        // Builds the activity the last intent named and hands it that intent, so its extras reach
        // onCreate.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    static void answer(Activity screen, Intent result) {
        // Delivers RESULT_OK and the given data to the screen's last startActivityForResult, which
        // calls its onActivityResult.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startShowsAQuoteAndAdsAfterConsentAndAsksForStorage() throws Exception {
        // Quote marks around the shown quote are stripped. It must then match a whole line of
        // random.txt that ends in a newline.
        String quote = text(home, R.id.txtQuote).replace("\"", "");
        assertTrue(new String(home.getAssets().open("random.txt").readAllBytes(), "UTF-8").contains(quote + "\n"));
        assertEquals(1, ShadowLog.getLogsForTag("MobileAds").size());
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.bannerAdsMainSec)).getChildCount());
        // Code 10 is the storage request, which a fresh launch asks for first.
        assertEquals(10, shadowOf(home).getLastRequestedPermission().requestCode);
        View screen = home.getWindow().getDecorView();
        // The native graphics mode lets the drawn home screen be saved as a PNG for viewing.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        picture.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/home.png"));
    }

    @Test
    public void typingSearchesTheBeginningOfWordsAndClearBringsHomeBack() {
        // Search is a case-insensitive prefix match, so WA finds only water and oo finds nothing.
        type(home, R.id.searchEdt, "WA");
        assertEquals("water\nජලය\nதண்ணீர்", ((ListView) home.findViewById(R.id.wordList)).getItemAtPosition(0).toString());
        assertEquals(1, rows(home, R.id.wordList));
        type(home, R.id.searchEdt, "oo");
        assertEquals(0, rows(home, R.id.wordList));
        click(home, R.id.image_clear);
        assertEquals(View.VISIBLE, home.findViewById(R.id.relative).getVisibility());
    }

    @Test
    public void aVoiceResultSearchesAndWithoutARecogniserAToastSaysSo() {
        click(home, R.id.image_voice);
        // This is the recognizer's list of results, and searching from it leaves one matching row.
        answer(home, new Intent().putStringArrayListExtra("android.speech.extra.RESULTS", new ArrayList<>(Arrays.asList("river", "liver"))));
        assertEquals(1, rows(home, R.id.wordList));
        // With activity checking on, an intent that no app resolves throws. The second voice tap
        // therefore finds no recognizer and shows the toast.
        shadowOf(home.getApplication()).checkActivities(true);
        click(home, R.id.image_voice);
        assertEquals(home.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareRateAndMoreAppsOpenTheStore() {
        String page = "https://play.google.com/store/apps/details?id=" + home.getPackageName();
        click(home, R.id.llShare);
        // Share wraps its intent in a chooser, so the text is read from the inner EXTRA_INTENT.
        assertTrue(started(home).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).endsWith(page));
        click(home, R.id.llRate);
        assertEquals(page, started(home).getDataString());
        click(home, R.id.llMore);
        assertTrue(started(home).getDataString().contains("/store/apps/developer?id="));
    }

    @Test
    public void backClearsTheSearchThenTogglesTheExitDialog() {
        type(home, R.id.searchEdt, "cat");
        // The first back only clears the typed search, so no dialog appears yet.
        home.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // The exit dialog carries one banner in its ad frame, and a third back hides it.
        assertEquals(1, ((ViewGroup) exit.findViewById(R.id.dialog_adsExit)).getChildCount());
        home.onBackPressed();
        assertFalse(exit.isShowing());
        exit.findViewById(R.id.fit).performClick();
        assertTrue(started(home).getDataString().endsWith(home.getPackageName()));
        exit.findViewById(R.id.iv_exit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theRateDialogShowsAtTheFifthLaunchThenTheCountStartsOver() {
        // The field already launched once, so these are launches two to four, with no dialog yet.
        launch();
        launch();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        DualSinTamilMainActivity fifth = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_rate_now).performClick();
        assertTrue(started(fifth).getDataString().endsWith(home.getPackageName()));
        // Tapping rate now resets the stored counter to 0.
        assertEquals(0, RateCounter.getCounter(RateCounter.counterKey));
    }

    @Test
    public void cameraIsAskedOnceStorageIsGrantedAndAnswersAreToasted() {
        // With storage already granted, the next launch asks for the camera with code 100.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        DualSinTamilMainActivity again = launch();
        assertEquals(100, shadowOf(again).getLastRequestedPermission().requestCode);
        // -1 and 0 are PERMISSION_DENIED and PERMISSION_GRANTED.
        again.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertEquals("camera permission denied", ShadowToast.getTextOfLatestToast());
        again.onRequestPermissionsResult(10, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{0});
        assertEquals("STORAGE permission granted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSearchResultOpensItsDetailWhereItIsSavedAsAFavouriteUntilRemoved() throws Exception {
        type(home, R.id.searchEdt, "wa");
        tapRow(home, R.id.wordList, 0);
        Activity result = follow(home);
        assertEquals("Sinhala: ජලය\nTamil: தண்ணீர்", text(result, R.id.txtMeaning));
        // The detail screen writes the flag straight to the database that the favourites screen
        // reads.
        click(result, R.id.btnFavourite);
        click(home, R.id.btnFav);
        Activity favourites = follow(home);
        tapRow(favourites, R.id.list, 0);
        Activity detail = follow(favourites);
        assertEquals("water", text(detail, R.id.txtWord));
        // Removing it here leaves both favourites entry points, rlfav and llFav, with an empty
        // list.
        click(detail, R.id.btnFavourite);
        click(home, R.id.rlfav);
        assertEquals(0, rows(follow(home), R.id.list));
        click(home, R.id.llFav);
        assertEquals(0, rows(follow(home), R.id.list));
    }

    @Test
    public void theWordOfTheDayTileOpensTodaysWordWithItsLabel() throws Exception {
        click(home, R.id.llWordDay);
        Activity detail = follow(home);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.txtWod).getVisibility());
        List<DictionaryWord> words = new DictionaryDatabase(home).searchWords("");
        // searchWords("") returns every word in word order, the same order getWordOfDay offsets
        // into, so this index is today's word.
        assertEquals(words.get((int) (LocalDate.now().toEpochDay() % words.size())).word, text(detail, R.id.txtWord));
    }

    @Test
    public void theSearchScreenFindsAWordAndOpensIt() throws Exception {
        click(home, R.id.rlsearch);
        Activity search = follow(home);
        type(search, R.id.searchEdt, "Ri");
        // Row 1 is the second word starting with ri, in alphabetical order.
        tapRow(search, R.id.list, 1);
        assertEquals("river", text(follow(search), R.id.txtWord));
    }

    @Test
    public void theGrammarScreenListsLessonsAndATapShowsTheText() throws Exception {
        ((BottomNavigationView) home.findViewById(R.id.bottom_nav_view)).setSelectedItemId(R.id.action_grammer);
        Activity grammar = follow(home);
        // The list shows three lesson titles, and the tapped row's paired text becomes the dialog
        // message.
        assertEquals(3, rows(grammar, R.id.list));
        tapRow(grammar, R.id.list, 1);
        assertEquals(home.getResources().getStringArray(R.array.grammar_texts)[1], alert());
    }

    @Test
    public void quotesListEveryLineOfRandomTxtAfterThePreloadedInterstitialEachTime() throws Exception {
        click(home, R.id.llQuote);
        // Each quotes entry, the tile and the drawer item, first shows an interstitial. The second
        // alert shows that a new one was preloaded after the first was shown.
        assertEquals("Ad", alert());
        ShadowAlertDialog.reset();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_word, 0);
        assertEquals("Ad", alert());
        // Five rows, one per line of random.txt.
        assertEquals(5, rows(follow(home), R.id.list));
    }

    @Test
    public void eachSettingsRowStartsWhatAppLinksHelperMakes() throws Exception {
        ((BottomNavigationView) home.findViewById(R.id.bottom_nav_view)).setSelectedItemId(R.id.action_setting);
        Activity settings = follow(home);
        tapRow(settings, R.id.list, 0);
        tapRow(settings, R.id.list, 1);
        tapRow(settings, R.id.list, 2);
        // Rows were tapped 0, 1, 2, so the intents come back as more apps, the share chooser, then
        // rate.
        assertTrue(started(settings).getDataString().contains("developer?id="));
        assertEquals(Intent.ACTION_CHOOSER, started(settings).getAction());
        assertTrue(started(settings).getDataString().endsWith("details?id=" + home.getPackageName()));
    }

    @Test
    public void theTranslatorShowsTheServicesAnswerOrAFailure() throws Exception {
        type(home, R.id.searchEdt, "Good water, friend?");
        // The typed search text reaches the translator as its starting text.
        click(home, R.id.btnOnlineTranslate);
        Activity translator = follow(home);
        click(translator, R.id.btnTamil);
        // No server is running yet, so the request fails and the error text is shown.
        assertTrue(awaitText(translator, R.id.txtTranslation).startsWith("Translation failed"));
        TranslationServer.main(new String[]{"8089"});
        // Clearing the old failure makes awaitText wait for the new reply instead of returning at
        // once.
        type(translator, R.id.txtTranslation, "");
        click(translator, R.id.btnTamil);
        assertEquals("நல்ல தண்ணீர், நண்பன்?", awaitText(translator, R.id.txtTranslation));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanningReadsTheTextOfAPickedImageOrAPhoto() throws Exception {
        // The picture is drawn text saved as a PNG in the cache, so the gallery answer can be a
        // file URI.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        Bitmap page = Bitmap.createBitmap(500, 100, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setTextSize(40);
        new Canvas(page).drawText("water book house", 10, 60, paint);
        File file = new File(home.getCacheDir(), "page.png");
        page.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        click(home, R.id.llgallery_scan);
        Activity scan = follow(home);
        answer(scan, new Intent().setData(Uri.fromFile(file)));
        assertEquals("water book house", awaitText(scan, R.id.txtScan));
        // Setting SDK_INT to 32 makes the app want READ_EXTERNAL_STORAGE, which is still
        // ungranted, so the camera tile opens the app's settings page instead.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        click(home, R.id.llcamera_scan);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started(home).getAction());
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(home, R.id.llcamera_scan);
        scan = follow(home);
        // The camera answer carries the bitmap under "data", as a capture without an output file
        // does.
        answer(scan, new Intent().putExtra("data", page));
        assertEquals("water book house", awaitText(scan, R.id.txtScan));
        click(home, R.id.llConversion);
        // llConversion opens the scan screen with no extra, so no picker starts and the text stays
        // empty.
        assertEquals("", text(follow(home), R.id.txtScan));
    }
}

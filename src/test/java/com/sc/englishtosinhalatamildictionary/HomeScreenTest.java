package com.sc.englishtosinhalatamildictionary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sc.englishtosinhalatamildictionary.db.DictionaryDatabase;
import com.sc.englishtosinhalatamildictionary.ui.DualQuoteActivity;
import com.sc.englishtosinhalatamildictionary.ui.DualSinTamilMainActivity;
import com.sc.englishtosinhalatamildictionary.utils.RateCounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;

/** The home screen's own jobs, driven as its user drives them. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    static DualSinTamilMainActivity start() {
        return Robolectric.buildActivity(DualSinTamilMainActivity.class).setup().get();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String opened(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void startShowsAQuoteAndAdsAfterConsentAndAsksForStorage() throws Exception {
        DualSinTamilMainActivity home = start();
        String quote = text(home.findViewById(R.id.txtQuote)).replace("\"", "");
        assertTrue(quote, new String(home.getAssets().open("random.txt").readAllBytes(), "UTF-8").contains(quote + "\n"));
        assertEquals(1, ShadowLog.getLogsForTag("MobileAds").size());
        assertEquals("Ad", text(((ViewGroup) home.findViewById(R.id.bannerAdsMainSec)).getChildAt(0)));
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(10, request.requestCode);
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
    }

    @Test
    public void typingSearchesAndClearBringsHomeBack() {
        DualSinTamilMainActivity home = start();
        ListView list = home.findViewById(R.id.wordList);
        ((EditText) home.findViewById(R.id.searchEdt)).setText("WA");
        assertEquals(View.GONE, home.findViewById(R.id.relative).getVisibility());
        assertEquals(1, list.getCount());
        assertEquals("water\nජලය\nதண்ணீர்", text(list.getAdapter().getView(0, null, list)));
        home.findViewById(R.id.image_clear).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.relative).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void searchMatchesOnlyTheBeginningAndTheWordOfTheDayHoldsAllDay() {
        start();
        DictionaryDatabase db = new DictionaryDatabase(RuntimeEnvironment.getApplication());
        assertEquals("book", db.searchWords("Bo").get(0).word);
        assertEquals("boy", db.searchWords("Bo").get(1).word);
        assertEquals(2, db.searchWords("Bo").size());
        assertTrue(db.searchWords("ook").isEmpty());
        String today = db.searchWords("").get((int) (LocalDate.now().toEpochDay() % 44)).word;
        assertEquals(today, db.getWordOfDay().word);
    }

    @Test
    public void voiceResultSearchesAndNoRecogniserIsToasted() {
        DualSinTamilMainActivity home = start();
        home.findViewById(R.id.image_voice).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("android.speech.action.RECOGNIZE_SPEECH", asked.intent.getAction());
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "android.speech.extra.RESULTS", new ArrayList<>(Arrays.asList("river", "liver"))));
        assertEquals("river", text(home.findViewById(R.id.searchEdt)));
        assertEquals(1, ((ListView) home.findViewById(R.id.wordList)).getCount());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.image_voice).performClick();
        assertEquals(home.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareRateAndMoreAppsOpenTheStore() {
        DualSinTamilMainActivity home = start();
        String page = "https://play.google.com/store/apps/details?id=" + home.getPackageName();
        home.findViewById(R.id.llShare).performClick();
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(page));
        home.findViewById(R.id.llRate).performClick();
        assertEquals(page, opened(home));
        home.findViewById(R.id.llMore).performClick();
        assertTrue(opened(home).contains("/store/apps/developer?id="));
    }

    @Test
    public void backClearsTheSearchThenOpensAndClosesTheExitDialog() {
        DualSinTamilMainActivity home = start();
        ((EditText) home.findViewById(R.id.searchEdt)).setText("cat");
        home.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(1, ((ViewGroup) exit.findViewById(R.id.dialog_adsExit)).getChildCount());
        home.onBackPressed();
        assertFalse(exit.isShowing());
        home.onBackPressed();
        exit.findViewById(R.id.iv_close).performClick();
        assertFalse(exit.isShowing());
        home.onBackPressed();
        exit.findViewById(R.id.fit).performClick();
        assertTrue(opened(home).endsWith(home.getPackageName()));
        home.onBackPressed();
        exit.findViewById(R.id.iv_exit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateDialogShowsAtTheFifthLaunchThenTheCountStartsOver() {
        for (int launch = 1; launch < 5; launch++) {
            start();
        }
        assertNull(ShadowDialog.getLatestDialog());
        DualSinTamilMainActivity home = start();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.iv_rate_now).performClick();
        assertTrue(opened(home).endsWith(home.getPackageName()));
        start();
        assertEquals(1, RateCounter.getCounter(RateCounter.counterKey));
        assertSame(rate, ShadowDialog.getLatestDialog());
    }

    @Test
    public void openingAScreenShowsThePreloadedInterstitialEachTime() {
        DualSinTamilMainActivity home = start();
        for (int time = 0; time < 2; time++) {
            home.findViewById(R.id.llQuote).performClick();
            assertEquals(DualQuoteActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertEquals("Ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            ShadowAlertDialog.reset();
        }
    }

    @Test
    public void cameraIsAskedOnceStorageIsGrantedAndAnswersAreToasted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        DualSinTamilMainActivity home = start();
        assertEquals(100, shadowOf(home).getLastRequestedPermission().requestCode);
        home.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertEquals("camera permission denied", ShadowToast.getTextOfLatestToast());
        home.onRequestPermissionsResult(10, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{0});
        assertEquals("STORAGE permission granted", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Drives HalfCircleOuterActivity under Robolectric and checks its grid rows and the rule that
 * decides what a click opens. That rule reads gas.tagIdModule and gas.clickSubInnerCircleTagId,
 * the shelf count in Global.winobj, Global flags and the secure store. open() therefore sets the
 * first two values, restarts the screen and clicks the Video row. outcome() turns each click into
 * one string: the started screen's short class name or action, the sign-in prompt, or nothing.
 */
package com.vellanex.chemistryref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.securepreferences.SecurePreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The app's start: the content grid and its click rules. */
@RunWith(RobolectricTestRunner.class)
public class HalfCircleOuterActivityTest {

	private static final String ACTION = "com.vellanex.chemistryref.";
	private static final String VIDEO = ACTION + "videoViewActivity_slab";
	private static final String PROMPT = "sign-in prompt";
	/**
	 * Matches outcome() for an explicit InAppActivity intent started with request code 1.
	 */
	private static final String BUY = "InAppActivity for result 1";

	private GlobalApplicationClass gas;
	private SharedPreferences preferences;
	private HalfCircleOuterActivity activity;

	@Before
	public void setUp() {
		// What the app's earlier screens leave behind: the content types, the subject, the shelves.
		gas = (GlobalApplicationClass) RuntimeEnvironment.getApplication();
		// Each name, lowercased, must name a drawable (video, quiz, tutorial, flashcard) for its
		// row image.
		gas.getImagename().addAll(Arrays.asList("Video", "Quiz", "Tutorial", "FlashCard"));
		gas.subjectkey = "chem101";
		shelves(2);
		// These Global values are static and survive between tests, so each is reset to the
		// default case: rules on, no main subject, kindle market.
		Global.serversideornot = true;
		Global.mainsubject = false;
		Global.market = "kindle";
		Global.flag = 0;
		Global.type = null;
		// The screen reads the GuestLogin and Inapp flags from this store, so the tests write them
		// here.
		preferences = new SecurePreferences(gas, "sharedPreferences_" + gas.getPackageName());
	}

	@Test
	public void showsOneRowPerContentTypeWithItsTitleImageAndTick() {
		GridView grid = start().findViewById(R.id.gridView);
		assertEquals(4, grid.getChildCount());
		for (int i = 0; i < 4; i++) {
			View row = grid.getChildAt(i);
			TextView title = row.findViewById(R.id.grid_textId);
			assertEquals(gas.getImagename().get(i), title.getText().toString());
			// The title must use a typeface other than the default.
			assertNotEquals(Typeface.DEFAULT, title.getTypeface());
			assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.grid_imageId)).getDrawable()).getBitmap());
			// Rows built by the screen carry greenflag 0, so every tick is hidden.
			assertEquals(View.INVISIBLE, row.findViewById(R.id.green_tick_image).getVisibility());
		}
		// A bean with greenflag 1 is bound directly to show that the tick appears only for that
		// value.
		ArrayList<GridBean> done = new ArrayList<GridBean>(Arrays.asList(new GridBean(null, "Quiz", 1)));
		View row = new CustomGridAdapter(activity, R.layout.grid_row, done).getView(0, null, grid);
		assertEquals(View.VISIBLE, row.findViewById(R.id.green_tick_image).getVisibility());
	}

	@Test
	public void opensEachContentTypeOnTabletAndPhoneAndFinishes() {
		String[] screens = {"videoViewActivity", "newQuiz", "tutorialActivity", "flashcard"};
		for (String size : new String[] {"xlarge", "normal"}) {
			RuntimeEnvironment.setQualifiers(size);
			for (int row = 0; row < 4; row++) {
				start();
				// A tablet (xlarge) opens the plain action, and a phone (normal) opens the same
				// action with _slab appended.
				String expected = ACTION + screens[row] + (size.equals("normal") ? "_slab" : "");
				assertEquals(expected, click(row));
				// The clicked row is recorded 1-based: row 0 (Video) gives 1, row 3 (FlashCard)
				// gives 4.
				assertEquals(row + 1, gas.clickInnerCircleTagId);
				assertTrue(activity.isFinishing());
			}
			// After all four rows Global.type holds tutorial, and it is cleared so the phone pass
			// starts from null.
			assertEquals("tutorial", Global.type);
			Global.type = null;
		}
	}

	@Test
	public void guestOnSeveralShelvesOpensOnlyTheFirstFreeItemsOfModuleZero() {
		preferences.edit().putBoolean("GuestLogin", true).commit();
		// With two shelves a guest opens module 0 up to sub id 2. Sub id 3, and any item of module
		// 1, bring the sign-in prompt.
		assertEquals(VIDEO, open(0, 2));
		assertEquals(PROMPT, open(0, 3));
		assertEquals(PROMPT, open(1, 0));
	}

	@Test
	public void guestOnOneShelfOpensOnlySubTagIdOne() {
		shelves(1);
		preferences.edit().putBoolean("GuestLogin", true).commit();
		// With one shelf the module number is not checked (5 still opens), and only sub id 1
		// opens; 0 and 2 prompt.
		assertEquals(VIDEO, open(5, 1));
		assertEquals(PROMPT, open(0, 0));
		assertEquals(PROMPT, open(0, 2));
	}

	@Test
	public void signedInUserOpensFreeItemsAndBuysTheRest() {
		for (int shelfCount : new int[] {2, 1}) {
			shelves(shelfCount);
			// For a signed-in user, sub id 2 of module 1 opens and sub id 3 goes to the purchase
			// screen with request code 1.
			assertEquals(VIDEO, open(1, 2));
			assertEquals(BUY, open(1, 3));
			// Any market other than kindle starts the MasterInAppClass action instead of
			// InAppActivity.
			Global.market = "play";
			assertEquals(ACTION + "MasterInAppClass for result 1", open(1, 3));
			Global.market = "kindle";
			// mainsubject unlocks the item without any purchase.
			Global.mainsubject = true;
			assertEquals(VIDEO, open(1, 3));
			Global.mainsubject = false;
		}
		shelves(2);
		// Modules 2 and up have no free items.
		assertEquals(BUY, open(2, 0));
		// A stored Inapp flag for the subject key unlocks both the module 2 item and sub id 3 of
		// module 1.
		preferences.edit().putBoolean("Inapp" + gas.subjectkey, true).commit();
		assertEquals(VIDEO, open(2, 0));
		assertEquals(VIDEO, open(1, 3));
	}

	@Test
	public void inappDoneOrNotMarksTheSubjectBoughtOnClick() {
		preferences.edit().putBoolean("InappDoneornot", true).commit();
		// InappDoneornot is enough to open an item of module 2. The click also stores the Inapp
		// flag for the current subject.
		assertEquals(VIDEO, open(2, 5));
		assertTrue(preferences.getBoolean("Inapp" + gas.subjectkey, false));
	}

	@Test
	public void withoutServerSideRulesEveryItemOpens() {
		Global.serversideornot = false;
		preferences.edit().putBoolean("GuestLogin", true).commit();
		// With serversideornot off, even a guest opens an item out of every free range.
		assertEquals(VIDEO, open(3, 9));
		assertEquals(1, gas.clickInnerCircleTagId);
	}

	@Test
	public void withoutNetworkOnlyTheToastShows() {
		ConnectivityManager connectivity = (ConnectivityManager) gas.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, NetworkStatus reports not connected.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertEquals("nothing", open(0, 0));
		assertEquals(gas.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		// The tag id stays 0 and the screen stays open, so an offline click records nothing.
		assertEquals(0, gas.clickInnerCircleTagId);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void signInFromThePromptClearsTheGuestAndStartsSignIn() {
		preferences.edit().putBoolean("GuestLogin", true).putString("user_key", "u1").putBoolean("GooglePlusLogin", true).commit();
		assertEquals(PROMPT, open(1, 0));
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("You need to login for further access!", shadowOf(prompt).getMessage().toString());
		// The positive button clears the guest flag, the user key and GooglePlusLogin. It also
		// sets statemanage and Global.flag to 1, starts the sign-in screen and finishes.
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(preferences.getBoolean("GuestLogin", true));
		assertEquals("", preferences.getString("user_key", null));
		assertFalse(preferences.getBoolean("GooglePlusLogin", true));
		assertEquals(1, gas.statemanage);
		assertEquals(1, Global.flag);
		assertEquals(ACTION + "createAccountAndSignInActivity_slab", outcome());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cancelOnThePromptOnlyClosesIt() {
		preferences.edit().putBoolean("GuestLogin", true).putString("user_key", "u1").commit();
		open(1, 0);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		// Cancel only dismisses the prompt: the stored login values and Global.flag stay as they
		// were.
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prompt.isShowing());
		assertTrue(preferences.getBoolean("GuestLogin", false));
		assertEquals("u1", preferences.getString("user_key", null));
		assertEquals(0, Global.flag);
		assertEquals("nothing", outcome());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aRecycledRowOpensTheItemItNowShows() {
		GridView grid = start().findViewById(R.id.gridView);
		View row = grid.getAdapter().getView(0, null, grid);
		// The adapter hands back the passed view when recycling. Clicking it must open position 1
		// (Quiz, tag id 2), the item it was last bound to.
		assertEquals(row, grid.getAdapter().getView(1, row, grid));
		row.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ACTION + "newQuiz_slab", outcome());
		assertEquals(2, gas.clickInnerCircleTagId);
	}

	private void shelves(int count) {
		Global.winobj = new WindowXmlParse();
		for (int i = 0; i < count; i++) {
			// Only the number of modules matters to the click rules, so the shelves are empty
			// beans.
			Global.winobj.appobj.add(new ModuleBean());
		}
	}

	private HalfCircleOuterActivity start() {
		activity = Robolectric.buildActivity(HalfCircleOuterActivity.class).setup().get();
		// setup() runs the screen to resumed, and idling runs anything the screen posted to the
		// main looper.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Clicks the Video row in the given module with the given sub tag id. */
	private String open(int module, int subTagId) {
		gas.tagIdModule = module;
		gas.clickSubInnerCircleTagId = subTagId;
		start();
		return click(0);
	}

	private String click(int row) {
		((GridView) activity.findViewById(R.id.gridView)).getChildAt(row).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return outcome();
	}

	/** What the last click did: the screen it started, the sign-in prompt, or nothing. */
	private String outcome() {
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		if (started != null) {
			// An explicit intent gives its short class name with the leading dot removed, and an
			// implicit one gives its action.
			String target = started.intent.getComponent() != null
					? started.intent.getComponent().getShortClassName().substring(1) : started.intent.getAction();
			return target + (started.requestCode == 1 ? " for result 1" : "");
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			// The dialog is dismissed so that later calls do not report this same prompt again.
			dialog.dismiss();
			return PROMPT;
		}
		return "nothing";
	}
}

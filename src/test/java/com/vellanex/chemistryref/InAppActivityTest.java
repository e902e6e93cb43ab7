/*
 * Runs InAppActivity against the PurchasingManager and PaymentService on the test classpath.
 * Static fields on PurchasingManager choose the store's answers, and PaymentService records each
 * posted payment as a map of fields. setUp starts the payment service on the port of the app's web
 * service link, clears both services and the Global purchase fields, and seeds three subjects with
 * appid 2. Payments arrive off the main thread, so awaitPayments polls the service while idling
 * the main looper.
 */
package com.vellanex.chemistryref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.amazon.inapp.purchasing.Item;
import com.amazon.inapp.purchasing.ItemDataResponse.ItemDataRequestStatus;
import com.amazon.inapp.purchasing.PurchaseResponse.PurchaseRequestStatus;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.amazon.inapp.purchasing.Receipt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import paymentservice.PaymentService;

/** Buying a subject or all subjects through the store stand-in, paid to the payment stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InAppActivityTest {

	private SharedPreferences store;
	private InAppActivity activity;

	@Before
	public void setUp() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		PaymentService.start(new URL(app.getString(R.string.web_service_link_restfullwebservice)).getPort());
		PaymentService.payments.clear();
		// Each test starts from a failing purchase and successful item data, with no revoked SKUs
		// and no receipts.
		PurchasingManager.purchaseStatus = PurchaseRequestStatus.FAILED;
		PurchasingManager.itemDataStatus = ItemDataRequestStatus.SUCCESSFUL;
		PurchasingManager.revokedSkus = new HashSet<String>();
		PurchasingManager.receipts = new ArrayList<Receipt>();
		// The Global purchase fields are static, so flags and the transaction id from an earlier
		// test would leak in.
		Global.inapp1 = Global.inapp2 = Global.inapp3 = Global.inapp4 = Global.inapp5 = false;
		Global.transectionid = null;
		// What the app's earlier screens leave behind: the subjects for sale, the current one, the
		// price, and the user's token.
		AppBean subjects = new AppBean();
		for (String key : new String[] {"organic", "inorganic", "physical"}) {
			SubjectBean subject = new SubjectBean();
			subject.subjectkey = key;
			subjects.shbjectlist.add(subject);
		}
		Global.applist = new ArrayList<AppBean>(Arrays.asList(subjects));
		// appid 2 selects index 1, the inorganic subject, so a single-subject buy stores inapp2.
		Global.appid = 2;
		Global.amount = "4.99";
		Global.validityday = "365";
		Global.payment_provider = "amazon";
		Global.palatfrom = "android";
		// The token and the stored inappN flags live in this plain preferences file, not in the
		// secure store.
		store = app.getSharedPreferences("m3learning_sharedPreferences", Context.MODE_PRIVATE);
		store.edit().putString("token", "tok-1").commit();
	}

	@Test
	public void buyingThisSubjectStoresAndPostsItsPayment() throws Exception {
		PurchasingManager.purchaseStatus = PurchaseRequestStatus.SUCCESSFUL;
		start().findViewById(R.id.buy_subject).performClick();
		List<Map<String, String>> posts = awaitPayments(1);
		Calendar now = Calendar.getInstance();
		String day = String.format("%04d", now.get(Calendar.DAY_OF_YEAR));
		// The transaction id is digits, then the four-digit year, then the day of the year padded
		// to four digits (day 45 is 0045), then 32 hex characters.
		assertTrue(Global.transectionid, Global.transectionid.matches("\\d+" + now.get(Calendar.YEAR) + day + "[0-9a-f]{32}"));
		assertTrue(store.getBoolean("inapp2", false));
		assertFalse(store.contains("inapp1"));
		assertEquals(Arrays.asList(payment("inorganic", Global.transectionid)), posts);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void buyingAllSubjectsPostsOnePaymentPerSubjectInTurn() throws Exception {
		// ALREADY_ENTITLED is handled like a success here: it stores inapp1 to inapp3 and posts
		// payments.
		PurchasingManager.purchaseStatus = PurchaseRequestStatus.ALREADY_ENTITLED;
		start().findViewById(R.id.buy_all_subjects).performClick();
		List<Map<String, String>> posts = awaitPayments(3);
		for (int i = 1; i <= 3; i++) {
			assertTrue(store.getBoolean("inapp" + i, false));
		}
		String id = Global.transectionid;
		// Each subject's payment uses the base transaction id with its 0-based index appended, in
		// subject order.
		assertEquals(Arrays.asList(payment("organic", id + 0), payment("inorganic", id + 1), payment("physical", id + 2)), posts);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void anUnpaidOrInvalidPurchaseShowsWhyAndStoresNothing() throws Exception {
		for (PurchaseRequestStatus status : new PurchaseRequestStatus[] {PurchaseRequestStatus.FAILED, PurchaseRequestStatus.INVALID_SKU}) {
			PurchasingManager.purchaseStatus = status;
			start().findViewById(R.id.buy_subject).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// FAILED and INVALID_SKU each show their own message under the same title. Neither one
			// stores a flag, posts a payment or finishes the screen.
			assertEquals(status == PurchaseRequestStatus.FAILED ? "Failed..." : "Invalid Product SKU", latestDialogMessage());
			assertNull(Global.transectionid);
			assertFalse(store.contains("inapp2"));
			assertEquals(0, awaitPayments(0).size());
			assertFalse(activity.isFinishing());
		}
	}

	@Test
	public void itemDataWithUnavailableSkusShowsInvalidProduct() {
		// Item data with unavailable SKUs shows the invalid-product dialog as soon as onStart's
		// request is answered.
		PurchasingManager.itemDataStatus = ItemDataRequestStatus.SUCCESSFUL_WITH_UNAVAILABLE_SKUS;
		start();
		assertEquals("Invalid Product SKU", latestDialogMessage());
	}

	@Test
	public void purchaseUpdatesWithRevokedSkusChangeNothing() throws Exception {
		PurchasingManager.revokedSkus.add("organic");
		// One receipt of each item type is added, so every type passes through the
		// purchase-updates path.
		for (Item.ItemType type : Item.ItemType.values()) {
			PurchasingManager.receipts.add(new Receipt(type));
		}
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// The token is the store's only entry, so no inappN flag was written.
		assertEquals(1, store.getAll().size());
		assertEquals(0, awaitPayments(0).size());
		assertFalse(activity.isFinishing());
	}

	private InAppActivity start() {
		activity = Robolectric.buildActivity(InAppActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private String latestDialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Purchase could not be completed", shadowOf(dialog).getTitle().toString());
		return shadowOf(dialog).getMessage().toString();
	}

	/** Runs the main looper until the payment service holds count payments, and a little longer. */
	private static List<Map<String, String>> awaitPayments(int count) throws InterruptedException {
		// Polls for up to 100 rounds of 50 ms, about 5 s. The extra 200 ms that follows lets a
		// late or unexpected post arrive, which is what makes the count-0 checks meaningful.
		for (int wait = 0; wait < 100 && PaymentService.payments.size() < count; wait++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		return PaymentService.payments;
	}

	/**
	 * Lists the fields each posted payment must carry; only the subject key and transaction id
	 * vary between tests.
	 */
	private static Map<String, String> payment(String subjectKey, String transactionId) {
		Map<String, String> payment = new LinkedHashMap<String, String>();
		payment.put("subject_key", subjectKey);
		payment.put("token", "tok-1");
		payment.put("transection_id", transactionId);
		payment.put("amount", "4.99");
		payment.put("validity_days", "365");
		payment.put("payment_provider", "amazon");
		payment.put("platform", "android");
		return payment;
	}
}

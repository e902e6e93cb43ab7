/*
 * Stand-in for the Amazon In-App Purchasing SDK, which no registry serves: only what this app
 * uses, so that its purchase code builds and runs here. It is not the real store.
 */
package com.amazon.inapp.purchasing;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Takes the app's requests and answers them to the registered observer on the main thread. It
 * answers unpaid: a purchase gets FAILED. Only a test sets other answers through the public fields.
 */
public class PurchasingManager {

	public static PurchaseResponse.PurchaseRequestStatus purchaseStatus = PurchaseResponse.PurchaseRequestStatus.FAILED;
	public static ItemDataResponse.ItemDataRequestStatus itemDataStatus = ItemDataResponse.ItemDataRequestStatus.SUCCESSFUL;
	public static Set<String> revokedSkus = new HashSet<String>();
	public static List<Receipt> receipts = new ArrayList<Receipt>();

	private static BasePurchasingObserver observer;

	public static void registerObserver(BasePurchasingObserver purchasingObserver) {
		// Unlike the real SDK, this never calls onSdkAvailable.
		observer = purchasingObserver;
	}

	public static void initiateItemDataRequest(Set<String> skus) {
		Map<String, Item> items = new HashMap<String, Item>();
		for (String sku : skus) {
			// Every SKU gets an empty Item, found or not.
			items.put(sku, new Item());
		}
		ItemDataResponse response = new ItemDataResponse(itemDataStatus, items);
		answer(() -> observer.onItemDataResponse(response));
	}

	public static void initiatePurchaseUpdatesRequest() {
		PurchaseUpdatesResponse response = new PurchaseUpdatesResponse(null, revokedSkus, receipts);
		answer(() -> observer.onPurchaseUpdatesResponse(response));
	}

	public static void initiatePurchaseRequest(String sku) {
		PurchaseResponse response = new PurchaseResponse(purchaseStatus);
		answer(() -> observer.onPurchaseResponse(response));
	}

	private static void answer(Runnable call) {
		new Handler(Looper.getMainLooper()).post(call);
	}
}

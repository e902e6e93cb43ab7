/*
 * Stand-in for the Amazon In-App Purchasing SDK, which no registry serves: only what this app
 * uses, so that its purchase code builds and runs here. It is not the real store.
 */
package com.amazon.inapp.purchasing;

import android.content.Context;

/** Receives the store's answers; PurchasingManager calls it on the main thread. */
public abstract class BasePurchasingObserver {

	public BasePurchasingObserver(Context context) {
	}

	public void onSdkAvailable(boolean isSandboxMode) {
	}

	public void onGetUserIdResponse(GetUserIdResponse getUserIdResponse) {
	}

	public void onItemDataResponse(ItemDataResponse itemDataResponse) {
	}

	public void onPurchaseResponse(PurchaseResponse purchaseResponse) {
	}

	public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse purchaseUpdatesResponse) {
	}
}

/*
 * Stand-in for the Amazon In-App Purchasing SDK, which no registry serves: only what this app
 * uses, so that its purchase code builds and runs here. It is not the real store.
 */
package com.amazon.inapp.purchasing;

/** The answer to a purchase request. */
public class PurchaseResponse {

	public enum PurchaseRequestStatus { SUCCESSFUL, FAILED, INVALID_SKU, ALREADY_ENTITLED }

	private final PurchaseRequestStatus status;

	public PurchaseResponse(PurchaseRequestStatus status) {
		this.status = status;
	}

	public PurchaseRequestStatus getPurchaseRequestStatus() {
		return status;
	}
}

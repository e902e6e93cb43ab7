/*
 * Stand-in for the Amazon In-App Purchasing SDK, which no registry serves: only what this app
 * uses, so that its purchase code builds and runs here. It is not the real store.
 */
package com.amazon.inapp.purchasing;

import java.util.List;
import java.util.Set;

/** The answer to a purchase updates request: the user's receipts and the SKUs revoked. */
public class PurchaseUpdatesResponse {

	public enum PurchaseUpdatesRequestStatus { SUCCESSFUL, FAILED }

	private final String userId;
	private final Set<String> revokedSkus;
	private final List<Receipt> receipts;

	public PurchaseUpdatesResponse(String userId, Set<String> revokedSkus, List<Receipt> receipts) {
		this.userId = userId;
		this.revokedSkus = revokedSkus;
		this.receipts = receipts;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * Always SUCCESSFUL here; the real SDK can report FAILED.
	 */
	public PurchaseUpdatesRequestStatus getPurchaseUpdatesRequestStatus() {
		return PurchaseUpdatesRequestStatus.SUCCESSFUL;
	}

	public Set<String> getRevokedSkus() {
		return revokedSkus;
	}

	public List<Receipt> getReceipts() {
		return receipts;
	}
}

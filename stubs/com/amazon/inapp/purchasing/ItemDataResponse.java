/*
 * Stand-in for the Amazon In-App Purchasing SDK, which no registry serves: only what this app
 * uses, so that its purchase code builds and runs here. It is not the real store.
 */
package com.amazon.inapp.purchasing;

import java.util.Map;

/** The answer to an item data request: the items found per SKU. */
public class ItemDataResponse {

	public enum ItemDataRequestStatus { SUCCESSFUL, SUCCESSFUL_WITH_UNAVAILABLE_SKUS, FAILED }

	private final ItemDataRequestStatus status;
	private final Map<String, Item> itemData;

	public ItemDataResponse(ItemDataRequestStatus status, Map<String, Item> itemData) {
		this.status = status;
		this.itemData = itemData;
	}

	public ItemDataRequestStatus getItemDataRequestStatus() {
		return status;
	}

	public Map<String, Item> getItemData() {
		return itemData;
	}
}

/*
 * Stand-in for the Amazon In-App Purchasing SDK, which no registry serves: only what this app
 * uses, so that its purchase code builds and runs here. It is not the real store.
 */
package com.amazon.inapp.purchasing;

/** A purchase that the user holds. */
public class Receipt {

	private final Item.ItemType itemType;

	public Receipt(Item.ItemType itemType) {
		this.itemType = itemType;
	}

	public Item.ItemType getItemType() {
		return itemType;
	}
}

/*
 * Stand-in for the Amazon In-App Purchasing SDK, which no registry serves: only what this app
 * uses, so that its purchase code builds and runs here. It is not the real store.
 */
package com.amazon.inapp.purchasing;

/** An item that the store sells under a SKU. */
public class Item {

	public enum ItemType { CONSUMABLE, ENTITLED, SUBSCRIPTION }
}

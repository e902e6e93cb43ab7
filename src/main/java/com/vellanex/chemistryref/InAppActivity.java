/*
 * Sets up the two buy buttons and registers an InAppObserver before onStart asks the store for
 * item data on two SKUs and for purchase updates. The two SKUs are the current subject's SKU and
 * the all-subjects SKU. A click first sets the Global.inappN flag that marks which purchase to
 * record, then starts the purchase request.
 */
package com.vellanex.chemistryref;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.vellanex.amazoninapp.InAppObserver;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Buys the current subject (Global.appid) or all subjects from the Amazon store. InAppObserver
 * handles the store's answers.
 */
public class InAppActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.in_app);
		findViewById(R.id.buy_subject).setOnClickListener(this);
		findViewById(R.id.buy_all_subjects).setOnClickListener(this);
		PurchasingManager.registerObserver(new InAppObserver(this));
	}

	@Override
	protected void onStart() {
		super.onStart();
		PurchasingManager.initiateItemDataRequest(new HashSet<String>(Arrays.asList(subjectSku(), getString(R.string.all_subjects_sku))));
		PurchasingManager.initiatePurchaseUpdatesRequest();
	}

	// A subject's SKU is its subject key, the one posted with its payment.
	private String subjectSku() {
		// Global.appid counts from 1 against the first app's subject list, so appid 2 picks index
		// 1, the second subject. This needs a non-empty applist and 1 <= appid <= that list's
		// size.
		return Global.applist.get(0).getShbjectlist().get(Global.appid - 1).getSubjectkey();
	}

	@Override
	public void onClick(View v) {
		// The early return leaves inapp1 to inapp4 untouched, so a buy-all click sets only inapp5.
		if (v.getId() == R.id.buy_all_subjects) {
			Global.inapp5 = true;
			PurchasingManager.initiatePurchaseRequest(getString(R.string.all_subjects_sku));
			return;
		}
		// Only appid 1 to 4 sets a flag; any other appid starts the subject purchase with no flag
		// set here.
		switch (Global.appid) {
		case 1: Global.inapp1 = true; break;
		case 2: Global.inapp2 = true; break;
		case 3: Global.inapp3 = true; break;
		case 4: Global.inapp4 = true; break;
		}
		PurchasingManager.initiatePurchaseRequest(subjectSku());
	}
}

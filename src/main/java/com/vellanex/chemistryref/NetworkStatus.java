package com.vellanex.chemistryref;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells whether the device is connected, and hands the answer to the application class. */
public class NetworkStatus {

	public String getConnectivityStatusString(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// A missing active network and one that is present but not connected both give "Not
		// connected to Internet". The status is handed to the application class before it is
		// returned.
		String status = info != null && info.isConnected() ? "Connected to Internet" : "Not connected to Internet";
		((GlobalApplicationClass) context.getApplicationContext()).setNetworkStatus(status);
		return status;
	}
}

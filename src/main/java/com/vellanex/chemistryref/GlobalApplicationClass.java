/*
 * Keeps app-wide values on the Application object, which screens reach through getApplication().
 * NetworkStatus writes networkStatus, and the start screen builds one grid row per name in
 * imagename. The fields are package-visible, so tests in this package set subjectkey, tagIdModule
 * and totalModule directly.
 */
package com.vellanex.chemistryref;

import android.app.Application;
import android.content.res.Configuration;

import java.util.ArrayList;

/** The app-wide values that the screens read and set. */
public class GlobalApplicationClass extends Application {

	ArrayList<String> imagename = new ArrayList<String>();
	String subjectkey, networkStatus;
	int clickInnerCircleTagId, clickSubInnerCircleTagId, tagIdModule, statemanage, totalModule;

	public ArrayList<String> getImagename() {
		return imagename;
	}

	public String getSubjectkey() {
		return subjectkey;
	}

	public String getNetworkStatus() {
		return networkStatus;
	}

	public void setNetworkStatus(String networkStatus) {
		this.networkStatus = networkStatus;
	}

	public void setClickInnerCircleTagId(int clickInnerCircleTagId) {
		this.clickInnerCircleTagId = clickInnerCircleTagId;
	}

	public int getClickSubInnerCircleTagId() {
		return clickSubInnerCircleTagId;
	}

	public int getTagIdModule() {
		return tagIdModule;
	}

	public void setStatemanage(int statemanage) {
		this.statemanage = statemanage;
	}

	public int getTotalModule() {
		return totalModule;
	}

	/** A large or extra-large screen is a tablet. */
	public boolean isTablet() {
		// Keeps only the size bits of screenLayout and compares them. SIZE_LARGE and SIZE_XLARGE
		// give true; SIZE_SMALL, SIZE_NORMAL and SIZE_UNDEFINED are lower values, so they give
		// false.
		return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
				>= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}

package com.vellanex.chemistryref;

import java.util.ArrayList;

/**
 * App-wide static state shared by the screens. The lists start empty and winobj starts as an empty
 * WindowXmlParse; the access and purchase rules are in force (serversideornot) and this build
 * carries the Amazon module (market "kindle").
 */
public class Global {

	public static ArrayList<SearchBean> GlobalSearchList = new ArrayList<SearchBean>();
	public static ArrayList<RootBean> rootarray = new ArrayList<RootBean>();
	public static ArrayList<AppBean> applist = new ArrayList<AppBean>();
	public static WindowXmlParse winobj = new WindowXmlParse();

	/**
	 * searchflag tells which search level was built last: 1 channels, 2 subjects of
	 * Global.channelid, 3 modules.
	 */
	public static int rootid, channelid, appid, searchflag, flag;
	public static boolean serversideornot = true, mainsubject;
	/**
	 * market "kindle" sends a purchase click to InAppActivity, and "play" to MasterInAppClass.
	 * Both use request code 1.
	 */
	public static String market = "kindle", type;

	// Purchase state: which purchases to record, and the payment posted for them.
	public static boolean inapp1, inapp2, inapp3, inapp4, inapp5;
	public static String transectionid, amount, validityday, payment_provider, palatfrom;
}

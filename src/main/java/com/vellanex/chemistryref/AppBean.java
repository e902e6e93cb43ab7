package com.vellanex.chemistryref;

import java.util.ArrayList;

/** An app of Global.applist, with the subjects that can be bought. */
public class AppBean {

	/**
	 * InAppActivity reads only the first app here, taking its subject at index Global.appid - 1.
	 */
	ArrayList<SubjectBean> shbjectlist = new ArrayList<SubjectBean>();

	public ArrayList<SubjectBean> getShbjectlist() {
		return shbjectlist;
	}
}

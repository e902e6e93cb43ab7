package com.vellanex.chemistryref;

/** A tutorial of a chapter and its page. */
public class TutorialBean {

	/**
	 * In the search id, orderno comes before taksid, then the page, e.g. 1&2&1&21&p.html.
	 */
	int orderno, taksid;
	String tutorialhtmlview;

	public int getOrderno() {
		return orderno;
	}

	public int getTaksid() {
		return taksid;
	}

	public String getTutorialhtmlview() {
		return tutorialhtmlview;
	}
}

package com.vellanex.chemistryref;

/** A quiz of a chapter and its page. */
public class QuizBean {

	/**
	 * In the search id, orderno comes before taksid, then the page, e.g. 1&1&2&12&q.html.
	 */
	int orderno, taksid;
	String quizhtmlview;

	public int getOrderno() {
		return orderno;
	}

	public int getTaksid() {
		return taksid;
	}

	public String getQuizhtmlview() {
		return quizhtmlview;
	}
}

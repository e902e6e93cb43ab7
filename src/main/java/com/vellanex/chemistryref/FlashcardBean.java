package com.vellanex.chemistryref;

/** A flashcard of a chapter and its page. */
public class FlashcardBean {

	/**
	 * In the search id, orderno comes before taksid, then the page, e.g. 1&1&4&14&f.html.
	 */
	int orderno, taksid;
	String flashcardhtmlview;

	public int getOrderno() {
		return orderno;
	}

	public int getTaksid() {
		return taksid;
	}

	public String getFlashcardhtmlview() {
		return flashcardhtmlview;
	}
}

package com.vellanex.chemistryref;

import android.graphics.Bitmap;

/** One row of the content grid: its image, its title and whether it shows the green tick (1). */
public class GridBean {

	/**
	 * Holds the decoded bitmap despite its name. A row built by hand may pass null.
	 */
	private Bitmap imageId;
	private String imageText;
	/**
	 * 1 shows the tick and 0 hides it. This screen only ever builds rows with 0.
	 */
	private int greenflag;

	public GridBean(Bitmap imageId, String imageText, int greenflag) {
		this.imageId = imageId;
		this.imageText = imageText;
		this.greenflag = greenflag;
	}

	public Bitmap getImageId() {
		return imageId;
	}

	public String getImageText() {
		return imageText;
	}

	public int getGreenflag() {
		return greenflag;
	}
}

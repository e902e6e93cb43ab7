package com.vellanex.chemistryref;

/** One entry of the global search list, read by the search screens. */
public class SearchBean {

	/**
	 * id joins indices with &. targetIntent is a screen action under the package name, such as
	 * module_slab.
	 */
	String title, image, id, targetIntent;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTargetIntent(String targetIntent) {
		this.targetIntent = targetIntent;
	}
}

package com.vellanex.chemistryref;

import java.util.ArrayList;

/** A module (shelf) of the content tree, with its chapters. */
public class ModuleBean {

	String apptitle, appimagename;
	/**
	 * The search numbers modules and chapters from 1, e.g. 1&2 is this module's second chapter.
	 */
	ArrayList<ChapterBean> chepterlist = new ArrayList<ChapterBean>();

	public String getApptitle() {
		return apptitle;
	}

	public String getAppimagename() {
		return appimagename;
	}

	public ArrayList<ChapterBean> getChepterlist() {
		return chepterlist;
	}
}

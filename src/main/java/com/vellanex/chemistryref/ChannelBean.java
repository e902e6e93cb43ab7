/*
 * Holds one channel's title, image name and subject list; the getters return the fields
 * themselves, so a caller that adds to the returned list changes the channel.
 */
package com.vellanex.chemistryref;

import java.util.ArrayList;

/** A channel of the catalogue, with its subjects. */
public class ChannelBean {

	String channelTitle, channelimage;
	ArrayList<SubjectBean> subjectlist = new ArrayList<SubjectBean>();

	public String getChannelTitle() {
		return channelTitle;
	}

	public String getChannelimage() {
		return channelimage;
	}

	public ArrayList<SubjectBean> getSubjectlist() {
		return subjectlist;
	}
}

package com.vellanex.chemistryref;

/** A video of a chapter, with the names of its sources. */
public class VideoBean {

	int orderno, taskid;
	/**
	 * The search takes the first of these names that carries _hd, in field order. If none does, it
	 * takes sdvideo.
	 */
	String streamingvideo, hdvideo, sdvideo, mobilevideo, httpvideo;

	public int getOrderno() {
		return orderno;
	}

	public int getTaskid() {
		return taskid;
	}

	public String getStreamingvideo() {
		return streamingvideo;
	}

	public String getHdvideo() {
		return hdvideo;
	}

	public String getSdvideo() {
		return sdvideo;
	}

	public String getMobilevideo() {
		return mobilevideo;
	}

	public String getHttpvideo() {
		return httpvideo;
	}
}

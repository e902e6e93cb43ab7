package com.vellanex.chemistryref;

import java.util.ArrayList;

/** A root of the catalogue, with its channels. */
public class RootBean {

	/**
	 * Only the root at Global.rootid is read. Its channels are numbered from 0.
	 */
	ArrayList<ChannelBean> rootchannelBeans = new ArrayList<ChannelBean>();

	public ArrayList<ChannelBean> getRootchannelBeans() {
		return rootchannelBeans;
	}
}

package com.vellanex.chemistryref;

import java.util.ArrayList;

/** The parsed content tree: one entry per module (shelf). */
public class WindowXmlParse {

	/**
	 * A fresh instance holds no modules. The search reads them from index 0 but numbers them from
	 * 1.
	 */
	public ArrayList<ModuleBean> appobj = new ArrayList<ModuleBean>();
}

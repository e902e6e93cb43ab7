package com.vellanex.chemistryref;

/** A subject, as a channel lists it and as an app lists it for purchase. */
public class SubjectBean {

	/**
	 * subjectkey is both the subject's store SKU and the subject_key posted with its payment.
	 */
	String subjectname, imagename, subjectkey;

	public String getSubjectname() {
		return subjectname;
	}

	public String getImagename() {
		return imagename;
	}

	public String getSubjectkey() {
		return subjectkey;
	}
}

/*
 * Holds one chapter's title and image name, plus four item lists, each paired with its own flag.
 * The getters return the fields themselves, so the lists are filled in place. A flag and its list
 * are set separately. GlobalSearchDataTest expects a chapter whose quizbool is false to list no
 * quiz even when quizlist holds one.
 */
package com.vellanex.chemistryref;

import java.util.ArrayList;

/** A chapter of a module, with the videos, quizzes, tutorials and flashcards it holds. */
public class ChapterBean {

	String subtitle, subimageview;
	boolean videobool, quizbool, tutorialbool, cardbool;
	ArrayList<VideoBean> videolist = new ArrayList<VideoBean>();
	ArrayList<QuizBean> quizlist = new ArrayList<QuizBean>();
	ArrayList<TutorialBean> tutoriallist = new ArrayList<TutorialBean>();
	ArrayList<FlashcardBean> flashcardlist = new ArrayList<FlashcardBean>();

	public String getSubtitle() {
		return subtitle;
	}

	public String getSubimageview() {
		return subimageview;
	}

	public boolean isVideobool() {
		return videobool;
	}

	public boolean isQuizbool() {
		return quizbool;
	}

	public boolean isTutorialbool() {
		return tutorialbool;
	}

	public boolean isCardbool() {
		return cardbool;
	}

	public ArrayList<VideoBean> getVideolist() {
		return videolist;
	}

	public ArrayList<QuizBean> getQuizlist() {
		return quizlist;
	}

	public ArrayList<TutorialBean> getTutoriallist() {
		return tutoriallist;
	}

	public ArrayList<FlashcardBean> getFlashcardlist() {
		return flashcardlist;
	}
}

/*
 * Builds a small content tree in Global and checks the entries that GlobalSearchData writes into
 * Global.GlobalSearchList at three levels. Channels with their subjects set searchflag 1, the
 * subjects of one channel set 2, and modules with chapters and items set 3. list() flattens each
 * entry to id|title|image|target with the package prefix removed, so one string shows the ids,
 * image names and target actions together. setUp resets the static list, flag and tree before each
 * test, because Global keeps them between tests.
 */
package com.vellanex.chemistryref;

import static org.junit.Assert.assertEquals;

import com.securepreferences.SecurePreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The global search list at its three levels, from a content tree that earlier screens left. */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchDataTest {

	private GlobalApplicationClass gas;

	@Before
	public void setUp() {
		gas = (GlobalApplicationClass) RuntimeEnvironment.getApplication();
		// The subject key becomes part of the stored chapter-count key, as
		// totalsubmodule_chem101_1_u7_ in the modules test.
		gas.subjectkey = "chem101";
		// Clearing is needed because a list that already holds entries is left as it is (see the
		// last test).
		Global.GlobalSearchList.clear();
		Global.searchflag = 0;
		RootBean root = new RootBean();
		root.rootchannelBeans.add(channel("Organic", "Alkanes", "Alkenes"));
		root.rootchannelBeans.add(channel("Inorganic", "Metals"));
		// One root at index 0 (rootid 0) holds both channels: Organic with two subjects and
		// Inorganic with one.
		Global.rootarray = new ArrayList<RootBean>(Arrays.asList(root));
		Global.rootid = 0;
		Global.winobj = new WindowXmlParse();
	}

	@Test
	public void listsEachChannelFollowedByItsSubjects() {
		new GlobalSearchData(gas).getDataForGlobalSearchchannel();
		assertEquals(1, Global.searchflag);
		// Channel ids are 0-based channel indexes, and subject ids are channel&subject, also
		// 0-based. Channels target goSalesTrainActivity_slab and subjects target module_slab.
		assertEquals(Arrays.asList(
				"0|Organic|Organic.png|goSalesTrainActivity_slab",
				"0&0|Alkanes|Alkanes.png|module_slab",
				"0&1|Alkenes|Alkenes.png|module_slab",
				"1|Inorganic|Inorganic.png|goSalesTrainActivity_slab",
				"1&0|Metals|Metals.png|module_slab"), list());
	}

	@Test
	public void listsTheSubjectsOfTheCurrentChannel() {
		// channelid 1 selects Inorganic, so its only subject, Metals, is listed with id 0.
		Global.channelid = 1;
		new GlobalSearchData(gas).getDataForGlobalSearchSubject();
		assertEquals(2, Global.searchflag);
		assertEquals(Arrays.asList("0|Metals|Metals.png|module_slab"), list());
	}

	@Test
	public void listsModulesWithTheirStoredNumberOfChaptersAndTheirContent() {
		// The stored count is read from the secure store under subject key, module number 1 and
		// user key. Atoms therefore lists both of its chapters.
		new SecurePreferences(gas, "sharedPreferences_" + gas.getPackageName()).edit()
				.putString("user_key", "u7").putInt("totalsubmodule_chem101_1_u7_", 2).commit();
		ModuleBean atoms = module("Atoms", atomChapter(), protonChapter());
		ModuleBean bonds = module("Bonds", chapter("Ionic"), chapter("Covalent"));
		Global.winobj.appobj.addAll(Arrays.asList(atoms, bonds));
		// Module and chapter ids here count from 1. An item id is
		// module&chapter&orderno&taskid&page, with a video's page being its chosen source. For
		// example, the quiz with orderno 2 and taksid 12 gives 1&1&2&12&q.html.
		gas.totalModule = 2;
		new GlobalSearchData(gas).getDataForGlobalSearch();
		assertEquals(3, Global.searchflag);
		// Bonds has no stored chapter count, so it lists its first chapter only.
		assertEquals(Arrays.asList(
				"1|Atoms|Atoms.png|halfCircleOuterActivityfirst_slab",
				"1&1|Electrons|Electrons.png|halfCircleOuterActivity_slab",
				"1&1&1&11&e_hd|Electrons|video|videoViewActivity_slab",
				"1&1&2&12&q.html|Electrons|quiz|newQuiz_slab",
				"1&1&3&13&t.html|Electrons|tutorial|tutorialActivity_slab",
				"1&1&4&14&f.html|Electrons|flashcard|flashcard_slab",
				"1&2|Protons|Protons.png|halfCircleOuterActivity_slab",
				"1&2&1&21&p.html|Protons|tutorial|tutorialActivity_slab",
				"2|Bonds|Bonds.png|halfCircleOuterActivityfirst_slab",
				"2&1|Ionic|Ionic.png|halfCircleOuterActivity_slab"), list());
	}

	@Test
	public void listsTheChaptersOfASingleModuleOnATablet() {
		// The xlarge qualifier makes isTablet true. The expected ids then drop the module number,
		// and the targets lose the _slab suffix. Both chapters are listed with no stored count.
		RuntimeEnvironment.setQualifiers("xlarge");
		Global.winobj.appobj.add(module("Atoms", atomChapter(), protonChapter()));
		gas.totalModule = 2;
		new GlobalSearchData(gas).getDataForGlobalSearch();
		assertEquals(Arrays.asList(
				"1|Electrons|Electrons.png|halfCircleOuterActivity",
				"1&1&11&e_hd|Electrons|video|videoViewActivity",
				"1&2&12&q.html|Electrons|quiz|newQuiz",
				"1&3&13&t.html|Electrons|tutorial|tutorialActivity",
				"1&4&14&f.html|Electrons|flashcard|flashcard",
				"2|Protons|Protons.png|halfCircleOuterActivity",
				"2&1&21&p.html|Protons|tutorial|tutorialActivity"), list());
	}

	@Test
	public void choosesTheFirstVideoSourceNamedHdElseTheSdOne() {
		ChapterBean clips = chapter("Clips");
		clips.videobool = true;
		// The sources are read in the order streaming, hd, sd, mobile, http, and the first name
		// ending in _hd is chosen. In row three, for example, sd_hd comes before m_hd, so it wins.
		// The last row has no _hd name and falls back to its sd source.
		String[][] sources = {
				{"s_hd", "h_hd", "sd", "m", "http"}, {"s", "h_hd", "sd_hd", "m", "http"},
				{"s", "h", "sd_hd", "m_hd", "http"}, {"s", "h", "sd", "m_hd", "http_hd"},
				{"s", "h", "sd", "m", "http_hd"}, {"s", "h", "sd", "m", "http"}};
		for (String[] names : sources) {
			clips.videolist.add(video(1, 1, names));
		}
		Global.winobj.appobj.add(module("Atoms", clips));
		gas.totalModule = 1;
		new GlobalSearchData(gas).getDataForGlobalSearch();
		List<String> chosen = new ArrayList<String>();
		// Entry 0 is the chapter and entries 1 to 6 are the six videos. Each of their ids starts
		// with the six characters 1&1&1& (chapter, orderno, taskid), so the source runs from index
		// 6 to the first bar.
		for (String entry : list().subList(1, 7)) {
			chosen.add(entry.substring(6, entry.indexOf('|')));
		}
		assertEquals(Arrays.asList("s_hd", "h_hd", "sd_hd", "m_hd", "http_hd", "sd"), chosen);
	}

	@Test
	public void aListThatHoldsEntriesIsKeptAndOnlyTheFlagChanges() {
		// A list that already holds an entry is never rebuilt by the three calls: only searchflag
		// moves to 1, 2, then 3.
		SearchBean kept = new SearchBean();
		Global.GlobalSearchList.add(kept);
		GlobalSearchData data = new GlobalSearchData(gas);
		data.getDataForGlobalSearchchannel();
		assertEquals(1, Global.searchflag);
		data.getDataForGlobalSearchSubject();
		assertEquals(2, Global.searchflag);
		data.getDataForGlobalSearch();
		assertEquals(3, Global.searchflag);
		assertEquals(Arrays.asList(kept), Global.GlobalSearchList);
	}

	private static List<String> list() {
		List<String> entries = new ArrayList<String>();
		for (SearchBean sb : Global.GlobalSearchList) {
			entries.add(sb.id + "|" + sb.title + "|" + sb.image + "|" + sb.targetIntent.replace("com.vellanex.chemistryref.", ""));
		}
		return entries;
	}

	private static ChannelBean channel(String title, String... subjects) {
		ChannelBean channel = new ChannelBean();
		channel.channelTitle = title;
		// Image names are title plus .png, which is where the expected Organic.png and Metals.png
		// come from.
		channel.channelimage = title + ".png";
		for (String name : subjects) {
			SubjectBean subject = new SubjectBean();
			subject.subjectname = name;
			subject.imagename = name + ".png";
			channel.subjectlist.add(subject);
		}
		return channel;
	}

	private static ModuleBean module(String title, ChapterBean... chapters) {
		ModuleBean module = new ModuleBean();
		module.apptitle = title;
		module.appimagename = title + ".png";
		module.chepterlist.addAll(Arrays.asList(chapters));
		return module;
	}

	private static ChapterBean chapter(String title) {
		ChapterBean chapter = new ChapterBean();
		chapter.subtitle = title;
		chapter.subimageview = title + ".png";
		return chapter;
	}

	private static VideoBean video(int orderno, int taskid, String... names) {
		VideoBean video = new VideoBean();
		video.orderno = orderno;
		video.taskid = taskid;
		video.streamingvideo = names[0];
		video.hdvideo = names[1];
		video.sdvideo = names[2];
		video.mobilevideo = names[3];
		video.httpvideo = names[4];
		return video;
	}

	/** A chapter with one item of each kind. */
	private static ChapterBean atomChapter() {
		ChapterBean chapter = chapter("Electrons");
		// The chained assignment sets all four flags to true, so each item kind is listed once, in
		// orderno order 1 to 4.
		chapter.videobool = chapter.quizbool = chapter.tutorialbool = chapter.cardbool = true;
		chapter.videolist.add(video(1, 11, "e_stream", "e_hd", "e_sd", "e_m", "e_http"));
		QuizBean quiz = new QuizBean();
		quiz.orderno = 2;
		quiz.taksid = 12;
		quiz.quizhtmlview = "q.html";
		chapter.quizlist.add(quiz);
		TutorialBean tutorial = new TutorialBean();
		tutorial.orderno = 3;
		tutorial.taksid = 13;
		tutorial.tutorialhtmlview = "t.html";
		chapter.tutoriallist.add(tutorial);
		FlashcardBean card = new FlashcardBean();
		card.orderno = 4;
		card.taksid = 14;
		card.flashcardhtmlview = "f.html";
		chapter.flashcardlist.add(card);
		return chapter;
	}

	/** A chapter with a tutorial, and a quiz that its flag leaves out. */
	private static ChapterBean protonChapter() {
		ChapterBean chapter = chapter("Protons");
		chapter.tutorialbool = true;
		TutorialBean tutorial = new TutorialBean();
		tutorial.orderno = 1;
		tutorial.taksid = 21;
		tutorial.tutorialhtmlview = "p.html";
		chapter.tutoriallist.add(tutorial);
		// This quiz keeps default values, and quizbool stays false, so Protons lists only its
		// tutorial.
		chapter.quizlist.add(new QuizBean());
		return chapter;
	}
}

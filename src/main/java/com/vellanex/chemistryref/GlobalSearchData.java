/*
 * Builds the flat list of SearchBean entries in Global.GlobalSearchList from the content tree held
 * in Global, at one of three scopes: every channel with its subjects, the subjects of the current
 * channel, or every module with its chapters and each chapter's videos, quizzes, tutorials and
 * flash cards. Each method first sets Global.searchflag to 1, 2 or 3 to record the scope, then
 * fills the list only if it is empty, so a built list is reused until someone clears it. Every
 * entry gets a title, an image name or type word, an id that joins indexes with '&', and an intent
 * action string chosen by gas.isTablet(). The constructor opens the SecurePreferences store
 * holding the user key and the stored counts that bound the chapter loop in
 * getDataForGlobalSearch.
 */
package com.vellanex.chemistryref;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.securepreferences.SecurePreferences;

/**
 * Keeps no list of its own: every method writes into static Global state, so all instances share
 * and change the same list and flag.
 */
public class GlobalSearchData {
	
	Context mContext;
	/**
	 * The application object is cast from the context, so the constructor throws
	 * ClassCastException if the running application is not a GlobalApplicationClass.
	 */
	private GlobalApplicationClass gas;
	/**
	 * Preferences store named "sharedPreferences_" plus the package name; it is read for the user
	 * key and for the per-module counts used as chapter loop bounds.
	 */
	private SharedPreferences sharedPreferences; 
	SharedPreferences.Editor editor;
	/**
	 * Read once here with an empty-string default and then built into the count keys, so a user
	 * key saved after construction is not seen by this instance.
	 */
	private String userKey;
	public GlobalSearchData(Context ct)
	{
		mContext=ct;
		gas=(GlobalApplicationClass) mContext.getApplicationContext();
		sharedPreferences = new SecurePreferences(mContext,"sharedPreferences_"+ mContext.getPackageName());
		editor = sharedPreferences.edit();
		userKey = sharedPreferences.getString("user_key", "");
	}
	
	/**
	 * Lists every channel under Global.rootarray.get(Global.rootid) and, right after each channel,
	 * its subjects, so the list reads channel, its subjects, next channel. Ids are 0-based
	 * indexes: channel 2 gets "2" and its first subject "2&0". Any exception is caught with
	 * nothing done, so entries added before it stay in the list.
	 */
	void getDataForGlobalSearchchannel()
	{
		try
		{
			// The flag is set even when the list is already filled; entries are only added to an
			// empty list, so a caller wanting another scope must clear the list first.
			Global.searchflag=1;
			if(Global.GlobalSearchList.size()<=0)
			{
				
				Log.d("channela size", "channelsize"+Global.rootarray.get(Global.rootid).getRootchannelBeans().size()+"");
				// Global.rootid must index an existing root, or get() throws on the first pass and
				// no entry is added.
				for(int i=0;i<Global.rootarray.get(Global.rootid).getRootchannelBeans().size();i++)
				{
					SearchBean sb=new SearchBean();
					sb.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getChannelTitle());
					sb.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getChannelimage());
					sb.setId(String.valueOf(i));
					// Tablets get the plain action name and other devices the one ending in
					// "_slab"; every entry in this class follows this same rule.
					if(gas.isTablet()){
						sb.setTargetIntent("com.vellanex.chemistryref.goSalesTrainActivity");	
					}else{
						sb.setTargetIntent("com.vellanex.chemistryref.goSalesTrainActivity_slab");
					}			
					Global.GlobalSearchList.add(sb);
					
					for(int j=0;j<Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getSubjectlist().size();j++)
					{
						SearchBean sb1=new SearchBean();
						sb1.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getSubjectlist().get(j).getSubjectname());
						sb1.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getSubjectlist().get(j).getImagename());
						// Subject ids join the channel and subject indexes, e.g. channel 1,
						// subject 4 gives "1&4".
						sb1.setId(String.valueOf(i)+"&"+String.valueOf(j));
						if(gas.isTablet()){
							sb1.setTargetIntent("com.vellanex.chemistryref.module");		
						}else{
							sb1.setTargetIntent("com.vellanex.chemistryref.module_slab");	
						}
						Global.GlobalSearchList.add(sb1);
					}
				}
			}
		}catch(Exception e )
		{
			
		}
	}
	/**
	 * Lists only the subjects of the channel at Global.channelid under Global.rootid, so both must
	 * hold valid indexes before the call. As in the channel method, an exception is caught with
	 * nothing done and entries added so far stay.
	 */
	void getDataForGlobalSearchSubject( )
	{
		try{
			Global.searchflag=2;
		if(Global.GlobalSearchList.size()<=0)
		{
			
			for(int j=0;j<Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().size();j++)
			{
				
				SearchBean sb1=new SearchBean();
				Log.d("loop", "loop"+Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(j).getSubjectname());
				
				sb1.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(j).getSubjectname());
				sb1.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(j).getImagename());
				// The id is just the 0-based subject index, e.g. "3", because the channel is fixed
				// by Global.channelid and not written into the id.
				sb1.setId(String.valueOf(j));
				
				if(gas.isTablet()){
					sb1.setTargetIntent("com.vellanex.chemistryref.module");
				}else{
					sb1.setTargetIntent("com.vellanex.chemistryref.module_slab");	
				}
				
				Global.GlobalSearchList.add(sb1);
			}
			Log.d("list size", "list size"+Global.GlobalSearchList.size());
			}
		}catch(Exception e)
		{
	
		}
	}
	
	/**
	 * Lists modules, chapters and chapter content. Unlike the two methods above, its ids use
	 * 1-based module and chapter numbers, and a failure clears the whole list instead of leaving
	 * it partly built.
	 */
	public void getDataForGlobalSearch()
	{
		try
		{
			Log.d("SearchListTotalModule()", "SearchListTotalModule()"+gas.getTotalModule()+"");
			Global.searchflag=3;
			if(Global.GlobalSearchList.size()<=0)
			{
				Log.d("inar SearchListTotalModule()", "inar SearchListTotalModule()"+gas.getTotalModule()+"");
				// With more than one entry in appobj, each entry is a module with its own chapter
				// list; otherwise the single entry's chapters are listed as top-level items. Both
				// branches run getTotalModule() times, so that count must not exceed the list
				// being indexed or get() throws and the list is left empty.
				if(Global.winobj.appobj.size()>1)
				{
		
				// id runs from 1, so appobj is read at id-1, while the id string and the
				// preference key use id itself.
				for(int id=1;id<=gas.getTotalModule();id++)
				{
					SearchBean sb=new SearchBean();
					sb.setTitle(Global.winobj.appobj.get(id-1).getApptitle());
					sb.setImage(Global.winobj.appobj.get(id-1).getAppimagename());
					// A module entry's id is its 1-based number alone, e.g. "1".
					sb.setId(String.valueOf(id));
					if(gas.isTablet()){
						sb.setTargetIntent("com.vellanex.chemistryref.halfCircleOuterActivityfirst");
					}else{
						sb.setTargetIntent("com.vellanex.chemistryref.halfCircleOuterActivityfirst_slab");
					}
					Global.GlobalSearchList.add(sb);
				
					Log.d("submodulelength", "submodulelength"+sharedPreferences.getInt("totalsubmodule_"+Global.appid+"_"+id+"_"+userKey+"_", 0));
					// The bound comes from the key "totalsubmodule_" + subject key + "_" + module
					// + "_" + user key + "_", with a default of 1. A module with no stored count
					// still gets one chapter entry, and a stored count larger than its chapter
					// list makes get() throw, which clears the list.
					for(int i=1;i<=sharedPreferences.getInt("totalsubmodule_"+gas.getSubjectkey()+"_"+id+"_"+userKey+"_", 1);i++)
					{
					
					SearchBean sb1=new SearchBean();
					sb1.setTitle(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getSubtitle());
					sb1.setImage(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getSubimageview());
					// Chapter ids join module and chapter numbers, e.g. module 2, chapter 3 gives
					// "2&3".
					sb1.setId(String.valueOf(id)+"&"+String.valueOf(i));
					
					if(gas.isTablet()){
						sb1.setTargetIntent("com.vellanex.chemistryref.halfCircleOuterActivity");
					}else{
						sb1.setTargetIntent("com.vellanex.chemistryref.halfCircleOuterActivity_slab");	
					}
					
					Global.GlobalSearchList.add(sb1);
					// j and m hold the order number and task id of the item being added; all four
					// content loops below reuse them, and l, as their loop counter.
					int j=0,m=0,l=0;
					
					// Each chapter entry is followed by its videos, then quizzes, tutorials and
					// flash cards, each kind only when its flag is set and in its list order.
					if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).isVideobool())
					{
						int videosiz=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().size();
						for(l=0;l<videosiz;l++)
						{
							j=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getOrderno();
							m=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getTaskid();
							String htmlname="";
							// Takes the first of the streaming, HD, SD, mobile and HTTP names that
							// contains "hd", in that order. For example, streaming "a_sd" and HD
							// "a_hd.mp4" pick "a_hd.mp4". If none contains it, the SD name is used
							// anyway. A null name makes contains() throw, which clears the whole
							// list.
							if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getStreamingvideo().contains("hd"))
							{
								htmlname=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getStreamingvideo();
		
							}else if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getHdvideo().contains("hd"))
							{
								htmlname=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getHdvideo();
							}
							else if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getSdvideo().contains("hd"))
							{
								htmlname=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getSdvideo();
							}
							else if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getMobilevideo().contains("hd"))
							{
								htmlname=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getMobilevideo();
							}
							else if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getHttpvideo().contains("hd"))
							{
								htmlname=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getHttpvideo();
							}
							else 
							{
								htmlname=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getSdvideo();
							}
							SearchBean sb2 = new SearchBean();
							sb2.setTitle(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getSubtitle());
							// Content entries carry a type word in the image field in place of an
							// image name; quizzes, tutorials and flash cards do the same below.
							sb2.setImage("video");
							if(gas.isTablet()){
								sb2.setTargetIntent("com.vellanex.chemistryref.videoViewActivity");
							}else{
								sb2.setTargetIntent("com.vellanex.chemistryref.videoViewActivity_slab");
							}
							
							// Five '&'-joined parts: module, chapter, order number, task id, video
							// name. For example, module 2, chapter 3, order 5, task 7 and
							// "a_hd.mp4" give "2&3&5&7&a_hd.mp4".
							sb2.setId(String.valueOf(id)+"&"+String.valueOf(i)+"&"+String.valueOf(j)+"&"+String.valueOf(m)+"&"+htmlname);
							Global.GlobalSearchList.add(sb2);
						}
					}
					
					if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).isQuizbool())
					{
						int quizsiz=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getQuizlist().size();
						for(l=0;l<quizsiz;l++)
						{
							j=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getQuizlist().get(l).getOrderno();
							m=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getQuizlist().get(l).getTaksid();
							// The quiz HTML view string takes the place of the video name as the
							// fifth id part.
							String str = Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getQuizlist().get(l).getQuizhtmlview();
							SearchBean sb2 = new SearchBean();
							sb2.setTitle(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getSubtitle());
							sb2.setImage("quiz");
							if(gas.isTablet()){
								sb2.setTargetIntent("com.vellanex.chemistryref.newQuiz");
								
							}else{
								sb2.setTargetIntent("com.vellanex.chemistryref.newQuiz_slab");
							}
							
							// Same id layout as the video entry, e.g. "2&3&5&7&" plus the quiz
							// view string.
							sb2.setId(String.valueOf(id)+"&"+String.valueOf(i)+"&"+String.valueOf(j)+"&"+String.valueOf(m)+"&"+str);
							Global.GlobalSearchList.add(sb2);
						}
						}
					
					
					if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).isTutorialbool())
					{
						int tutoralsiz=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getTutoriallist().size();
						for(l=0;l<tutoralsiz;l++)
						{
							j=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getTutoriallist().get(l).getOrderno();
							m=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getTutoriallist().get(l).getTaksid();
							// The tutorial HTML view string becomes the last id part.
							String str = Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getTutoriallist().get(l).getTutorialhtmlview();
							SearchBean sb2 = new SearchBean();
							sb2.setTitle(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getSubtitle());
							sb2.setImage("tutorial");
							if(gas.isTablet()){
								sb2.setTargetIntent("com.vellanex.chemistryref.tutorialActivity");
							}else{
								sb2.setTargetIntent("com.vellanex.chemistryref.tutorialActivity_slab");
							}
							
							sb2.setId(String.valueOf(id)+"&"+String.valueOf(i)+"&"+String.valueOf(j)+"&"+String.valueOf(m)+"&"+str);
							Global.GlobalSearchList.add(sb2);
						}
					}
					
					
					if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).isCardbool())
					{
						int flashcardsiz=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getFlashcardlist().size();
						for(l=0;l<flashcardsiz;l++)
						{
							j=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getFlashcardlist().get(l).getOrderno();
							m=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getFlashcardlist().get(l).getTaksid();
							// The flash card HTML view string becomes the last id part.
							String str = Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getFlashcardlist().get(l).getFlashcardhtmlview();
							SearchBean sb2 = new SearchBean();
							sb2.setTitle(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getSubtitle());
							sb2.setImage("flashcard");
							if(gas.isTablet()){
								sb2.setTargetIntent("com.vellanex.chemistryref.flashcard");
							}else{
								sb2.setTargetIntent("com.vellanex.chemistryref.flashcard_slab");		
							}
							
							sb2.setId(String.valueOf(id)+"&"+String.valueOf(i)+"&"+String.valueOf(j)+"&"+String.valueOf(m)+"&"+str);
							Global.GlobalSearchList.add(sb2);
						}
					}
				}
				}
				}
					else
					{
						// Here getTotalModule() counts chapters of the single entry, so each l is
						// a chapter read at l-1, and it must not exceed that chapter list.
						for(int l=1;l<=gas.getTotalModule();l++)
						{
							SearchBean sb=new SearchBean();
							sb.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(l-1).getSubtitle());
							sb.setImage(Global.winobj.appobj.get(0).getChepterlist().get(l-1).getSubimageview());
							// Top-level chapter ids are the 1-based chapter number alone, e.g.
							// "4"; there is no module part because only entry 0 exists.
							sb.setId(String.valueOf(l));
							if(gas.isTablet()){
								sb.setTargetIntent("com.vellanex.chemistryref.halfCircleOuterActivity");
							}else{
								sb.setTargetIntent("com.vellanex.chemistryref.halfCircleOuterActivity_slab");	
							}
							
							Global.GlobalSearchList.add(sb);
						
							// Only logged: in this branch the stored count does not bound any
							// loop, since each chapter is listed once by the outer loop.
							Log.d("submodulelength", "submodulelength"+sharedPreferences.getInt("totalsubmodule_"+Global.appid+"_"+l+"_"+userKey+"_", 0));
							
							
							// ll takes over from l as the content loop counter, because l is the
							// outer chapter counter here.
							int j=0,m=0,ll=0;
							
							if(Global.winobj.appobj.get(0).getChepterlist().get(l-1).isVideobool())
							{
								int videosiz=Global.winobj.appobj.get(0).getChepterlist().get(l-1).getVideolist().size();
								for(ll=0;ll<videosiz;ll++)
								{
									j=Global.winobj.appobj.get(0).getChepterlist().get(l-1).getVideolist().get(ll).getOrderno();
									m=Global.winobj.appobj.get(0).getChepterlist().get(l-1).getVideolist().get(ll).getTaskid();
									String htmlname="";
									// Same name choice as in the module branch: the first name
									// containing "hd", or else the SD name.
									if(Global.winobj.appobj.get(0).getChepterlist().get(l-1).getVideolist().get(ll).getStreamingvideo().contains("hd"))
									{
										htmlname=Global.winobj.appobj.get(0).getChepterlist().get(l-1).getVideolist().get(ll).getStreamingvideo();
				
									}else if(Global.winobj.appobj.get(0).getChepterlist().get(l-1).getVideolist().get(ll).getHdvideo().contains("hd"))
									{
										htmlname=Global.winobj.appobj.get(0).getChepterlist().get(l-1).getVideolist().get(ll).getHdvideo();
									}
									else if(Global.winobj.appobj.get(0).getChepterlist().get(l-1).getVideolist().get(ll).getSdvideo().contains("hd"))
									{
										htmlname=Global.winobj.appobj.get(0).getChepterlist().get(l-1).getVideolist().get(ll).getSdvideo();
									}
									else if(Global.winobj.appobj.get(0).getChepterlist().get(l-1).getVideolist().get(ll).getMobilevideo().contains("hd"))
									{
										htmlname=Global.winobj.appobj.get(0).getChepterlist().get(l-1).getVideolist().get(ll).getMobilevideo();
									}
									else if(Global.winobj.appobj.get(0).getChepterlist().get(l-1).getVideolist().get(ll).getHttpvideo().contains("hd"))
									{
										htmlname=Global.winobj.appobj.get(0).getChepterlist().get(l-1).getVideolist().get(ll).getHttpvideo();
									}
									else 
									{
										htmlname=Global.winobj.appobj.get(0).getChepterlist().get(l-1).getVideolist().get(ll).getSdvideo();
									}
									SearchBean sb2 = new SearchBean();
									sb2.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(l-1).getSubtitle());
									sb2.setImage("video");
									if(gas.isTablet()){
										sb2.setTargetIntent("com.vellanex.chemistryref.videoViewActivity");	
									}else{
										sb2.setTargetIntent("com.vellanex.chemistryref.videoViewActivity_slab");
									}
									
									// Ids here have four parts, with no module number. For
									// example, chapter 3, order 5, task 7 and "a_hd.mp4" give
									// "3&5&7&a_hd.mp4", one part shorter than the module branch.
									sb2.setId(String.valueOf(l)+"&"+String.valueOf(j)+"&"+String.valueOf(m)+"&"+htmlname);
									Global.GlobalSearchList.add(sb2);
								}
							}
							
							if(Global.winobj.appobj.get(0).getChepterlist().get(l-1).isQuizbool())
							{
								int quizsiz=Global.winobj.appobj.get(0).getChepterlist().get(l-1).getQuizlist().size();
								for(ll=0;ll<quizsiz;ll++)
								{
									j=Global.winobj.appobj.get(0).getChepterlist().get(l-1).getQuizlist().get(ll).getOrderno();
									m=Global.winobj.appobj.get(0).getChepterlist().get(l-1).getQuizlist().get(ll).getTaksid();
									String str = Global.winobj.appobj.get(0).getChepterlist().get(l-1).getQuizlist().get(ll).getQuizhtmlview();
									SearchBean sb2 = new SearchBean();
									sb2.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(l-1).getSubtitle());
									sb2.setImage("quiz");
									if(gas.isTablet()){
										sb2.setTargetIntent("com.vellanex.chemistryref.newQuiz");
									}else{
										sb2.setTargetIntent("com.vellanex.chemistryref.newQuiz_slab");
									}
									// Four-part id with the quiz HTML view string last, matching
									// the video layout of this branch.
									sb2.setId(String.valueOf(l)+"&"+String.valueOf(j)+"&"+String.valueOf(m)+"&"+str);
									Global.GlobalSearchList.add(sb2);
								}
								}
							
							
							if(Global.winobj.appobj.get(0).getChepterlist().get(l-1).isTutorialbool())
							{
								int tutorialsiz=Global.winobj.appobj.get(0).getChepterlist().get(l-1).getTutoriallist().size();
								for(ll=0;ll<tutorialsiz;ll++)
								{
									j=Global.winobj.appobj.get(0).getChepterlist().get(l-1).getTutoriallist().get(ll).getOrderno();
									m=Global.winobj.appobj.get(0).getChepterlist().get(l-1).getTutoriallist().get(ll).getTaksid();
									String str = Global.winobj.appobj.get(0).getChepterlist().get(l-1).getTutoriallist().get(ll).getTutorialhtmlview();
									SearchBean sb2 = new SearchBean();
									sb2.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(l-1).getSubtitle());
									sb2.setImage("tutorial");
									if(gas.isTablet()){
										sb2.setTargetIntent("com.vellanex.chemistryref.tutorialActivity");
									}else{
										sb2.setTargetIntent("com.vellanex.chemistryref.tutorialActivity_slab");
									}
									// Four-part id with the tutorial HTML view string last.
									sb2.setId(String.valueOf(l)+"&"+String.valueOf(j)+"&"+String.valueOf(m)+"&"+str);
									Global.GlobalSearchList.add(sb2);
								}
							}
							
							
							if(Global.winobj.appobj.get(0).getChepterlist().get(l-1).isCardbool())
							{
								int flashcardsiz=Global.winobj.appobj.get(0).getChepterlist().get(l-1).getFlashcardlist().size();
								for(ll=0;ll<flashcardsiz;ll++)
								{
									j=Global.winobj.appobj.get(0).getChepterlist().get(l-1).getFlashcardlist().get(ll).getOrderno();
									m=Global.winobj.appobj.get(0).getChepterlist().get(l-1).getFlashcardlist().get(ll).getTaksid();
									String str = Global.winobj.appobj.get(0).getChepterlist().get(l-1).getFlashcardlist().get(ll).getFlashcardhtmlview();
									SearchBean sb2 = new SearchBean();
									sb2.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(l-1).getSubtitle());
									sb2.setImage("flashcard");
									if(gas.isTablet()){
										sb2.setTargetIntent("com.vellanex.chemistryref.flashcard");
									}else{
										sb2.setTargetIntent("com.vellanex.chemistryref.flashcard_slab");		
									}
									
									// Four-part id with the flash card HTML view string last; this
									// is the final kind added for each chapter.
									sb2.setId(String.valueOf(l)+"&"+String.valueOf(j)+"&"+String.valueOf(m)+"&"+str);
									Global.GlobalSearchList.add(sb2);
								}
							}
						}
					}
				}
		} catch (Exception e){
				// A partly built list is dropped, so that a later call builds it again.
				Global.GlobalSearchList.clear();
			}
		}
	
}

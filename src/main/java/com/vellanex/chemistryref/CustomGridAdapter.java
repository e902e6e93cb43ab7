/*
 * Binds a list of GridBean items to grid rows, and on a tap decides which study screen to open or
 * whether to ask for sign-in or a purchase first. getView inflates a row once, caches its views in
 * a GridData holder stored as the row's tag, and attaches one click listener; on every bind it
 * sets the row id to the position and fills the tick, image and title. The listener reads that id
 * back to pick a name from gas.getImagename(), then walks state on gas, static flags in Global and
 * keys in the SecurePreferences store to choose a path. Content paths and the Sign In button
 * finish HalfCircleOuterActivity.activity after starting their screen; the purchase path starts
 * its screen for a result and leaves the current one open.
 */
package com.vellanex.chemistryref;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;

/**
 * Adapter whose rows route taps by device type (tablet or slab), shelf count, guest status, module
 * and item tag, and purchase state. All click state lives outside this class, on gas, Global and
 * the preference store.
 */
public class CustomGridAdapter extends ArrayAdapter<GridBean> {

	/**
	 * Must be an Activity, not just any Context, because getView casts it to Activity to get a
	 * LayoutInflater and the purchase path casts it again to call startActivityForResult.
	 */
	private Context context;
	int layoutResourceId;
	/**
	 * The empty list built here is replaced by the constructor argument. The same list is passed
	 * to super, so getView indexes the list the caller supplied.
	 */
	ArrayList<GridBean> data = new ArrayList<GridBean>();
	/**
	 * Holds the last sign-in dialog built by any row. Each Cancel handler cancels whatever dialog
	 * this field holds when Cancel is pressed.
	 */
	AlertDialog ob;
	/**
	 * Application object that carries the shared navigation state this adapter reads and writes:
	 * tag ids, module id, subject key, image names, tablet flag and network status.
	 */
	private GlobalApplicationClass gas;
	/**
	 * Encrypted preference store that holds the login flags, user key and per-subject purchase
	 * flags read on every tap.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * One editor, created in the constructor and reused by every click handler and dialog button;
	 * each group of puts ends with commit(), which writes synchronously.
	 */
	SharedPreferences.Editor editor;

	/**
	 * Keeps the layout id and list, then opens the preference store and its editor once so taps do
	 * not reopen them.
	 */
	public CustomGridAdapter(Context context, int layoutResourceId, ArrayList<GridBean> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
		// The cast throws ClassCastException unless the application class is
		// GlobalApplicationClass.
		gas=(GlobalApplicationClass)context.getApplicationContext();
		// The store name is the fixed prefix plus the package name, for example
		// "sharedPreferences_com.vellanex.chemistryref" for this package.
		sharedPreferences = new SecurePreferences(context, "sharedPreferences_"+context.getPackageName());
		editor = sharedPreferences.edit();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// Filled from fresh lookups for a new row, or from the row's tag for a recycled one;
		// either way it is non-null before binding starts.
		GridData holder = null;

		if (row == null) {
			// Throws ClassCastException if the adapter was built with a non-Activity context.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			// Passing parent with attachToRoot false gives the row layout params from the grid
			// without adding it; the grid adds the returned view itself.
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new GridData();
			// The three lookups assume the row layout contains grid_imageId, grid_textId and
			// green_tick_image; a missing id leaves a null field and binding below would fail.
			holder.imageItem = row.findViewById(R.id.grid_imageId);
			holder.txtTitle = row.findViewById(R.id.grid_textId);
			holder.green_tick_image=row.findViewById(R.id.green_tick_image);

			// The font is created from assets once per inflated row; recycled rows keep the
			// typeface they already carry.
			holder.txtTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/forumregular.ttf"));
			// Stores the holder on the row so the recycled-row branch can fetch it without calling
			// findViewById again.
			row.setTag(holder);
			// The listener is attached only to freshly inflated rows. A recycled row keeps the
			// listener it was created with; its id is set again below on every bind.
			row.setOnClickListener(new  View.OnClickListener()
			{
				@Override
				public void onClick(final View v)
				{
					// When the store says an in-app purchase is done, the current subject's
					// purchase key is set to true before any gating. A later check of
					// "Inapp"+subjectkey in this same tap then passes, so the purchase screen is
					// not shown for that subject.
					if(sharedPreferences.getBoolean("InappDoneornot",false))
					{
						editor.putBoolean("Inapp"+gas.getSubjectkey(), true);
						editor.commit();
					}
					
					// Only when this flag is true do network, guest, module and purchase checks
					// apply; when false the tap goes straight to the content screen further down.
					if(Global.serversideornot)
					{
						//////Check for network connection/////////
						NetworkStatus ns=new NetworkStatus();
						// The check below reads the status string held on gas, not a value from
						// this call.
						ns.getConnectivityStatusString(context);	
						// Only an exact, case-insensitive match to "Not connected to Internet"
						// blocks the tap and shows the toast; any other string, including empty,
						// counts as connected.
						if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))	
						{
							// Stored one-based: a tap on the row at position 0 records
							// inner-circle tag id 1, position 4 records 5.
							gas.setClickInnerCircleTagId(v.getId()+1);
							Log.d("id", "id"+v.getId());
							// More than one entry in Global.winobj.appobj selects the
							// multiple-shelf rules; one or zero entries fall to the single-shelf
							// rules.
							if(Global.winobj.appobj.size()>1)///multiple shelf
							{
								// Guest users on multiple shelves may open content only when the
								// module id is 0 and the sub inner-circle tag id is below 3; every
								// other case shows the sign-in dialog.
								if(sharedPreferences.getBoolean("GuestLogin",false) ==true)///////guest login
								{
									if(gas.getTagIdModule()==0)///banner
									{
										// Example: module 0 with sub tag 2 opens content; sub tag
										// 3 shows the dialog.
										if(gas.getClickSubInnerCircleTagId()<3)
										{
											// Tablet devices use the plain intent actions; other
											// devices use the same actions with a "_slab" suffix.
											if(gas.isTablet())
											{
												//////Tablet//////////////////
												if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
												{
													// The image name at the row's id picks one of four
													// actions by case-insensitive match against "Video",
													// "Quiz", "Tutorial" and "FlashCard"; a name outside
													// those four starts nothing, and the finish below
													// still runs.
													context.startActivity(new Intent("com.vellanex.chemistryref.videoViewActivity"));
												}
												else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz"))
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.newQuiz"));
												}
												else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial"))
												{
													// Only the Tutorial choice writes Global.type, and
													// it does so before the activity is started; the
													// other three leave Global.type as it was.
													Global.type="tutorial";
													context.startActivity(new Intent("com.vellanex.chemistryref.tutorialActivity"));
												}
												else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard"))
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.flashcard"));
												}
												//////End Tablet//////////////////
											}
											else
											{
												///////slab///////////////////////
												if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
												{
													// Same four-way choice as the tablet block, each
													// action with the "_slab" suffix.
													context.startActivity(new Intent("com.vellanex.chemistryref.videoViewActivity_slab"));
												}
												else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz"))
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.newQuiz_slab"));
												}
												else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial"))
												{
													Global.type="tutorial";
													context.startActivity(new Intent("com.vellanex.chemistryref.tutorialActivity_slab"));
												}
												else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard"))
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.flashcard_slab"));
												}
												//////End slab//////////////////
											}
											// Closes the outer screen after the content screen is
											// requested, so going back from content does not
											// return to it.
											HalfCircleOuterActivity.activity.finish();
										}
										else
										{
											// Non-cancelable, so the user must press Sign In or
											// Cancel; back and outside taps do not dismiss it.
											ob= new AlertDialog.Builder(context)
											.setMessage("You need to login for further access!")
											.setCancelable(false)
											.setPositiveButton("Sign In", new DialogInterface.OnClickListener()
											{
												public void onClick(DialogInterface dialog, int id)
												{
														// Clears the guest flag, the stored user key and the
														// Google login flag together, then commits, so the
														// sign-in screen starts with no login state.
														editor.putBoolean("GuestLogin",false);
														editor.putString("user_key","");
														editor.putBoolean("GooglePlusLogin",false);
														editor.commit();
														// Sets the application state value to 1 and
														// Global.flag to 1 before the sign-in screen starts.
														gas.setStatemanage(1);
														Global.flag = 1;
														
														// The sign-in screen follows the same tablet or slab
														// split as the content screens.
														if(gas.isTablet())
														{
															context.startActivity(new Intent("com.vellanex.chemistryref.createAccountAndSignInActivity"));

														}
														else
														{
															context.startActivity(new Intent("com.vellanex.chemistryref.createAccountAndSignInActivity_slab"));

														}
														// Finishes the outer screen only on Sign In; Cancel
														// leaves it open.
														HalfCircleOuterActivity.activity.finish();
												}
											})
											.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {
													// Cancels the dialog held in ob, which is the one
													// just shown unless another row has built a newer
													// dialog since.
													ob.cancel();
												}
											})
											.show();
										}
									}
									else
									{
										// Guests on a module other than 0 get this dialog whatever
										// their sub tag id is.
										ob= new AlertDialog.Builder(context)
										.setMessage("You need to login for further access!")
										.setCancelable(false)
										.setPositiveButton("Sign In", new DialogInterface.OnClickListener()
										{
											public void onClick(DialogInterface dialog, int id)
											{
												editor.putBoolean("GuestLogin",false);
												editor.putString("user_key","");
												editor.putBoolean("GooglePlusLogin",false);
												editor.commit();
												gas.setStatemanage(1);
												Global.flag = 1;
												
												if(gas.isTablet())
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.createAccountAndSignInActivity"));

												}
												else
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.createAccountAndSignInActivity_slab"));
												}
												HalfCircleOuterActivity.activity.finish();
											}
										})
										.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int which) {
												ob.cancel();
											}
										})
										.show();
									}
								}
								else//////freemium
								{
									// Signed-in users on multiple shelves: modules 0 and 1 give
									// free access to sub tags below 3; higher tags and modules 2
									// and up go through the purchase checks.
									if(gas.getTagIdModule()<2)////freemium
									{
										// Example: module 1 with sub tag 0, 1 or 2 opens content
										// directly.
										if(gas.getClickSubInnerCircleTagId()<3)//////free
										{
											if(gas.isTablet())
											{
												//////Tablet//////////////////
												if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.videoViewActivity"));
												}
												else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz"))
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.newQuiz"));
												}
												else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial"))
												{
													Global.type="tutorial";
													context.startActivity(new Intent("com.vellanex.chemistryref.tutorialActivity"));
												}
												else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard"))
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.flashcard"));
												}
												//////End Tablet//////////////////	
											}
											else
											{
												///////slab///////////////////////
												if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.videoViewActivity_slab"));
												}
												else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz"))
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.newQuiz_slab"));
												}
												else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial"))
												{
													Global.type="tutorial";
													context.startActivity(new Intent("com.vellanex.chemistryref.tutorialActivity_slab"));
												}
												else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard"))
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.flashcard_slab"));
												}
												//////End slab//////////////////	
											}
											// Free path done; the outer screen closes after
											// content is requested.
											HalfCircleOuterActivity.activity.finish();
										}
										else
										{
											//////This area is only for INApp Purchase////////////////
											if(sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false)==true)
											{
												// The subject's purchase key is true, either stored
												// earlier or set at the top of this tap, so content
												// opens as on the free path.
												if(gas.isTablet())
												{
													//////Tablet//////////////////
													if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
													{
														context.startActivity(new Intent("com.vellanex.chemistryref.videoViewActivity"));
													}
													else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz"))
													{
														context.startActivity(new Intent("com.vellanex.chemistryref.newQuiz"));
													}
													else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial"))
													{
														Global.type="tutorial";
														context.startActivity(new Intent("com.vellanex.chemistryref.tutorialActivity"));
													}
													else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard"))
													{
														context.startActivity(new Intent("com.vellanex.chemistryref.flashcard"));
													}
													//////End Tablet//////////////////	
												}
												else
												{
													///////slab///////////////////////
													if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
													{
														context.startActivity(new Intent("com.vellanex.chemistryref.videoViewActivity_slab"));
													}
													else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz"))
													{
														context.startActivity(new Intent("com.vellanex.chemistryref.newQuiz_slab"));
													}
													else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial"))
													{
														Global.type="tutorial";
														context.startActivity(new Intent("com.vellanex.chemistryref.tutorialActivity_slab"));
													}
													else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard"))
													{
														context.startActivity(new Intent("com.vellanex.chemistryref.flashcard_slab"));
													}
													//////End slab//////////////////
												}
												// Closes the outer screen after the purchased
												// content is requested.
												HalfCircleOuterActivity.activity.finish();
											}
											else
											{
												///////this option for In_App Done or not
												if(Global.mainsubject)
												{
													// With Global.mainsubject true, content opens even
													// without a purchase. When it is false, the else
													// below starts a purchase screen with request code
													// 1, InAppActivity when Global.market matches
													// "kindle" and the MasterInAppClass action
													// otherwise, and does not finish the outer screen,
													// so the result returns to the context activity.
													if(gas.isTablet())
													{
														//////Tablet//////////////////
														if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
														{
															context.startActivity(new Intent("com.vellanex.chemistryref.videoViewActivity"));
														}
														else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz"))
														{
															context.startActivity(new Intent("com.vellanex.chemistryref.newQuiz"));
														}
														else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial"))
														{
															Global.type="tutorial";
															context.startActivity(new Intent("com.vellanex.chemistryref.tutorialActivity"));
														}
														else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard"))
														{
															context.startActivity(new Intent("com.vellanex.chemistryref.flashcard"));
														}
														//////End Tablet//////////////////	
													}
													else
													{
														///////slab///////////////////////
														if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
														{
															context.startActivity(new Intent("com.vellanex.chemistryref.videoViewActivity_slab"));
														}
														else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz"))
														{
															context.startActivity(new Intent("com.vellanex.chemistryref.newQuiz_slab"));
														}
														else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial"))
														{
															Global.type="tutorial";
															context.startActivity(new Intent("com.vellanex.chemistryref.tutorialActivity_slab"));
														}
														else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard"))
														{
															context.startActivity(new Intent("com.vellanex.chemistryref.flashcard_slab"));
														}
														//////End slab//////////////////
													}
													// Closes the outer screen after content is requested
													// on the main-subject path.
													HalfCircleOuterActivity.activity.finish();
												}
												else
												{
													////if kindle fire                     ///////// For Amazon///////////
													if(Global.market.equalsIgnoreCase("kindle"))
													{
														((Activity) context).startActivityForResult(new Intent(context,	InAppActivity.class), 1);
													}
													else/////google play////////////////////////////
													{
														//for in app activity
														((Activity) context).startActivityForResult(new Intent("com.vellanex.chemistryref.MasterInAppClass"), 1);
													}
												}
											}	///////////end////////
										}
									}
									else
									{
										// Module 2 and up has no free sub tags: every tap goes to
										// the purchase key, then Global.mainsubject, then the
										// purchase screen. Example: module 3, sub tag 0, no
										// purchase and mainsubject false opens the purchase
										// screen.
										if(sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false)==true)
										{
											// Purchased subject: open content by the same tablet
											// or slab split.
											if(gas.isTablet())
											{
												//////Tablet//////////////////
												if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.videoViewActivity"));
												}
												else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz"))
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.newQuiz"));
												}
												else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial"))
												{
													Global.type="tutorial";
													context.startActivity(new Intent("com.vellanex.chemistryref.tutorialActivity"));
												}
												else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard"))
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.flashcard"));
												}
												//////End Tablet//////////////////	
											}
											else
											{
												///////slab///////////////////////
												if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.videoViewActivity_slab"));
												}
												else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz"))
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.newQuiz_slab"));
												}
												else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial"))
												{
													Global.type="tutorial";
													context.startActivity(new Intent("com.vellanex.chemistryref.tutorialActivity_slab"));
												}
												else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard"))
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.flashcard_slab"));
												}
												//////End slab//////////////////	
											}
											// Closes the outer screen after purchased content is
											// requested.
											HalfCircleOuterActivity.activity.finish();
										}
										else
										{
											///////this option for In_App Done or not
											if(Global.mainsubject)
											{
												// Main subject opens content without a purchase;
												// otherwise the purchase screen below is started for
												// result code 1.
												if(gas.isTablet())
												{
													//////Tablet//////////////////
													if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
													{
														context.startActivity(new Intent("com.vellanex.chemistryref.videoViewActivity"));
													}
													else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz"))
													{
														context.startActivity(new Intent("com.vellanex.chemistryref.newQuiz"));
													}
													else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial"))
													{
														Global.type="tutorial";
														context.startActivity(new Intent("com.vellanex.chemistryref.tutorialActivity"));
													}
													else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard"))
													{
														context.startActivity(new Intent("com.vellanex.chemistryref.flashcard"));
													}
													//////End Tablet//////////////////	
												}
												else
												{
													///////slab///////////////////////
													if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
													{
														context.startActivity(new Intent("com.vellanex.chemistryref.videoViewActivity_slab"));
													}
													else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz"))
													{
														context.startActivity(new Intent("com.vellanex.chemistryref.newQuiz_slab"));
													}
													else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial"))
													{
														Global.type="tutorial";
														context.startActivity(new Intent("com.vellanex.chemistryref.tutorialActivity_slab"));
													}
													else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard"))
													{
														context.startActivity(new Intent("com.vellanex.chemistryref.flashcard_slab"));
													}
													//////End slab//////////////////
												}
												// Closes the outer screen after main-subject content
												// is requested.
												HalfCircleOuterActivity.activity.finish();
											}
											else
											{
												////if kindle fire                     ///////// For Amazon///////////
												if(Global.market.equalsIgnoreCase("kindle"))
												{
													((Activity) context).startActivityForResult(new Intent(context,	InAppActivity.class), 1);
												}
												else/////google play////////////////////////////
												{
													//for in app activity
													((Activity) context).startActivityForResult(new Intent("com.vellanex.chemistryref.MasterInAppClass"), 1);
												}
											}
										}	///////////end////////
									}
								}
							}
							else///////single shelf
							{
								// Single shelf: module id is not read here, only the sub tag id
								// and login state.
								if(sharedPreferences.getBoolean("GuestLogin",false) ==true)///////guest login
								{	
									// Guests get only sub tag 1 free; 0, 2 and anything else shows
									// the sign-in dialog, unlike signed-in users who get every tag
									// below 3.
									if(gas.getClickSubInnerCircleTagId()==1)//////////free
									{
										if(gas.isTablet())
										{
											//////Tablet//////////////////
											if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
											{
												context.startActivity(new Intent("com.vellanex.chemistryref.videoViewActivity"));
											}
											else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz"))
											{
												context.startActivity(new Intent("com.vellanex.chemistryref.newQuiz"));
											}
											else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial"))
											{
												Global.type="tutorial";
												context.startActivity(new Intent("com.vellanex.chemistryref.tutorialActivity"));
											}
											else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard"))
											{
												context.startActivity(new Intent("com.vellanex.chemistryref.flashcard"));
											}
											//////End Tablet//////////////////	
										}
										else
										{
											///////slab///////////////////////
											if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
											{
												context.startActivity(new Intent("com.vellanex.chemistryref.videoViewActivity_slab"));
											}
											else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz"))
											{
												context.startActivity(new Intent("com.vellanex.chemistryref.newQuiz_slab"));
											}
											else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial"))
											{
												Global.type="tutorial";
												context.startActivity(new Intent("com.vellanex.chemistryref.tutorialActivity_slab"));
											}
											else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard"))
											{
												context.startActivity(new Intent("com.vellanex.chemistryref.flashcard_slab"));
											}
											//////End slab//////////////////
										}
										// Closes the outer screen after the guest's free content
										// is requested.
										HalfCircleOuterActivity.activity.finish();
									}
									else
									{
										// Same dialog and button effects as the multiple-shelf
										// guest dialogs.
										ob= new AlertDialog.Builder(context)
										.setMessage("You need to login for further access!")
										.setCancelable(false)
										.setPositiveButton("Sign In", new DialogInterface.OnClickListener()
										{
											public void onClick(DialogInterface dialog, int id)
											{
												editor.putBoolean("GuestLogin",false);
												editor.putString("user_key","");
												editor.putBoolean("GooglePlusLogin",false);
												editor.commit();
												gas.setStatemanage(1);
												Global.flag = 1;
												
												if(gas.isTablet())
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.createAccountAndSignInActivity"));

												}
												else
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.createAccountAndSignInActivity_slab"));
												}
												HalfCircleOuterActivity.activity.finish();
											}
										})
										.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int which) {
												ob.cancel();
											}
										})
										.show();
									}	
								}
								else
								{
									// Signed-in single-shelf users open sub tags below 3 directly;
									// 3 and up go through the purchase checks.
									if(gas.getClickSubInnerCircleTagId()<3)//////free
									{
										if(gas.isTablet())
										{
											//////Tablet//////////////////
											if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
											{
												context.startActivity(new Intent("com.vellanex.chemistryref.videoViewActivity"));
											}
											else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz"))
											{
												context.startActivity(new Intent("com.vellanex.chemistryref.newQuiz"));
											}
											else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial"))
											{
												Global.type="tutorial";
												context.startActivity(new Intent("com.vellanex.chemistryref.tutorialActivity"));
											}
											else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard"))
											{
												context.startActivity(new Intent("com.vellanex.chemistryref.flashcard"));
											}
											//////End Tablet//////////////////	
										}
										else
										{
											///////slab///////////////////////
											if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
											{
												context.startActivity(new Intent("com.vellanex.chemistryref.videoViewActivity_slab"));
											}
											else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz"))
											{
												context.startActivity(new Intent("com.vellanex.chemistryref.newQuiz_slab"));
											}
											else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial"))
											{
												Global.type="tutorial";
												context.startActivity(new Intent("com.vellanex.chemistryref.tutorialActivity_slab"));
											}
											else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard"))
											{
												context.startActivity(new Intent("com.vellanex.chemistryref.flashcard_slab"));
											}
											//////End slab//////////////////	
										}
										// Closes the outer screen after free content is requested.
										HalfCircleOuterActivity.activity.finish();
									}
									else
									{
										//////This area is only for INApp Purchase////////////////
										if(sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false)==true)
										{
											// Purchase key for the current subject is true, so
											// content opens.
											if(gas.isTablet())
											{
												//////Tablet//////////////////
												if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.videoViewActivity"));
												}
												else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz"))
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.newQuiz"));
												}
												else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial"))
												{
													Global.type="tutorial";
													context.startActivity(new Intent("com.vellanex.chemistryref.tutorialActivity"));
												}
												else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard"))
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.flashcard"));
												}
												//////End Tablet//////////////////	
											}
											else
											{
												///////slab///////////////////////
												if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.videoViewActivity_slab"));
												}
												else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz"))
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.newQuiz_slab"));
												}
												else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial"))
												{
													Global.type="tutorial";
													context.startActivity(new Intent("com.vellanex.chemistryref.tutorialActivity_slab"));
												}
												else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard"))
												{
													context.startActivity(new Intent("com.vellanex.chemistryref.flashcard_slab"));
												}
												//////End slab//////////////////
											}
											// Closes the outer screen after purchased content is
											// requested.
											HalfCircleOuterActivity.activity.finish();	
										}
										else
										{
											///////this option for In_App Done or not
											if(Global.mainsubject)
											{
												// Main subject opens content without a purchase;
												// otherwise the store-specific purchase screen below
												// is started for result code 1 and the outer screen
												// stays open.
												if(gas.isTablet())
												{
													//////Tablet//////////////////
													if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
													{
														context.startActivity(new Intent("com.vellanex.chemistryref.videoViewActivity"));
													}
													else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz"))
													{
														context.startActivity(new Intent("com.vellanex.chemistryref.newQuiz"));
													}
													else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial"))
													{
														Global.type="tutorial";
														context.startActivity(new Intent("com.vellanex.chemistryref.tutorialActivity"));
													}
													else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard"))
													{
														context.startActivity(new Intent("com.vellanex.chemistryref.flashcard"));
													}
													//////End Tablet//////////////////	
												}
												else
												{
													///////slab///////////////////////
													if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
													{
														context.startActivity(new Intent("com.vellanex.chemistryref.videoViewActivity_slab"));
													}
													else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz"))
													{
														context.startActivity(new Intent("com.vellanex.chemistryref.newQuiz_slab"));
													}
													else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial"))
													{
														Global.type="tutorial";
														context.startActivity(new Intent("com.vellanex.chemistryref.tutorialActivity_slab"));
													}
													else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard"))
													{
														context.startActivity(new Intent("com.vellanex.chemistryref.flashcard_slab"));
													}
													//////End slab//////////////////
												}
												// Closes the outer screen after main-subject content
												// is requested.
												HalfCircleOuterActivity.activity.finish();	
											}
											else
											{
												////if kindle fire                     ///////// For Amazon///////////
												if(Global.market.equalsIgnoreCase("kindle"))
												{
													((Activity) context).startActivityForResult(new Intent(context,	InAppActivity.class), 1);
												}
												else/////google play////////////////////////////
												{
													//for in app activity
													((Activity) context).startActivityForResult(new Intent("com.vellanex.chemistryref.MasterInAppClass"), 1);
												}
											}
										}/////////end/////////		
									}
								}	
							}	
						}
						else
						{

							// Shown when gas reports no connection; the tag id is not updated and
							// no screen opens.
							Toast.makeText(context,	context.getString(R.string.network_error), Toast.LENGTH_LONG).show();

						}
					
					}
					else
					{
						// Without the server-side flag there is no gating: the tag id is recorded
						// the same one-based way and content opens for any user.
						gas.setClickInnerCircleTagId(v.getId()+1);
						Log.d("id", "id"+v.getId());
						// Same tablet or slab split and four-name match as the gated paths.
						if(gas.isTablet())
						{
							//////Tablet//////////////////
							if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
							{
								context.startActivity(new Intent("com.vellanex.chemistryref.videoViewActivity"));
							}
							else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz"))
							{
								context.startActivity(new Intent("com.vellanex.chemistryref.newQuiz"));
							}
							else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial"))
							{
								Global.type="tutorial";
								context.startActivity(new Intent("com.vellanex.chemistryref.tutorialActivity"));
							}
							else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard"))
							{
								context.startActivity(new Intent("com.vellanex.chemistryref.flashcard"));
							}
							//////End Tablet//////////////////	
						}
						else
						{
							///////slab///////////////////////
							if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video"))
							{
								context.startActivity(new Intent("com.vellanex.chemistryref.videoViewActivity_slab"));
							}
							else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz"))
							{
								context.startActivity(new Intent("com.vellanex.chemistryref.newQuiz_slab"));
							}
							else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial"))
							{
								Global.type="tutorial";
								context.startActivity(new Intent("com.vellanex.chemistryref.tutorialActivity_slab"));
							}
							else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard"))
							{
								context.startActivity(new Intent("com.vellanex.chemistryref.flashcard_slab"));
							}
							//////End slab//////////////////	
						}
						// Closes the outer screen after the content screen is requested.
						HalfCircleOuterActivity.activity.finish();	
					}
				}
			});
		}
		else
		{
			// Recycled row: reuse the cached views; the listener attached at inflation is still on
			// the row.
			holder = (GridData) row.getTag();
		}

		// The click handler reads the row's id, not the position argument. That id is set here,
		// on every bind, and is used both as the index into gas.getImagename() and, plus one, as
		// the inner-circle tag id.
		row.setId(position);
		// Binding runs on every call, fresh or recycled, so the id, tick and image always follow
		// the item at this position. A greenflag of exactly 1 shows the tick; any other value
		// hides it.
		GridBean item = data.get(position);

		// data.get(position) throws if position is past the end of the list.
		if(item.getGreenflag()==1)
		{
			holder.green_tick_image.setVisibility(View.VISIBLE);
		}
		else
		{
			// INVISIBLE keeps the tick's space in the layout, so rows with and without the tick
			// line up the same.
			holder.green_tick_image.setVisibility(View.INVISIBLE);
		}
		// The bean supplies a Bitmap, which is set directly on the image view.
		holder.imageItem.setImageBitmap(item.getImageId());
		holder.txtTitle.setText(item.getImageText());
		
		// Logs each bound title, once per getView call.
		Log.d("111111111", ""+item.getImageText());
		// The returned row carries its new id, so a tap now resolves to this position.
		return row;
	}

	/**
	 * View holder kept in each row's tag so binding skips findViewById on recycled rows.
	 */
	static class GridData {
		ImageView imageItem;	
		/**
		 * Tick overlay whose visibility follows the item's greenflag on every bind.
		 */
		ImageView green_tick_image;
		TextView txtTitle;
	}

}

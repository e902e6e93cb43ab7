/*
 * Handles Amazon in-app purchase callbacks for an InAppActivity and reports unlocked purchases to
 * a web service. A SUCCESSFUL or ALREADY_ENTITLED purchase runs SetPurchasedState, which builds a
 * transaction id in Global, commits unlock flags to shared preferences and starts background POST
 * tasks, then the activity is finished. An invalid SKU or failed purchase only shows an alert
 * dialog. The tasks read the request values from static Global fields and the "token" preference,
 * so UniqueID must run before any task starts. The all-subjects case posts one subject at a time,
 * chained through the shared subjectIndex field.
 */
package com.vellanex.amazoninapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.Item;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchaseResponse.PurchaseRequestStatus;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse;
import com.amazon.inapp.purchasing.Receipt;
import com.vellanex.chemistryref.Global;
import com.vellanex.chemistryref.GlobalApplicationClass;
import com.vellanex.chemistryref.InAppActivity;
import com.vellanex.chemistryref.R;
import com.vellanex.chemistryref.WindowXmlParse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * The SDK delivers each purchasing response to one of the overridden callbacks below.
 */
public class InAppObserver extends BasePurchasingObserver {

		private InAppActivity baseActivity;
		private SharedPreferences   sharedPreferences;
	
		private String userKey;
	
		/**
		 * Shared by every unlock in SetPurchasedState, and each putBoolean is committed at once,
		 * so flags are written even if a later POST fails.
		 */
		SharedPreferences.Editor    editor;  
		private GlobalApplicationClass  gas;


	    /**
	     * Only the InAppActivity constructor sets baseActivity, sharedPreferences, editor and gas,
	     * so with this constructor they stay null and the dialog and unlock paths would throw
	     * NullPointerException.
	     */
	    public InAppObserver(Context context) {
	        super(context);
	    }
	  /**
	     * This is used by the receiver to get a reference to the main Activity so
	     * that it can interact with it.
	     * 
	     */
	    public InAppObserver(InAppActivity buyerActivity) {
	        super(buyerActivity);
	        baseActivity = buyerActivity;
	        
	        // The background tasks read the "token" key from this same preferences file, and the
	        // unlock flags are written to it.
	        sharedPreferences = buyerActivity.getSharedPreferences("m3learning_sharedPreferences", Context.MODE_PRIVATE);
	        
	        editor = sharedPreferences.edit();  
	        
	        
	        userKey = sharedPreferences.getString("user_key","hi");
	        
	        // The cast requires the application object to be a GlobalApplicationClass, otherwise
	        // it throws ClassCastException.
	        gas = (GlobalApplicationClass) buyerActivity.getApplicationContext();
	        
	        Log.e("call state","call state");
	        
	    }

	    @Override
	    public void onSdkAvailable(final boolean isSandboxMode) {
	    }


	    @Override
	    public void onGetUserIdResponse(final GetUserIdResponse getUserIdResponse) {
	    }


	    @Override
	    public void onItemDataResponse(final ItemDataResponse itemDataResponse) {
	            // SUCCESSFUL only logs the item map; any status other than the two listed is
	            // ignored.
	            switch (itemDataResponse.getItemDataRequestStatus()) {
	            case SUCCESSFUL:
	            	
	                final Map<String, Item> items = itemDataResponse.getItemData();
	                Log.i("items","items" +items);
	                
	                
	                break;
	            case SUCCESSFUL_WITH_UNAVAILABLE_SKUS:
	                
	            	AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);  
	            	
	                builder.setMessage("Invalid Product SKU").setTitle("Purchase could not be completed");
	                
	                AlertDialog dialog = builder.create();
	                
					dialog.show();
	                
	                break;
	                default:
	                break;
	            }
	       }
	    
	    // Builds a transaction id from the current time, year, day of year and a random UUID
	    public void UniqueID()
	    {
	    	 
	            Date date  = new Date();
	            long time=date.getTime();
	            String transactionId = Long.toString(time);
	            // Pads the day of year to four digits, so day 7 becomes "0007" and the id keeps a
	            // fixed-width date part.
	            DecimalFormat timeFormat4 = new DecimalFormat( "0000;0000" );
	            
	      	    Calendar cal = Calendar.getInstance();
	      	    
	    	    String val = String.valueOf( cal.get(Calendar.YEAR));
	    	    
	    	    
	    	    val += timeFormat4.format( cal.get(Calendar.DAY_OF_YEAR));
	    	    // A UUID without hyphens adds 32 hex characters, so the id is the millisecond
	    	    // count, then the four-digit year, the four-digit day, then those 32 characters.
	    	    val += UUID.randomUUID().toString().replaceAll("-", "");
	    	    transactionId += val;     
	    	    // Stored statically because the AsyncTasks read it on their worker threads instead
	    	    // of receiving it as a parameter.
	    	    Global.transectionid = transactionId;
	    }
	    
	    @Override
	    public void onPurchaseResponse(final PurchaseResponse purchaseResponse) {
	        final PurchaseRequestStatus status = purchaseResponse.getPurchaseRequestStatus();
	        
	        Log.i("status","status" +status);
	        Log.i("value","value" +PurchaseRequestStatus.values());
	        
	        // A purchase and an already-owned item are handled the same way: flags are saved and
	        // POSTs started, and the AsyncTasks keep running after the activity finishes.
	        if (status == PurchaseRequestStatus.SUCCESSFUL) {
	            SetPurchasedState();
	            baseActivity.finish();
	        }
	        
	        if (status == PurchaseRequestStatus.ALREADY_ENTITLED) {
	        	
	        	SetPurchasedState();
	            baseActivity.finish();
	            
	        }
	        
	        if (status == PurchaseRequestStatus.INVALID_SKU) {
	    		 AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);  
	        	
	             builder.setMessage("Invalid Product SKU").setTitle("Purchase could not be completed");
	             
	             AlertDialog dialog = builder.create();
	             
		             dialog.show();
	            
	        }
	        
	        if (status == PurchaseRequestStatus.FAILED) {
	        	
	    		AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);  
	        	
	             builder.setMessage("Failed...").setTitle("Purchase could not be completed");
	             
	             AlertDialog dialog = builder.create();
	             
		             dialog.show();
	           
	        }
	        
	      
	    }

	    @Override
	    public void onPurchaseUpdatesResponse(final PurchaseUpdatesResponse purchaseUpdatesResponse) {
	    	
	    	Log.i("response userid","response userid" + purchaseUpdatesResponse.getUserId());
	    
	        // Only SUCCESSFUL is inspected, and revoked SKUs are only logged, so no preference
	        // flag is cleared here.
	        switch (purchaseUpdatesResponse.getPurchaseUpdatesRequestStatus()) {
	        case SUCCESSFUL:
	        	
	            final Set<String> revokedSkus = purchaseUpdatesResponse.getRevokedSkus();
	            if (revokedSkus.isEmpty() == false) {
	                
	            	
	                for (final String sku : revokedSkus) {
	                    Log.v("TEd", "Revoked Sku:" + sku);
	                }
	            }
	         
	            
	             final List<Receipt> receipts = purchaseUpdatesResponse.getReceipts();
	            
	            for (final Receipt r : receipts) {
	            	
	                // No branch of this switch changes any state, so receipts returned here do not
	                // unlock anything.
	                switch (r.getItemType()) {
	                case CONSUMABLE:

	                    break;
	                case ENTITLED:

	                    
	                    break;
	                case SUBSCRIPTION:

	                    
	                    break;
	                default:
	                    
	                    break;
	                }
	                
	               
	            }

	            break;
	            default:
	            break;
	        }
	    }
	    
	
		  
		  private void SetPurchasedState() 
		  {
			  
			  // Runs first so that Global.transectionid is set before any task below reads it.
			  UniqueID();
			  // Each flag is checked on its own, so if several are true each starts its own
			  // regAsynk1, and all of them post the subject chosen by Global.appid with the same
			  // transaction id.
			  if(Global.inapp1)
	    		{
	    			editor.putBoolean("inapp1", true);  
	            	editor.commit();   
	            	
	            	regAsynk1 regAsynk1 = new regAsynk1(); 
		    		regAsynk1.execute();
	    		}
	    		if(Global.inapp2)
	    		{
	    			editor.putBoolean("inapp2", true);  
	            	
	            	editor.commit(); 
	            	
	            	regAsynk1 regAsynk1 = new regAsynk1(); 
		    		regAsynk1.execute();
	            	
	    		}
	    		if(Global.inapp3)
	    		{
	    			editor.putBoolean("inapp3", true);  
	            	
	            	editor.commit();   
	            	
	            	regAsynk1 regAsynk1 = new regAsynk1(); 
		    		regAsynk1.execute();
	    		}
	    		if(Global.inapp4)
	    		{
	    			editor.putBoolean("inapp4", true);  
	            	
	            	editor.commit();   
	            	
	            	regAsynk1 regAsynk1 = new regAsynk1(); 
	            	regAsynk1.execute();
	    		}
	    		if(Global.inapp5)
	    		{
	    			// Unlocks keys inapp1 through inappN, where N is the size of the first app's
	    			// subject list, for example inapp1 to inapp4 for four subjects, committing
	    			// after each key.
	    			for(int i=1;i<=Global.applist.get(0).getShbjectlist().size();i++)
	    			{
	    				editor.putBoolean("inapp"+i, true);  
	                	
	                	editor.commit();  
	    			}
	                
	    			// Starts the chain with one task; each later task is started from
	    			// onPostExecute, and the chain begins at the current subjectIndex, which is 0
	    			// only on a fresh observer.
	    			allappregAsynk1 regAsynk1 = new allappregAsynk1(); 
	            	regAsynk1.execute();
	    		}
	    		
	            
		  }
		  
			// Registers the payment for each subject in turn, advancing subjectIndex after every response
			public class allappregAsynk1 extends AsyncTask<Void, Void, String>{
				 
				private String      URL="";
				public allappregAsynk1(){
					 
				}
				@Override
				protected String doInBackground(Void... params) {
				  String result="";
				try{
					URL = baseActivity.getString(R.string.web_service_link_restfullwebservice);
				      
					String weburl = "/payment/subject";
				      
				  
					// Reads the shared cursor on the worker thread; this is safe only because the
					// next task is started after onPostExecute has incremented it.
					String subjectid = Global.applist.get(0).getShbjectlist().get(subjectIndex).getSubjectkey();
					
				    String token = sharedPreferences.getString("token", "");
				    DefaultHttpClient httpclient = new DefaultHttpClient(); 
				    HttpPost httppost = new HttpPost(URL+weburl);
				    
				    // The subject key goes in the Authorization header and the stored token goes
				    // in Authentication, with an empty string when no token is saved.
				    httppost.setHeader("Authorization", subjectid);
					httppost.setHeader("Authentication", token);
					httppost.setHeader("Content-Type", "application/json");
				   
				  
				    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				    // Appending the index gives each subject its own id, for example the base id
				    // followed by "2" for the third subject.
				    nameValuePairs.add(new BasicNameValuePair("transection_id", Global.transectionid+subjectIndex));
				    nameValuePairs.add(new BasicNameValuePair("amount", Global.amount));
				    nameValuePairs.add(new BasicNameValuePair("validity_days", Global.validityday));
				    nameValuePairs.add(new BasicNameValuePair("payment_provider", Global.payment_provider));
				    nameValuePairs.add(new BasicNameValuePair("platform", Global.palatfrom));
				  
				    		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

				
				    			HttpResponse response = httpclient.execute(httppost); 

				    					BufferedReader in = new BufferedReader
				    							(new InputStreamReader(response.getEntity().getContent()));

				    									String inputLine;

				    									String resonsestring="";

				    			 

				    									try {
				    									// Lines are joined without separators, so a
				    									// multi-line body arrives as one string.
				    									while ((inputLine = in.readLine()) != null)
				    									{
				    									Log.i("Getting from server", inputLine);

				    									resonsestring=resonsestring + inputLine;

				    									}

				    									in.close();
				    												} catch (IOException e) {
				    															e.printStackTrace();
				    																									}
				    									result = resonsestring;
				
				}
				catch(Exception e)
				{
					// The exception message becomes the result, so onPostExecute tries to parse it
					// as JSON, and it is null when the exception carries no message.
					result= e.getMessage();
				}
						
						return result;
				}
				@Override
				protected void onPostExecute(String result) {
					try
					{
						super.onPostExecute(result);
						Log.e("onPostExecute", "onPostExecute.. " + result);
					    JSONObject jObject = null;
					    if (result != null) {

								   // The chain advances only if the result parses as a JSON
								   // object; a non-JSON reply or an error message throws into the
								   // catch, leaving subjectIndex unchanged and the remaining
								   // subjects unposted.
								   jObject = new JSONObject(result);
						    	
						    		    subjectIndex++;
						    		   
						    			// With three subjects the tasks post indexes 0, 1 and 2;
						    			// after the third the index becomes 3, 3 < 3 fails, and
						    			// the chain stops.
						    			if(subjectIndex<Global.applist.get(0).getShbjectlist().size())
						    			{
						    				allappregAsynk1 regAsynk1 = new allappregAsynk1(); 
							    			regAsynk1.execute();
						    				
						    			}
				    	
				   }}
					catch(Exception e)
					{
					}
				}
			}
				/**
				 * Cursor into the first app's subject list, shared by every allappregAsynk1 of
				 * this observer and never reset in this class.
				 */
				int subjectIndex=0;
			public class regAsynk1 extends AsyncTask<Void, Void, String>{
				 
				private String      URL="";
			public regAsynk1(){
				 
			 }
			@Override
				protected String doInBackground(Void... params) {
				  String result="";
				try{
					URL = baseActivity.getString(R.string.web_service_link_restfullwebservice);
				      
					String weburl = "/payment/subject";
				      
				  
					// Global.appid is treated as 1-based, so appid 1 selects the subject at index
					// 0, and an appid outside the list throws, returning that exception's message
					// as the result.
					String subjectid = Global.applist.get(0).getShbjectlist().get(Global.appid-1).getSubjectkey();
					
				    String token = sharedPreferences.getString("token", "");
				    DefaultHttpClient httpclient = new DefaultHttpClient(); 
				    HttpPost httppost = new HttpPost(URL+weburl);
				    
				    httppost.setHeader("Authorization", subjectid);
					httppost.setHeader("Authentication", token);
					httppost.setHeader("Content-Type", "application/json");
				   
				  
				    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				    // Unlike the all-subjects task, the transaction id is sent without a suffix.
				    nameValuePairs.add(new BasicNameValuePair("transection_id", Global.transectionid));
				    nameValuePairs.add(new BasicNameValuePair("amount", Global.amount));
				    nameValuePairs.add(new BasicNameValuePair("validity_days", Global.validityday));
				    nameValuePairs.add(new BasicNameValuePair("payment_provider", Global.payment_provider));
				    nameValuePairs.add(new BasicNameValuePair("platform", Global.palatfrom));
				  
				    		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

				
				    			HttpResponse response = httpclient.execute(httppost); 

				    					BufferedReader in = new BufferedReader
				    							(new InputStreamReader(response.getEntity().getContent()));

				    									String inputLine;

				    									String resonsestring="";

				    			 

				    									try {
				    									while ((inputLine = in.readLine()) != null)
				    									{
				    									Log.i("Getting from server", inputLine);

				    									resonsestring=resonsestring + inputLine;

				    									}

				    									in.close();
				    												} catch (IOException e) {
				    															e.printStackTrace();
				    																									}
				    									result = resonsestring;
				
				}
				catch(Exception e)
				{
					result= e.getMessage();
				}
						
						return result;
				}
				@Override
				protected void onPostExecute(String result) {
					try
					{
						super.onPostExecute(result);
						Log.e("onPostExecute", "onPostExecute.. " + result);
					    JSONObject jObject = null;
					    if (result != null) {

								   // The parsed object is not used further, so a bad response only
								   // ends up in the log and the empty catch.
								   jObject = new JSONObject(result);
				    	
				   }}
					catch(Exception e)
					{
					}
				}
			}
}

/*
 * Shows a full-screen splash layout and, after a one-second delay, routes the user by the "isreg"
 * flag in shared preferences. Unregistered users go to Login. Registered users first have their
 * profile and metal rates copied from preferences into static fields of Constants and globalvars.
 * With a connected network, a background task then pulls new catalog rows from a remote database
 * over JDBC into local SQLite tables and writes the rates back to preferences before opening
 * MainActivity; without a network MainActivity opens at once. The SQLite handle opened in onCreate
 * is shared with that task, which closes it when it ends.
 */
package net.prilenor.venussolutions.SNKMarketting;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Launcher-style activity that never stays open: every branch of the delayed runnable, and the
 * sync task's onPostExecute, starts another activity and then calls finish().
 */
public class splash extends Activity {

	/** Duration of wait **/
	private static final long SPLASH_DISPLAY_LENGTH = 1000;
	 /**
	  * Opened in onCreate and used only by AsyncDATA on its worker thread, whose finally block
	  * closes it.
	  */
	 SQLiteDatabase db;
	private ProgressBar progressBar;
	TextView statustxt;
	
	/**
	 * Reset to false at the start of the delayed runnable and set true only in the registered
	 * branch, so the else branch always sees false.
	 */
	Boolean isappstarted;

	/**
	 * JDBC objects shared across doInBackground; conn is opened there and closed in its finally
	 * block, which also releases stmt and reset with it.
	 */
	Connection conn = null;
	Statement stmt;
	ResultSet reset ;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		
		 // Opens or creates the app-private SQLite file; the catalog tables inside it are created
		 // by the sync task with CREATE TABLE IF NOT EXISTS, so a new install starts with an empty
		 // file.
		 db = openOrCreateDatabase(globalvars.SQLDBName, MODE_PRIVATE, null);
	
		progressBar = findViewById(R.id.progressBar1);
		
		// Hides the status bar while the splash layout is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		statustxt = findViewById(R.id.pstatusid);
		
		// onProgressUpdate still sets this view's text, but nothing in this class makes it visible
		// again.
		statustxt.setVisibility(View.GONE);
		
		// The Handler is built on the main thread, so the runnable runs on the UI thread after
		// SPLASH_DISPLAY_LENGTH milliseconds (1000, one second).
		new Handler().postDelayed(new Runnable() {

		@Override
		public void run() {
				
		isappstarted = false;
	
		// Same preference file that the sync task writes the rates and last-update time back into.
		SharedPreferences pref = getApplicationContext().getSharedPreferences(Constants.preferncename, MODE_PRIVATE);
				
		// With no stored value the default false applies, so a fresh install always goes to Login.
		if(pref.getBoolean("isreg", false))
		{
			// display main aplication 
			isappstarted = true;
			
			//jewelleryname, contactname, appusercity, mobileno
			
			Constants.jewelleryname = pref.getString("jewelleryname","");
			Constants.contactname = pref.getString("contactname","");
			Constants.appusercity = pref.getString("appusercity","");
			
			
			
			// LedgerId is stored as a string and parsed here; the default "0.0" gives 0.0, while a
			// non-numeric stored string would throw NumberFormatException on the UI thread.
			Constants.LedgerId = Double.parseDouble(pref.getString("LedgerId", "0.0")); 
			// Kept as a string, so the default is the literal text "0.0", not a number.
			Constants.mobileno = pref.getString("mobileno", "0.0");
			
			// Rates round-trip as strings: the task saves them with String.valueOf, so 72.5 is
			// stored as "72.5" and parsed back to 72.5 on the next launch.
			globalvars.goldrate = Double.parseDouble(pref.getString("goldrate", "0.0")); 
			globalvars.goldcoinrate =Double.parseDouble(pref.getString("goldcoinrate", "0.0")); 
			globalvars.silverrate = Double.parseDouble(pref.getString("silverrate", "0.0"));
			
			globalvars.lastupdate = pref.getString("lastupdate", "");
			
	
		
			// Only registered users reach the network check; the check sees whether a network is
			// connected, not whether the database server answers.
			if (isInternetAvailable()) {
				// The task's onPostExecute starts MainActivity and finishes this activity, so this
				// branch does neither itself.
				new AsyncDATA().execute();

			} else {
				Toast.makeText(splash.this,
						"Internet not available, proceeding with offline data",
						Toast.LENGTH_SHORT).show();
				// Offline path: MainActivity runs on whatever catalog rows and rates an earlier
				// sync left behind.
				Intent myIntent = new Intent(splash.this, MainActivity.class);
				splash.this.startActivity(myIntent);
				// Finishing removes the splash from the back stack, so Back from the next screen
				// does not return here.
				splash.this.finish();

			}
			
			
		
		}
		else{
			
			// Always true here because isappstarted is only set true in the other branch.
			if(isappstarted == false)
			{
			// display registration page
			
				Intent myIntent = new Intent(splash.this, Login.class);
	
				splash.this.startActivity(myIntent);
 	    		splash.this.finish();
			}
		}
		
	
		}
		}, SPLASH_DISPLAY_LENGTH);
		
	
		
	}
	
	
	/**
	 * Returns true only when an active network exists and reports itself connected;
	 * getActiveNetworkInfo is called twice, once for the null test and once for the state.
	 */
	private boolean isNetworkConnected() {
	    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected());
	}

	
	/**
	 * False when no network is connected, and the splash runnable then takes the offline branch.
	 */
	public boolean isInternetAvailable() {
		// Thin wrapper, so the rule for being online lives in one place.
		return isNetworkConnected();
	}


	/**
	 * Background catalog sync. Progress arrives as (label, percent) pairs. Every exception is
	 * caught inside doInBackground, so onPostExecute always runs and always opens MainActivity,
	 * even after a failed or partial sync, which it tells in a toast.
	 */
	private class AsyncDATA extends AsyncTask<String, String, String> {

		/**
		 * Nothing is prepared before the task starts; the progress bar keeps its layout state
		 * until the first update.
		 */
		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(String... params) {
			 
			// Each progress call sends a label and a percent string; onProgressUpdate parses the
			// percent for the bar.
			publishProgress("Connecting","0");
			try {

				// Loading the driver class by name lets it register with DriverManager before
				// getConnection asks for a matching driver.
				Class.forName(globalvars.driver).newInstance();
				conn = DriverManager.getConnection(globalvars.connString, globalvars.dbusername,globalvars.dbpassword);

				stmt = conn.createStatement();

				// Server-side high-water marks; if the status procedure returns no row they stay
				// 0, so no block below fetches anything.
				Integer maxkCatId=0;
				Integer maxDesignId=0;
				Integer maxkdid=0;
				Integer maxACkdid=0;

				publishProgress("Kunthu Categories","5");

				// The procedure's result holds the four server maxima; the loop keeps the values
				// of the last row it reads.
				reset= stmt.executeQuery("exec GetAPPDataStatus ");

				while (reset.next()) {
					maxkCatId = reset.getInt("maxkCatId");
					maxDesignId  = reset.getInt("maxDesignId");
					maxkdid= reset.getInt("NewmaxKDId");
					maxACkdid = reset.getInt("maxACkdid");
					
				}
				
				// Created before the max query so that the query does not fail on the first sync.
				db.execSQL("Create table IF NOT EXISTS KunthuCategories(CatId int,CatName String,DisplayIndex int,isActive Boolean,ImageFileName String)");
				
				// The local maximum CatId, compared with the server maximum to decide what is new.
				Cursor rs= db.rawQuery("Select max(CatId) as maxkCatId from KunthuCategories",null);
				int maxID=0;
				 while (rs.moveToNext()) {
					 maxID=rs.getInt(rs.getColumnIndex("maxkCatId"));
					 
				 }
				 rs.close();
				
		         // Example: server maxkCatId 12 and local maxID 9 fetch only CatId 10 to 12; equal
		         // values skip the fetch entirely.
		         if(maxkCatId>maxID){
		               
		        	 // Only categories with a non-empty image file name are fetched, in
		        	 // DisplayIndex order, and they are appended without touching existing rows.
		        	 reset= stmt.executeQuery("Select CatId, CatName, DisplayIndex, isActive, ImageFileName from KunthuCategories where Len(ImageFileName)>0  and CatId>" + maxID + "order by DisplayIndex ");
		        		
		     	      while (reset.next())
					  {
		     	    	  int CatIds   = reset.getInt("CatId");
						  
						    String CatNames  =reset.getString("CatName");
						    int DisplayIndexs = reset.getInt("DisplayIndex");
						    boolean isActives = reset.getBoolean("isActive");
						    String ImageFileNames  =reset.getString("ImageFileName");
						    
						    
						   	 
						    ContentValues values = new ContentValues();
						    values.put("CatId", CatIds);
						    values.put("CatName",  CatNames);  
						    values.put("DisplayIndex",  DisplayIndexs); 
						    values.put("isActive", isActives); 
						    values.put("ImageFileName",  ImageFileNames); 
						  
		     	 				    
						    // insert reports failure by return value rather than by exception; the
						    // value is not checked, so one rejected row does not stop the sync.
						    db.insert("KunthuCategories",  null,  values); 
					   }
		         }
		         
		         
		        // Product Designs 
		         db.execSQL("Create table IF NOT EXISTS ProductDesigns(CatId Double,DesignId Double,SubProductId Double,ImageFileName String,isactive Boolean,ImageCaption String)");
		         
		         // Same high-water-mark pattern as for categories, keyed on DesignId.
		         Cursor rs1= db.rawQuery("Select max(DesignId) as maxDesignId from ProductDesigns",null);
		 		 maxID=0;
		 		 
		 		 while (rs1.moveToNext()) {
					 maxID=rs1.getInt(rs1.getColumnIndex("maxDesignId"));
					 
				 }
		 		 rs1.close();
		 		 
		 		// Only designs above the local maximum are fetched. The KunthuDetails block after this
		 		// check runs on every sync.
		 		if(maxDesignId>maxID){
		 			 publishProgress("ProductDesigns","20");
		 		        
		 			 // The join to StockGrp supplies CatId from the stock group of each design's
		 			 // sub-product.
		 			 reset= stmt.executeQuery("Select b.CatId,"
		 						+ "DesignId, SubProductId, ImageFileName, isactive, ImageCaption "
		 						+ "from ProductDesigns a,StockGrp b where a.SubProductId=b.GrpId and DesignId>" + maxID 
		 						+ " order by DesignId");
		 				
		 		      while (reset.next())
					    {
		 		    	   // Read as Double to match the Double columns of the local
		 		    	   // ProductDesigns table.
		 		    	   Double CatId   = reset.getDouble("CatId");
						    Double DesignId   = reset.getDouble("DesignId");
						    Double SubProductId  =reset.getDouble("SubProductId");
						    String ImageFileName = reset.getString("ImageFileName");
						    boolean isactive = reset.getBoolean("isactive");
						    String ImageCaption  = reset.getString("ImageCaption");
						    
						   ContentValues values = new ContentValues();
						    values.put("CatId",  CatId);
						    values.put("DesignId",  DesignId);  
						    values.put("SubProductId",  SubProductId);  
						    values.put("ImageFileName",  ImageFileName);  
						    values.put("isactive",  isactive);  
						    values.put("ImageCaption",  ImageCaption);  
						   
						    db.insert("ProductDesigns",  null,  values); 
						    
					    }	
		 		}
		 			
					// Column list matches the twenty fields copied per row below.
					db.execSQL("Create table IF NOT EXISTS KunthuDetails(KDId Double,"
							+ "KDName String,"
							+ "DesignerLedgerId Double,"
							+ "CatId int,"
							+ "FileDate date,"
							+ "DIENo String,"
							+ "GapRangefrom Double,"
							+ "GapRangeTo Double,"
							+ "Length Double,"
							+ "Width Double,"
							+ "NumberofLines int,"
							+ "GrossWeight Double,"
							+ "StoneWeight Double,"
							+ "Netweight Double,"
							+ "ImageFileName String,"
							+ "IsActive Boolean,"
							+ "StoneSettingMethodId int,"
							+ "DesignTypeId int,"
							+ "MinimumWeight Double,"
							+ "EnamalColor String"
							+ ")");
		 		// Emptied on every sync, so the max read next is 0 and the check below needs only
		 		// a positive server maximum; the table then holds just the rows fetched now.
		 		db.execSQL("delete from KunthuDetails");
				
		 		publishProgress("Kunthu Details","25");
		 			
				 Cursor rs2= db.rawQuery("Select max(KDId) as maxDesignId from KunthuDetails",null);
		 		 maxID=0;
		 		 while (rs2.moveToNext()) {
					 maxID=rs2.getInt(rs2.getColumnIndex("maxDesignId"));
					 
				 }
		 		 rs2.close();
						
		 			 if(maxkdid>maxID){
					         
		 				// Fetches the 15 rows with the highest KDId, so after each sync the local
		 				// table holds at most those 15.
		 				reset= stmt.executeQuery("Select top 15 KDId, KDName, DesignerLedgerId, CatId, FileDate, DIENo, GapRangefrom, GapRangeTo, "
								+ "Length, Width, NumberofLines, GrossWeight, StoneWeight, Netweight, ImageFileName, IsActive, StoneSettingMethodId, "
								+ "DesignTypeId, MinimumWeight, EnamalColor from KunthuDetails order by KDId desc");
									
							      while (reset.next()) {
						    	  Double KDId   = reset.getDouble("KDId");
								    String KDName   = reset.getString("KDName");
								    Double DesignerLedgerId  =reset.getDouble("DesignerLedgerId");
								    int CatId = reset.getInt("CatId");
								    // FileDate is read as text and stored as text, keeping the
								    // server's string form.
								    String FileDate  = reset.getString("FileDate");
								    String DIENo  = reset.getString("DIENo");
								    Double GapRangefrom  =reset.getDouble("GapRangefrom");
								    Double GapRangeTo   = reset.getDouble("GapRangeTo");
								    Double Length  =reset.getDouble("Length");
								    Double Width   = reset.getDouble("Width");
								    int NumberofLines = reset.getInt("NumberofLines");
								    Double GrossWeight = reset.getDouble("GrossWeight");
								    Double StoneWeight  =reset.getDouble("StoneWeight");
								    Double Netweight  =reset.getDouble("Netweight");
								    String ImageFileName  = reset.getString("ImageFileName");
								    boolean IsActive  = reset.getBoolean("IsActive");
								    int StoneSettingMethodId= reset.getInt("StoneSettingMethodId");
								    int DesignTypeId= reset.getInt("DesignTypeId");
								    Double MinimumWeight  =reset.getDouble("MinimumWeight");
								    String EnamalColor  = reset.getString("EnamalColor");
								    
								    
								    ContentValues values = new ContentValues();
								    values.put("KDId",  KDId);
								    values.put("KDName",  KDName);  
								    values.put("DesignerLedgerId",  DesignerLedgerId);  
								    values.put("CatId",  CatId);  
								    values.put("FileDate",  FileDate);  
								    values.put("DIENo",  DIENo);  
								    values.put("GapRangefrom",  GapRangefrom);  
								    values.put("GapRangeTo",  GapRangeTo);  
								    values.put("Length",  Length);  
								    values.put("Width",  Width);  
								    values.put("NumberofLines",  NumberofLines);  
								    values.put("GrossWeight",  GrossWeight);  
								    values.put("StoneWeight",  StoneWeight);  
								    values.put("Netweight",  Netweight);  
								    values.put("ImageFileName",  ImageFileName);  
								    values.put("IsActive",  IsActive);  
								    values.put("StoneSettingMethodId",  StoneSettingMethodId);  
								    values.put("DesignTypeId",  DesignTypeId);  
								    values.put("MinimumWeight",  MinimumWeight);  
								    values.put("EnamalColor",  EnamalColor);  
								   
								    db.insert("KunthuDetails",  null,  values); 
							      }
				}
					 				
		 		
		 		
		// Percent stays at 25, so the bar does not advance for this stage.
		publishProgress("Accumulated Kunthu Details","25");
					
					db.execSQL("Create table IF NOT EXISTS AccumulatedKunthuDetails(KDId Double,"
							+ "KDName String,"
							+ "DesignerLedgerId Double,"
							+ "CatId int,"
							+ "FileDate date,"
							+ "DIENo String,"
							+ "GapRangefrom Double,"
							+ "GapRangeTo Double,"
							+ "Length Double,"
							+ "Width Double,"
							+ "NumberofLines int,"
							+ "GrossWeight Double,"
							+ "StoneWeight Double,"
							+ "Netweight Double,"
							+ "ImageFileName String,"
							+ "IsActive Boolean,"
							+ "StoneSettingMethodId int,"
							+ "DesignTypeId int,"
							+ "MinimumWeight Double,"
							+ "EnamalColor String,"
							+ "B_KDName String,"
							+ "B_KFId Double,"
							+ "B_ImageFileName String,"
							+ "C_KDName String,"
							+ "C_KFId Double,"
							+ "C_ImageFileName String,"
							+ "D_KDName String,"
							+ "D_KFId Double,"
							+ "D_ImageFileName String,"
							+ "E_KDName String,"
							+ "E_KFId Double,"
							+ "E_ImageFileName String,"
							+ "F_KDName String,"
							+ "F_KFId Double,"
							+ "F_ImageFileName String)");
					
	                 
					 // Local high-water mark for the accumulated table, which unlike KunthuDetails
					 // is never emptied, so rows build up across syncs.
					 Cursor rs3=   db.rawQuery("Select max(KDId)  as maxkdid from AccumulatedKunthuDetails",null);
					 int maxakdid=0;
					 while (rs3.moveToNext()) {
						 maxakdid=rs3.getInt(rs3.getColumnIndex("maxkdid"));
						 
					 }
					 rs3.close();
					
		 			 // Example: server maxACkdid 120 and local 100 fetch KDId 101 to 120, appended
		 			 // in CatId order.
		 			 if(maxACkdid>maxakdid){
					         
		 				 reset= stmt.executeQuery("Select KDId, KDName, DesignerLedgerId, CatId, FileDate, DIENo, GapRangefrom, "
								+ "GapRangeTo, Length, Width, NumberofLines, GrossWeight, StoneWeight, Netweight, ImageFileName, IsActive, "
								+ "StoneSettingMethodId, DesignTypeId, MinimumWeight, EnamalColor, B_KDName, B_KFId, B_ImageFileName, "
								+ "C_KDName, C_KFId, C_ImageFileName, D_KDName, D_KFId, D_ImageFileName, E_KDName, E_KFId, E_ImageFileName, "
								+ "F_KDName, F_KFId, F_ImageFileName from AccumulatedKunthuDetails where KDId> " + maxakdid
								+ " order by CatId");
							
							      while (reset.next()) {
							    	  
							    	  Double KDId   = reset.getDouble("KDId");
									    String KDName   = reset.getString("KDName");
									    Double DesignerLedgerId  =reset.getDouble("DesignerLedgerId");
									    int CatId = reset.getInt("CatId");
									    String FileDate  = reset.getString("FileDate");
									    String DIENo  = reset.getString("DIENo");
									    Double GapRangefrom  =reset.getDouble("GapRangefrom");
									    Double GapRangeTo   = reset.getDouble("GapRangeTo");
									    Double Length  =reset.getDouble("Length");
									    Double Width   = reset.getDouble("Width");
									    int NumberofLines = reset.getInt("NumberofLines");
									    Double GrossWeight = reset.getDouble("GrossWeight");
									    Double StoneWeight  =reset.getDouble("StoneWeight");
									    Double Netweight  =reset.getDouble("Netweight");
									    String ImageFileName  = reset.getString("ImageFileName");
									    // Only the string "1" counts as active; any other text,
									    // or NULL, becomes false.
									    boolean IsActive  = "1".equals(reset.getString("IsActive"));
									    int StoneSettingMethodId= reset.getInt("StoneSettingMethodId");
									    int DesignTypeId= reset.getInt("DesignTypeId");
									    Double MinimumWeight  =reset.getDouble("MinimumWeight");
									    String EnamalColor  = reset.getString("EnamalColor");
									    
									    
									    // Five further slots, B to F, each holding a name, an id
									    // and an image file name, copied verbatim into matching
									    // columns.
									    String B_KDName= reset.getString("B_KDName");
									    Double B_KFId= reset.getDouble("B_KFId");
									    String B_ImageFileName= reset.getString("B_ImageFileName");
									    
									    String C_KDName= reset.getString("C_KDName");
									    Double C_KFId= reset.getDouble("C_KFId");
									    String C_ImageFileName= reset.getString("C_ImageFileName");
									    
									    
									    String D_KDName= reset.getString("D_KDName");
									    Double D_KFId= reset.getDouble("D_KFId");
									    String D_ImageFileName= reset.getString("D_ImageFileName");
									    
									    String E_KDName= reset.getString("E_KDName");
									    Double E_KFId= reset.getDouble("E_KFId");
									    String E_ImageFileName= reset.getString("E_ImageFileName");
									    
									    
									    String F_KDName= reset.getString("F_KDName");
									    Double F_KFId= reset.getDouble("F_KFId");
									    String F_ImageFileName= reset.getString("F_ImageFileName");
									    
									 
									    ContentValues values = new ContentValues();
									    values.put("KDId",  KDId);
									    values.put("KDName",  KDName);  
									    values.put("DesignerLedgerId",  DesignerLedgerId);  
									    values.put("CatId",  CatId);  
									    values.put("FileDate",  FileDate);  
									    values.put("DIENo",  DIENo);  
									    values.put("GapRangefrom",  GapRangefrom);  
									    values.put("GapRangeTo",  GapRangeTo);  
									    values.put("Length",  Length);  
									    values.put("Width",  Width);  
									    values.put("NumberofLines",  NumberofLines);  
									    values.put("GrossWeight",  GrossWeight);  
									    values.put("StoneWeight",  StoneWeight);  
									    values.put("Netweight",  Netweight);  
									    values.put("ImageFileName",  ImageFileName);  
									    values.put("IsActive",  IsActive);  
									    values.put("StoneSettingMethodId",  StoneSettingMethodId);  
									    values.put("DesignTypeId",  DesignTypeId);  
									    values.put("MinimumWeight",  MinimumWeight);  
									    values.put("EnamalColor",  EnamalColor);  
									    
									 
									    values.put("B_KDName",  B_KDName);  
									    values.put("B_KFId",  B_KFId);  
									    values.put("B_ImageFileName",  B_ImageFileName);  
									    
									    values.put("C_KDName",  C_KDName);  
									    values.put("C_KFId",  C_KFId);  
									    values.put("C_ImageFileName",  C_ImageFileName);  
									    
									    values.put("D_KDName",  D_KDName);  
									    values.put("D_KFId",  D_KFId);  
									    values.put("D_ImageFileName",  D_ImageFileName);  
									    
									    values.put("E_KDName",  E_KDName);  
									    values.put("E_KFId",  E_KFId);  
									    values.put("E_ImageFileName",  E_ImageFileName);  
									    
									    values.put("F_KDName",  F_KDName);  
									    values.put("F_KFId",  F_KFId);  
									    values.put("F_ImageFileName",  F_ImageFileName);  
									    
									    db.insert("AccumulatedKunthuDetails",  null,  values); 
							      }
					 }
			
			// save last update time and rates
			SharedPreferences pref = getApplicationContext().getSharedPreferences(Constants.preferncename, MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			// Writes back the current globalvars values, which onCreate loaded from these same
			// keys.
			editor.putString("lastupdate", globalvars.lastupdate);
			
			editor.putString("goldrate",  String.valueOf(globalvars.goldrate));
			editor.putString("goldcoinrate",  String.valueOf(globalvars.goldcoinrate));
			editor.putString("silverrate",  String.valueOf(globalvars.silverrate));
						
			// commit writes synchronously, which is acceptable here because doInBackground runs
			// off the UI thread.
			editor.commit();

			}//end main try 
			catch (Exception ee) {

				// Sent as a single value; onProgressUpdate reads values[1], and its catch absorbs
				// the index error that follows.
				publishProgress(ee.getMessage());
				// A non-null result tells onPostExecute that the sync failed.
				return ee.toString();

			}
			finally {
				// closing the connection closes its statement and result sets
				try {
					// conn is still null if driver loading or getConnection threw, hence the
					// guard.
					if (conn != null) conn.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs on success and failure alike, so the handle is closed before MainActivity
				// starts.
				db.close();
			}
		
		// null means the sync ran to the end.
		return null;
		}

		@Override
		protected void onPostExecute(String result) {
		 
			// Runs on the UI thread after doInBackground, regardless of whether the sync
			// succeeded; a failed sync is told in a toast.
			if (result != null) {
				// The toast is shown before finish and stays on screen while MainActivity opens.
				Toast.makeText(splash.this, "Catalogue not updated, proceeding with offline data",
						Toast.LENGTH_SHORT).show();
			}
			// Opened on both outcomes, so the user is never held on the splash by a failed sync.
			Intent myIntent = new Intent(splash.this, MainActivity.class);

			splash.this.startActivity(myIntent);
			splash.this.finish();
		}

		
	
	@Override
		protected void onProgressUpdate(String... values) {
			 try {
	         
				// values[1] must be an integer string such as "25"; a bad value or a
				// single-element call throws and is caught below, leaving the bar and text
				// unchanged.
				progressBar.setProgress(Integer.parseInt(values[1]));
				
				statustxt.setText(values[0]);
			 
		} catch (Exception e) {
	        	e.printStackTrace();
	         }
		}

	
	}
}

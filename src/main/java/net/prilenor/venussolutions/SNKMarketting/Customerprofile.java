/*
 * Lets the user view and edit a business profile and pushes it to a remote database. onCreate
 * fills the form from SharedPreferences. The submit button saves the form back to preferences,
 * copies each value into the static Constants fields, then starts Asyncupdateinstalation. That
 * task reads the same Constants fields to run one JDBC UPDATE on the APPInstalations row keyed by
 * Constants.appinsid. The screen closes only when the update throws nothing; otherwise it stays
 * open and shows the error.
 */
package net.prilenor.venussolutions.SNKMarketting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;


import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class Customerprofile extends Activity {
    Connection conn;
    ProgressBar progressBar;
    TextView loadingmessagetxt;
    Statement stmt;
    ResultSet reset;
    TextView customerprofile_customertypeid;
    EditText customerprofile_jewellerynameid;
    EditText customerprofile_contactperson;
    EditText customerprofile_addline1id;
    EditText customerprofile_addline2id;
    EditText customerprofile_cityid;
    EditText customerprofile_pincode;
    EditText customerprofile_mobileno1;
    EditText customerprofile_email;
    EditText customerprofile_mobileno2;
    EditText customerprofile_gstno;
    Button customerprofile_submitbutton;
    String ErrorText;
    SQLiteDatabase db;
    Integer mobileotp;
    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_customerprofile);
            progressBar = findViewById(R.id.customerprofile_pbar);
        customerprofile_customertypeid=findViewById(R.id.customerprofile_customertypeid);
        customerprofile_customertypeid.setText(Constants.usertype);
        customerprofile_jewellerynameid=findViewById(R.id.customerprofile_jewellerynameid);
        customerprofile_contactperson=findViewById(R.id.customerprofile_contactperson);
        customerprofile_addline1id=findViewById(R.id.customerprofile_addline1id);
        customerprofile_addline2id=findViewById(R.id.customerprofile_addline2id);
        customerprofile_cityid=findViewById(R.id.customerprofile_cityid);
        customerprofile_pincode=findViewById(R.id.customerprofile_pincode);
        customerprofile_mobileno1=findViewById(R.id.customerprofile_mobileno1);
        customerprofile_mobileno2=findViewById(R.id.customerprofile_mobileno2);
        customerprofile_gstno=findViewById(R.id.customerprofile_gstno);
        customerprofile_email=findViewById(R.id.customerprofile_email);
        customerprofile_submitbutton=findViewById(R.id.customerprofile_submitbutton);

            SharedPreferences pref = getApplicationContext().getSharedPreferences(Constants.preferncename,MODE_PRIVATE);
            customerprofile_jewellerynameid.setText(pref.getString("jewelleryname", ""));
            customerprofile_contactperson.setText(pref.getString("contactname", ""));
            customerprofile_addline1id.setText(pref.getString("AddLine1", ""));
            customerprofile_addline2id.setText(pref.getString("AddLine2", ""));
            customerprofile_cityid.setText(pref.getString("appusercity", ""));
            customerprofile_pincode.setText(pref.getString("Pincode", ""));
            customerprofile_mobileno1.setText(pref.getString("mobileno", ""));
            customerprofile_mobileno2.setText(pref.getString("MobileNo2", ""));
            customerprofile_gstno.setText(pref.getString("GSTNo", ""));
            customerprofile_email.setText(pref.getString("Email", ""));
            // appinsid goes into Constants here because the background update uses it as the row
            // key. If the preference is absent, it becomes 0.
            Constants.appinsid = pref.getInt("appinsid", 0);
        customerprofile_submitbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Preferences are saved, and isreg is set to true, before the server update runs
                // and whatever its outcome.
                SharedPreferences pref = getApplicationContext().getSharedPreferences(Constants.preferncename,MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean("isreg",true);
                editor.putString("jewelleryname", customerprofile_jewellerynameid.getText().toString());
                editor.putString("contactname", customerprofile_contactperson.getText().toString());
                editor.putString("appusercity", customerprofile_cityid.getText().toString());
                editor.putString("mobileno", customerprofile_mobileno1.getText().toString());
                editor.putString("AddLine1", customerprofile_addline1id.getText().toString());
                editor.putString("AddLine2", customerprofile_addline2id.getText().toString());
                editor.putString("Pincode", customerprofile_pincode.getText().toString());
                editor.putString("GSTNo", customerprofile_gstno.getText().toString());
                editor.putString("MobileNo2", customerprofile_mobileno2.getText().toString());
                editor.putString("Email", customerprofile_email.getText().toString());

                // commit writes synchronously, unlike apply, so the values are stored before the
                // network task is started.
                editor.commit();
                // These Constants copies must be assigned before execute below. doInBackground
                // reads Constants rather than the EditText views, which it must not touch off the
                // UI thread.
                Constants.jewelleryname = customerprofile_jewellerynameid.getText().toString();
                Constants.contactname = customerprofile_contactperson.getText().toString();
                Constants.appusercity = customerprofile_cityid.getText().toString();
                Constants.mobileno = customerprofile_mobileno1.getText().toString();
                Constants.AddLine1 = customerprofile_addline1id.getText().toString();
                Constants.AddLine2 = customerprofile_addline2id.getText().toString();
                Constants.Pincode = customerprofile_pincode.getText().toString();
                Constants.GSTNo = customerprofile_gstno.getText().toString();
                Constants.MobileNo2 = customerprofile_mobileno2.getText().toString();
                Constants.Email = customerprofile_email.getText().toString();


                // A new task instance is created on each click, since an AsyncTask can be executed
                // only once. Repeated clicks can therefore start overlapping updates.
                new Asyncupdateinstalation().execute();
            }
        });

    }
    /**
     * Runs the server update off the UI thread and reports through its return value: null means
     * success, and any other string is an error message for the user.
     */
    @SuppressLint("StaticFieldLeak")
    private class Asyncupdateinstalation extends AsyncTask<String, String, String> {

        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
        }
        @SuppressLint("DefaultLocale")
        @Override
        protected String doInBackground(String... params) {
            publishProgress("Connecting...", "1");
            try {
                // Instantiates the JDBC driver class named by globalvars.driver, so DriverManager
                // can find a driver for the connection string that follows.
                Class.forName(globalvars.driver).newInstance();
                conn = DriverManager.getConnection(globalvars.connString, globalvars.dbusername, globalvars.dbpassword);
                stmt = conn.createStatement();
                db = openOrCreateDatabase(globalvars.SQLDBName, MODE_PRIVATE, null);
                // Parameter indexes below must match the placeholder order in this SQL. For
                // example, index 2 fills ContactNo with Constants.mobileno, and index 12 fills the
                // APPInsId filter with Constants.appinsid.
                PreparedStatement ps = conn.prepareStatement("update APPInstalations set JewelleryName=?,ContactNo=?,ContactPerson=?,City=?,AddLine1=?,AddLine2=?,Pincode=?,GSTNo=?,Email=?,MobileNo2=?,LedgerId=? where APPInsId=?");

                ps.setString(1,Constants.jewelleryname);
                ps.setString(2,Constants.mobileno);
                ps.setString(3,Constants.contactname);
                ps.setString(4,Constants.appusercity);
                ps.setString(5,Constants.AddLine1);
                ps.setString(6,Constants.AddLine2);
                ps.setString(7,Constants.Pincode);
                ps.setString(8,Constants.GSTNo);
                ps.setString(9,Constants.Email);
                ps.setString(10,Constants.MobileNo2);
                // LedgerId is a primitive double in Constants, so it is sent as 0.0 when never
                // assigned.
                ps.setDouble(11,Constants.LedgerId);
                ps.setInt(12,Constants.appinsid);
          // The row count from executeUpdate is not examined. Reaching the null return below
          // depends only on no exception being thrown.
          ps.executeUpdate();


            } catch (Exception e) {
                e.printStackTrace();
                return "Not updated on the server, please try again";
            } finally {
                try {
                    if (conn != null) conn.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (db != null) db.close();
            }
            return null;
        }
        protected void onProgressUpdate(String... items) {

        }
        @Override
        protected void onPostExecute(String result) {
            progressBar.setVisibility(View.INVISIBLE);
            if (result != null) {
                // the screen stays, so the user can submit again
                Toast.makeText(Customerprofile.this,result,Toast.LENGTH_LONG).show();
                return;
            }
            // On success a short toast is shown and finish closes the profile screen.
            Toast.makeText(Customerprofile.this,"Updated",Toast.LENGTH_SHORT).show();
            Customerprofile.this.finish();
        }
    }
}

/*
 * Checks the one-time code typed by the user against the one passed in by Login and, on a match,
 * registers the device for push messages. The background task fetches the Firebase token and
 * subscribes to six topics. It then stores the token with the ledger id on the remote database and
 * saves the profile held in Constants into preferences with isreg set. On success the screen
 * schedules the splash activity and ends the process; on failure it stays, so the code can be
 * submitted again.
 */
package net.prilenor.venussolutions.SNKMarketting;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

public class Otpverification extends Activity {

    ProgressBar progressBar;
    Integer otpsent;
    EditText receivedotp;
    int OTPReceived;
    Button btnsubmitotp;
    String UpdateSQLString;
    Connection conn;
    ResultSet reset;
    Statement stmt;
    SQLiteDatabase db;
    static final Integer REQUEST_READ_PHONE_STATE = 0x4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpverification);
        progressBar = findViewById(R.id.loading);
        // Expects the int extra mobileotp set by Login; getExtras returns null when the intent
        // carries no extras.
        otpsent=getIntent().getExtras().getInt("mobileotp");

        receivedotp=findViewById(R.id.receivedotpid);
        btnsubmitotp=findViewById(R.id.btnverifyotpid);
        btnsubmitotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    OTPReceived=Integer.parseInt(receivedotp.getText().toString());
                } catch (NumberFormatException e) {
                    // empty or not a number: shown as an invalid OTP
                    OTPReceived=-1;
                }
                // OTPReceived is an int and otpsent an Integer, so otpsent is unboxed and the two
                // compare numerically; the -1 from a bad entry never matches a code from Login,
                // which is at least 456789.
                if (OTPReceived==otpsent) {
                    new AsyncRegisterforfirebase().execute();
                } else {
                    // The dialog's OK button has an empty handler, so it only closes the dialog
                    // and the user can type again.
                    AlertDialog.Builder builder = new AlertDialog.Builder(Otpverification.this);
                    builder.setMessage("INVALID OTP")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });

                    AlertDialog alert = builder.create();
                    alert.setTitle("OTP Error..........");
                    alert.show();
                }





            }
        });
    }



    private class AsyncRegisterforfirebase extends AsyncTask<String,String,String>
    {

        @Override
        protected String doInBackground(String... params) {
            publishProgress("Connecting...","1");

            try {

                // The driver is loaded first, so if the driver is missing the catch ends the task
                // before any token or subscription work.
                Class.forName(globalvars.driver).newInstance();
                publishProgress("Registering Your Phone","2");
                // The token and topic subscriptions come before the database insert, so a failed
                // insert still leaves the device subscribed.
                String token = FirebaseInstanceId.getInstance().getToken();
                FirebaseMessaging.getInstance().subscribeToTopic("customalerts");
                FirebaseMessaging.getInstance().subscribeToTopic("tech");
                FirebaseMessaging.getInstance().subscribeToTopic("offers");
                FirebaseMessaging.getInstance().subscribeToTopic("news");
                FirebaseMessaging.getInstance().subscribeToTopic("ecmsgs");
                FirebaseMessaging.getInstance().subscribeToTopic("chat");

                conn = DriverManager.getConnection(globalvars.connString, globalvars.dbusername, globalvars.dbpassword);
                stmt = conn.createStatement();
                // Builds the insert by concatenation; for a guest, LedgerId 0.0 gives values
                // ('<token>',0.0).
                String insertsql="insert into AppRegNew(Token,LedgerId) values ('"+token+"',"+Constants.LedgerId+")";
                stmt.execute(insertsql);


                // Preferences are written only after the insert succeeds, and commit stores them
                // synchronously before onPostExecute runs; LedgerId is saved as text, such as
                // "0.0".
                SharedPreferences mypref= getApplicationContext().getSharedPreferences(Constants.preferncename, MODE_PRIVATE);
                SharedPreferences.Editor editor = mypref.edit();
                editor.putBoolean("isreg", true);
                editor.putString("jewelleryname", Constants.jewelleryname);
                editor.putString("LedgerId", String.valueOf(Constants.LedgerId));
                editor.putString("contactname",Constants.contactname);
                editor.putString("appusercity",Constants.appusercity);
                editor.putString("mobileno", Constants.mobileno);
                editor.putString("AddLine1",Constants.AddLine1);
                editor.putString("AddLine2",Constants.AddLine2);
                editor.putString("Pincode",Constants.Pincode);
                editor.putString("GSTNo",Constants.GSTNo);
                editor.putString("MobileNo2",Constants.MobileNo2);
                editor.putString("Email",Constants.Email);
                editor.putInt("appinsid", Constants.appinsid);
                editor.commit();


            }
            catch (Exception e) {
                e.printStackTrace();
                return "Registration failed, please try again";
            }
            return null;
        }


        @Override
        protected void onPostExecute(String result) {

            progressBar.setVisibility(View.INVISIBLE);
            if (result != null) {
                // not registered: the screen stays, so the user can submit again
                Toast.makeText(Otpverification.this, result, Toast.LENGTH_LONG).show();
                return;
            }
            finish();
            // schedule the splash screen and kill the process so the app restarts
            Intent mStartActivity = new Intent(Otpverification.this, splash.class);
            // FLAG_CANCEL_CURRENT replaces any earlier pending intent with this request code, and
            // the RTC alarm fires about 100 ms later, after System.exit has ended the process.
            int mPendingIntentId = 123456;
            PendingIntent mPendingIntent = PendingIntent.getActivity(Otpverification.this, mPendingIntentId,    mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager mgr = (AlarmManager)Otpverification.this.getSystemService(Context.ALARM_SERVICE);
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
            System.exit(0);

        }

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
        }


        @Override
        protected void onProgressUpdate(String... values) {

            try
            {
                // doInBackground publishes "1" and then "2" as the second value, so the bar moves
                // to 1 and then 2; a missing or non-numeric value is caught and logged.
                progressBar.setProgress(Integer.parseInt(values[1]));
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }

        }







    }


}

/*
 * Runs the sign-in flow. The form's four fields go to a remote database, which records an
 * installation and is asked whether the mobile number belongs to a registered user. The resulting
 * profile goes into static fields on Constants, either from the matching row or, when none
 * matches, from the form as a guest. The same background task copies the SMS templates and gateway
 * settings into a local SQLite database. Only after that task succeeds does a second task read
 * them back, text a one-time code, save it in preferences and hand it to Otpverification.
 */
package net.prilenor.venussolutions.SNKMarketting;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class Login extends Activity {

    ProgressBar progressBar;

    /**
     * Local SQLite handle opened by AsyncCheckuser and closed in its finally block; AsyncSendSMS
     * opens its own handle instead of using this one.
     */
    SQLiteDatabase db;
    /**
     * Set in AsyncSendSMS's background step and read in its onPostExecute, which runs afterwards,
     * so the value is present when the intent is built.
     */
    Integer  mobileotp;
    TextView loadingmessagetxt;

    /**
     * Remote connection, statement and result set are shared across the steps of AsyncCheckuser;
     * each query reassigns reset, and the connection is closed when the task ends.
     */
    Connection conn;
    String ErrorText;
    ResultSet reset;
    Statement stmt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLUE));


        final EditText jewellerynameid = findViewById(R.id.login_jewellerynameid);
        final EditText contactnoid = findViewById(R.id.login_contactno);
        final EditText contactpersonid = findViewById(R.id.login_contactperson);
        final EditText citynameid = findViewById(R.id.login_cityname);
        final Button loginButton = findViewById(R.id.login_sendotp);
        progressBar= findViewById(R.id.loading);
        loadingmessagetxt = findViewById(R.id.loadingmsgid);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled while AsyncCheckuser runs, so a second task cannot
                // start; it is enabled again only on failure, since on success the screen
                // finishes.
                loginButton.setEnabled(false);
                loginButton.setText("Working");
                // Parameters go in the order contact number, jewellery name, contact person, city,
                // and doInBackground reads them by those positions.
                new AsyncCheckuser().execute(contactnoid.getText().toString(),jewellerynameid.getText().toString(),contactpersonid.getText().toString(),citynameid.getText().toString());
            }
        });
    }


    private class AsyncCheckuser extends AsyncTask<String,String,String>
    {

        @Override
        protected String doInBackground(String... params) {
            publishProgress("Connecting...","1");
            try {

                // Loads the JDBC driver class named in globalvars so DriverManager can find it
                // before getConnection is called.
                Class.forName(globalvars.driver).newInstance();
                conn = DriverManager.getConnection(globalvars.connString, globalvars.dbusername, globalvars.dbpassword);
                stmt = conn.createStatement();
                db = openOrCreateDatabase(globalvars.SQLDBName, MODE_PRIVATE, null);

                // The stored procedure records this installation with the form values and returns
                // its id through the APPInsId out parameter, which is read as an int after
                // execute.
                CallableStatement cstmt = conn.prepareCall("{call dbo.InsertAPPInstalations(?,?,?,?,?,?)}");
                cstmt.registerOutParameter("APPInsId", java.sql.Types.DOUBLE);
                cstmt.registerOutParameter("APPInsDateTime", java.sql.Types.DATE);
                cstmt.setString("JewelleryName", params[1]);
                cstmt.setString("ContactNo", params[0]);
                cstmt.setString("ContactPerson", params[2]);
                cstmt.setString("City", params[3]);
                cstmt.execute();
                int AppinstId = cstmt.getInt("APPInsId");
                publishProgress("Get App User Info","2");
                // quotes are doubled so the number stays inside the T-SQL string literal
                reset = stmt.executeQuery("GetIndividualAPPUserInfo @MobileNo ='" +
                        params[0].replace("'", "''") + "'");
                // appinsid is set before the loop so it holds the new id even when the lookup
                // returns no row.
                Constants.appinsid = AppinstId;

                // Each returned row overwrites the whole profile, so with several matches the last
                // row's values remain; any row at all marks the user as registered.
                while (reset.next()) {
                    Constants.jewelleryname= reset.getString("LedgerName");
                    Constants.contactname= reset.getString("ContactPerson");
                    Constants.LedgerId =  reset.getDouble("LedgerId");
                    Constants.appusercity= reset.getString("City");
                    Constants.mobileno = reset.getString("MobileNo1");
                    Constants.AddLine1= reset.getString("AddLine1");
                    Constants.AddLine2= reset.getString("AddLine2");
                    Constants.Pincode= reset.getString("Pincode");
                    Constants.GSTNo= reset.getString("GSTNo");
                    Constants.Email= reset.getString("Email");
                    Constants.MobileNo2= reset.getString("MobileNo2");
                    Constants.isregistereduser=true;
                    Constants.usertype="Registered User";
                    Constants.appinsid= AppinstId;

                }

                // A LedgerId of 0.0 after the loop is taken to mean no registered match, and the
                // profile is then built from the form values, for example appusercity from
                // params[3].
                if (Constants.LedgerId == 0.0)
                {
                    Constants.jewelleryname= params[1];
                    Constants.contactname= params[2];
                    Constants.LedgerId =  0.0;
                    Constants.appusercity= params[3];
                    Constants.mobileno = params[0];
                    Constants.isregistereduser=false;
                    Constants.usertype="Guest User";
                    Constants.appinsid= AppinstId;

                }
                // The table is created if absent and emptied before refilling, so it mirrors the
                // server rows from this run instead of piling up copies from earlier logins.
                db.execSQL("Create table IF NOT EXISTS SMSTemplates(STId int,SMSTitle varchar,SMSDesc varchar)");
                db.execSQL("delete from SMSTemplates ");

                publishProgress("SMS Templates");
                // A failure while reading templates is caught and logged here, so the task still
                // goes on to the gateway settings, keeping whatever template rows were inserted
                // before the error.
                try
                {

                    reset = stmt.executeQuery("select STId,SMSTitle,SMSDesc from SMSTemplates");
                    while(reset.next())
                    {
                        Integer stid=reset.getInt("STId");
                        String smstitle=reset.getString("SMSTitle").toString();
                        String smsdesc=reset.getString("SMSDesc").toString();


                        // Values are bound as arguments, and the title gets a trailing space
                        // appended before it is stored.
                        db.execSQL("Insert into SMSTemplates values (?,?,?)", new Object[]{stid, smstitle + " ", smsdesc});

                    }

                }
                catch ( SQLException e) {
                    e.printStackTrace();
                }

                // Unlike the templates, a failure in this block reaches the outer catch, and the
                // task reports the connection error message.
                db.execSQL("Create table IF NOT EXISTS SMSGateWay(SMSGId int,SMSAPI varchar,APIKey varchar,SMSSenderId varchar,SMSRoute int)");
                db.execSQL("delete from SMSGateWay ");
                reset = stmt.executeQuery("select SMSGId,SMSAPI,APIKey,SMSSenderId,SMSRoute from SMSGateWay");
                while(reset.next())
                {
                    Integer SMSGId=reset.getInt("SMSGId");
                    String SMSAPI=reset.getString("SMSAPI").toString();
                    String APIKey=reset.getString("APIKey").toString();
                    String SMSSenderId=reset.getString("SMSSenderId").toString();
                    Integer SMSRoute =reset.getInt("SMSRoute");


                    // SMSAPI is stored with a trailing space; AsyncSendSMS trims it again before
                    // building the request address.
                    db.execSQL("Insert into SMSGateWay values (?,?,?,?,?)", new Object[]{SMSGId, SMSAPI + " ", APIKey, SMSSenderId, SMSRoute});

                }


            }
            catch (Exception e) {
                e.printStackTrace();
                // A non-null result tells onPostExecute to show this message and re-enable the
                // form instead of sending the SMS.
                return "Could not reach the server, please try again";
            }
            finally {
                // Runs on both success and failure; the null checks cover a failure that happens
                // before the connection or the local database was opened.
                try {
                    if (conn != null) conn.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                if (db != null) db.close();
            }
            return null;
        }



        /**
         * Progress values published from doInBackground are ignored here; the only visible
         * feedback is the progress bar and the button text.
         */
        @Override
        protected void onProgressUpdate(String... values) {
        }

        @Override
        protected void onPostExecute(String result) {
            progressBar.setVisibility(View.INVISIBLE);
            if (result != null) {
                // the form stays, so the user can send it again
                Toast.makeText(Login.this, result, Toast.LENGTH_LONG).show();
                Button loginButton = findViewById(R.id.login_sendotp);
                loginButton.setEnabled(true);
                loginButton.setText("Send OTP");
                return;
            }

            // The number is read from the field again at this point rather than taken from the
            // task's parameters.
            TextView textView =findViewById(R.id.login_contactno);
            new AsyncSendSMS().execute(textView.getText().toString());


        }

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

    }
    /**
     * SecureRandom.nextInt(530668) gives 0 to 530667, so adding 456789 yields a six-digit code
     * from 456789 to 987456 inclusive.
     */
    private int getRandomNumber() {
        SecureRandom random = new SecureRandom();
        return random.nextInt(530668) + 456789;
    }

    private class AsyncSendSMS extends AsyncTask<String, String, String>
    {
        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected String doInBackground(String... params) {

            String contactNo=params[0];
            SQLiteDatabase dbsms= openOrCreateDatabase(globalvars.SQLDBName, MODE_PRIVATE, null);
            // Each row overwrites the three settings, so the last gateway row cached by
            // AsyncCheckuser wins.
            Cursor resultSet = dbsms.rawQuery("select SMSGId,SMSAPI,APIKey,SMSSenderId,SMSRoute from SMSGateWay",null);
            String SMSAPI="";
            // defaults used when no gateway row was cached
            String SMSSenderId="SENDID";
            String APIKey="YOUR_SMS_API_KEY";

            while (resultSet.moveToNext()) {

                SMSSenderId = resultSet.getString(resultSet.getColumnIndex("SMSSenderId"));
                APIKey = resultSet.getString(resultSet.getColumnIndex("APIKey"));
                SMSAPI = resultSet.getString(resultSet.getColumnIndex("SMSAPI"));

            }
           APIKey=APIKey.trim();


            resultSet.close();
            String SMSDescription="";
            mobileotp = getRandomNumber();

            // The code is stored under mobileotp with commit, which writes it synchronously before
            // the SMS is sent.
            SharedPreferences mypref= getApplicationContext().getSharedPreferences(Constants.preferncename, MODE_PRIVATE);
            SharedPreferences.Editor editor = mypref.edit();
            editor.putInt("mobileotp",mobileotp);
            editor.commit();

            // sent as it is when no template 3 was cached
            String SMSTitle=String.valueOf(mobileotp);
            // Only template 3 is used, and its {mobileno} placeholder is replaced by the code; for
            // example, code 512340 turns "OTP {mobileno}" into "OTP 512340".
            resultSet = dbsms.rawQuery("select STId,SMSTitle,SMSDesc  from SMSTemplates where STId=3",null);
            while (resultSet.moveToNext()) {

                SMSDescription = resultSet.getString(resultSet.getColumnIndex("SMSDesc"));
                SMSTitle=SMSDescription.replace("{mobileno}",String.valueOf(mobileotp));
            }
            resultSet.close();
            dbsms.close();

            HttpClient httpclient = new DefaultHttpClient();

            try {
                // URL-encodes the message for the query string; if encoding throws, the text is
                // sent unencoded.
                SMSTitle= URLEncoder.encode(SMSTitle ,"utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            SMSAPI=SMSAPI.trim();
            // All values travel as query parameters on the POST address; only the message is
            // encoded, and the route id is fixed at 6.
            HttpPost httpPost = new HttpPost(SMSAPI+"?type=text&smstext="+SMSTitle+"&smsto="+contactNo+"&senderid="+SMSSenderId+"&routeid=6&api_key="+APIKey);
            HttpResponse httpResponse = null;
            try {
                httpResponse = httpclient.execute(httpPost);
                // Only status 200 logs the response body; other statuses and IO errors are just
                // logged, and the task still returns null.
                if (httpResponse.getStatusLine().getStatusCode() == 200) {
                    String server_response = EntityUtils.toString(httpResponse.getEntity());
                    Log.i("Server response", server_response);
                } else {
                    Log.i("Server response", "Failed to get server response");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Returning null in every case means onPostExecute always moves on to OTP entry,
            // whether or not the SMS went out.
            return null;
        }

        @Override
        protected void onPostExecute(String s)
        {

            progressBar.setVisibility(View.GONE);

            // The code travels as an int extra named mobileotp, which Otpverification reads back;
            // finish removes this screen from the back stack.
            Intent intent=new Intent(Login.this,Otpverification.class);
            intent.putExtra("mobileotp",mobileotp);
            finish();
            startActivity(intent);


        }

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }
    }



}

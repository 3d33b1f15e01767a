/*
 * Shows the current gold, silver and gold-coin rates from a remote SQL Server, and lets a device
 * that the server marks as admin edit and save them. AsyncRates calls a stored procedure with the
 * device IMEI on a background thread and fills the int fields, lastupdate and isAdmin. Its
 * onPostExecute copies those values into the text fields and enables or hides editing.
 * AsyncupdateRates parses the three entered rates, sends them with the IMEI to an update
 * procedure, and then reads the rates back. Both tasks share the conn, stmt and reset fields and
 * close conn in finally.
 */
package net.prilenor.venussolutions.SNKMarketting;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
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

public class metalrates extends Activity {

    Connection conn = null;
    Statement stmt = null;
    ResultSet reset;
    String sqlstring;
    /**
     * Rates are whole numbers. Each one stays 0 until a query row sets it, and keeps its previous
     * value if a later load fails.
     */
    int goldrate,silverrate,goldcoinrate;
    String lastupdate;
    /**
     * isAdmin decides whether the rate fields can be edited and whether the update button is
     * shown.
     */
    boolean isAdmin;

    SQLiteDatabase db;
    SharedPreferences AppSettings;
    TextView recentupdatetxt;
    EditText goldpricetxt,silverpricetxt,goldcoinpricetxt;
    Button btnupdateid;
    ProgressBar progressBar;
    String deviceIMEI;
    /**
     * This is the request code sent with the READ_PHONE_STATE permission request.
     */
    static final Integer REQUEST_READ_PHONE_STATE = 4;
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the rates each time the screen comes back to the foreground. onResume also runs
        // right after onCreate, so a fresh start loads the rates twice.
        new AsyncRates().execute();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metalrates);
        setTitle("Gold Price");
        goldcoinpricetxt =findViewById(R.id.goldcoinrateid);
        goldpricetxt =findViewById(R.id.goldrateid);
        silverpricetxt =findViewById(R.id.silverrateid);
        btnupdateid =findViewById(R.id.btnupdateid);
        recentupdatetxt =findViewById(R.id.lastupdateid);
        progressBar= findViewById(R.id.metalratespbar);

        new AsyncRates().execute();


         isAdmin=false;

        btnupdateid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The texts are passed in gold, silver, gold-coin order, which is the params index
                // order that AsyncupdateRates parses.
                new AsyncupdateRates().execute(goldpricetxt.getText().toString(),silverpricetxt.getText().toString(),goldcoinpricetxt.getText().toString());
            }
        });


        // requestPermissions returns before the user answers, so the IMEI read that follows can
        // throw. The catch then leaves deviceIMEI null instead of ending onCreate.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    REQUEST_READ_PHONE_STATE);

            TelephonyManager tManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
            try {
                deviceIMEI = tManager.getDeviceId();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        else
        {
            TelephonyManager tManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
            // With permission already granted, the IMEI is read directly. It is sent as a
            // parameter with both the load and the update.
            deviceIMEI = tManager.getDeviceId();
        }
    }

    /** Closing the connection closes its statements and result sets. */
    private void closeConnection() {
        try {
            if (conn != null) conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * doInBackground returns null on success, or an error text that onPostExecute shows as a
     * toast.
     */
    private class AsyncRates extends AsyncTask<String, String, String> {

        protected String doInBackground(String... params) {
            publishProgress("Connecting...", "1");
            try {
                // Loads and instantiates the jTDS driver class so that DriverManager can match it
                // to the connString URL.
                Class.forName(globalvars.driver).newInstance();
                conn = DriverManager.getConnection(globalvars.connString, globalvars.dbusername, globalvars.dbpassword);
                PreparedStatement pstmt = conn.prepareStatement("EXEC GoldPriceAPP_GetPriceDetails @DeviceIMEI=?");
                pstmt.setString(1, deviceIMEI);
                stmt = pstmt;
                reset = pstmt.executeQuery();
                // MetalId 1 is gold, 2 is silver, 1001 is gold coin
                while (reset.next()) {
                    Integer metalid = reset.getInt("MetalId");
                    Integer rate = reset.getInt("MetalRate");
                    if (metalid == 1) {
                        goldrate = rate;
                    } else if (metalid == 2) {
                        silverrate = rate;
                    }
                    else if(metalid ==1001)
                    {
                        goldcoinrate = rate;
                    }
                    // lastupdate and isAdmin are overwritten on every row, so the last row
                    // returned decides both. For example, rows for metals 1, 2 and 1001 in that
                    // order leave the 1001 row's values.
                    lastupdate=reset.getString("Updatedat");
                    isAdmin = reset.getBoolean("isAdmin");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, from loading the driver to reading a column, ends here. The finally
                // block still closes conn, and any fields set before the failure keep their
                // values.
                return "Rates not loaded, please try again";
            } finally {
                closeConnection();
            }
            return null;
        }

        protected void onProgressUpdate(String... values) {
        }

        protected void onPostExecute(String data) {

            // onPostExecute runs on the UI thread. The fields are written even after an error, so
            // they show the last loaded rates, or 0 if none were loaded.
            progressBar.setVisibility(View.INVISIBLE);
            if (data != null) {
                Toast.makeText(metalrates.this, data, Toast.LENGTH_LONG).show();
            }
            goldpricetxt.setText(String.valueOf(goldrate));
            goldcoinpricetxt.setText(String.valueOf(goldcoinrate));
            silverpricetxt.setText(String.valueOf(silverrate));
            recentupdatetxt.setText(lastupdate);

            // Non-admin devices get read-only fields and no update button. Admin devices get both
            // back, and this task reruns on every resume.
            if(!isAdmin)
            {
                btnupdateid.setVisibility(View.GONE);
                goldpricetxt.setEnabled(false);
                goldcoinpricetxt.setEnabled(false);
                silverpricetxt.setEnabled(false);
            }
            else
            {

                btnupdateid.setVisibility(View.VISIBLE);
                goldpricetxt.setEnabled(true);
                goldcoinpricetxt.setEnabled(true);
                silverpricetxt.setEnabled(true);
            }
        }

        /**
         * onPreExecute runs on the UI thread before doInBackground, so the bar is visible while
         * the query runs.
         */
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
        }
    }



    /**
     * params[0], [1] and [2] are the gold, silver and gold-coin texts. A null return means the
     * save and the reread both succeeded.
     */
    private class AsyncupdateRates extends AsyncTask<String, String, String> {

        protected String doInBackground(String... params) {
            publishProgress("Connecting...", "1");
            try {
                Class.forName(globalvars.driver).newInstance();
                conn = DriverManager.getConnection(globalvars.connString, globalvars.dbusername, globalvars.dbpassword);
                stmt = conn.createStatement();
                // parseInt throws on text that is empty, not a number (such as "72.5") or outside
                // the int range. The catch turns that into the retry message before anything is
                // sent to the server.
                goldrate =Integer.parseInt(params[0]);
                silverrate =Integer.parseInt(params[1]);
                goldcoinrate=Integer.parseInt(params[2]);
                PreparedStatement updateStmt = conn.prepareStatement("Exec GoldPriceAPP_UpdatePriceDetails @GoldRate=?,@SilverRate=?,@GoldCoinRate =?,@DeviceIMEI=?");
                updateStmt.setInt(1, goldrate);
                updateStmt.setInt(2, silverrate);
                updateStmt.setInt(3, goldcoinrate);
                updateStmt.setString(4, deviceIMEI);
                // The update runs before the reread, so the reread returns the rates and update
                // time as stored after saving.
                updateStmt.executeUpdate();
                // Reads the rates back through the plain Statement created above. Unlike
                // AsyncRates, it passes no IMEI and leaves isAdmin unchanged.
                reset = stmt.executeQuery("GoldPriceAPP_GetPriceDetails");

                while (reset.next())
                {
                    Integer metalid = reset.getInt("MetalId");
                    Integer rate = reset.getInt("MetalRate");

                    if (metalid == 1) {
                        goldrate = rate;
                    } else if (metalid == 2) {
                        silverrate = rate;
                    }
                    else if(metalid ==1001)
                    {
                        goldcoinrate = rate;
                    }
                    lastupdate=reset.getString("Updatedat");
                }




                }catch (Exception e) {
                e.printStackTrace();
                // Parse, connection and SQL errors all end here, and onPostExecute then leaves the
                // entered texts on screen.
                return "Rates not updated, please check them and try again";
            } finally {
                closeConnection();
            }
            return null;
        }

        protected void onProgressUpdate(String... values) {
        }

        protected void onPostExecute(String data) {

            progressBar.setVisibility(View.INVISIBLE);
            if (data != null) {
                // the entered rates stay on the screen to be corrected
                Toast.makeText(metalrates.this, data, Toast.LENGTH_LONG).show();
                return;
            }
            // goldrate first holds the parsed entry and then the value read back. For example, the
            // text 0725 is sent as 725, and the field then shows the value read back from the
            // server.
            goldpricetxt.setText(String.valueOf(goldrate));
            goldcoinpricetxt.setText(String.valueOf(goldcoinrate));
            silverpricetxt.setText(String.valueOf(silverrate));
            recentupdatetxt.setText(lastupdate);
        }

        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
        }
    }
}

/*
 * Prices a gold ornament on screen from weight, wastage, rate, making charge, stone charges and
 * GST. Each edit to an input field runs a chain of calculate methods. Each method reads other
 * fields' text, computes one figure and writes it back, so the fields themselves carry the state
 * between steps. At start an AsyncTask reads metal rates over JDBC; on success it writes the rate
 * picked by the intent's rateid into the rate field, whose watcher then recomputes every total. A
 * share button captures the layout as an image and offers it through a send chooser.
 */
package net.prilenor.venussolutions.SNKMarketting;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;

public class Goldornamentcalculater extends Activity {

    /**
     * Connection, statement and result set used by AsyncRates on its background thread; the
     * connection is closed in that task's finally block.
     */
    Statement stmt;
    ResultSet reset;
    Connection conn = null;
    /**
     * AsyncRates fills goldrate from MetalId 1, silverrate from MetalId 2 and goldcoinrate from
     * MetalId 1001; each stays null if its id is absent from the result.
     */
    Double goldcoinrate, goldrate, rate, silverrate;
    /**
     * Read from the launch intent: 1 picks goldrate, 2 goldcoinrate and 3 silverrate for the rate
     * field, and any other value leaves that field for the user to fill.
     */
    int rateid;
    String title;
    LinearLayout rootContent;
    ImageButton sharebuttonid;
    SharedPreferences AppSettings;
    SQLiteDatabase db;
    ProgressBar progressBar;
    /**
     * Updatedat text of the last row AsyncRates read, shown in lastupdatelabel when the task
     * finishes.
     */
    String lastupdate;
    TextView lastupdatelabel;

    /**
     * Results are written back as text and re-read by later steps, so a field's displayed text is
     * the only copy of each intermediate figure.
     */
    EditText goc_grossweight, goc_wastagepercentage, goc_wastagepercentageweight, goc_goldrate, goc_grosstotal;
    EditText goc_stonecharges, goc_makingchargespercentage, goc_makingchargesvalue, goc_total, goc_gstpercentage, goc_gstvalue, goc_nettotal;
    TextView goc_jewelleryname, goc_cityname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goldornamentcalculater);
        // The launching intent must carry extras with a passedtitle entry or this line throws; a
        // missing rateid reads as 0, which leaves the rate field unfilled.
        title = getIntent().getExtras().get("passedtitle").toString();
        rateid = getIntent().getExtras().getInt("rateid");
        rate = 0.0;
        progressBar = findViewById(R.id.metalratesrefreshpbar);
        // execute runs onPreExecute at once on this thread, so progressBar must be found first;
        // onPostExecute is posted to the main thread and runs only after onCreate returns, when
        // the other views are assigned.
        new AsyncRates().execute();
        setTitle(title);
        goc_jewelleryname = findViewById(R.id.goc_jewelleryname);
        goc_cityname = findViewById(R.id.goc_cityname);
        goc_grossweight = findViewById(R.id.goc_grossweight);
        goc_wastagepercentage = findViewById(R.id.goc_wastagepercentage);
        goc_wastagepercentageweight = findViewById(R.id.goc_wastagepercentageweight);
        goc_goldrate = findViewById(R.id.goc_goldrate);
        goc_grosstotal = findViewById(R.id.goc_grosstotal);
        goc_stonecharges = findViewById(R.id.goc_stonecharges);
        goc_makingchargespercentage = findViewById(R.id.goc_makingchargespercentage);
        goc_makingchargesvalue = findViewById(R.id.goc_makingchargesvalue);
        goc_nettotal = findViewById(R.id.goc_nettotal);
        goc_total = findViewById(R.id.goc_total);
        goc_gstpercentage = findViewById(R.id.goc_gstpercentage);
        goc_gstvalue = findViewById(R.id.goc_gstvalue);
        sharebuttonid = findViewById(R.id.btnshareid);
        rootContent=findViewById(R.id.ll2);
        sharebuttonid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeScreenshot(ScreenshotType.FULL);

            }
        });
        goc_jewelleryname.setText(Constants.jewelleryname);
        lastupdatelabel=findViewById(R.id.lastupdatelabel);
        // Shows the time already held in globalvars until AsyncRates replaces it.
        lastupdatelabel.setText(globalvars.lastupdate);

        // setText on a watched field fires its watcher synchronously, so calculations that write a
        // field re-enter these watchers; the chain ends because no calculation writes gross
        // weight, either percentage, stone charges or the rate.
        goc_grossweight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                calculatewastageweight();
                calculategrosstotal();
                calculatetotalbeforetax();
                calculatenetamount();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        goc_wastagepercentageweight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculategrosstotal();
                calculatetotalbeforetax();
                calculatenetamount();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        goc_goldrate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculategrosstotal();
                calculatetotalbeforetax();
                calculatenetamount();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        goc_wastagepercentage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only the wastage weight is recomputed here; writing it fires the wastage weight
                // watcher, which carries on with gross total and the later steps.
                calculatewastageweight();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        goc_makingchargespercentage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                calculatemakingcharge();
                calculatetotalbeforetax();
                calculategstamount();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        goc_gstpercentage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // The total before tax does not depend on the GST percentage, so only GST and net
                // are recomputed.
                calculategstamount();
                calculatenetamount();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        goc_stonecharges.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // calculatetotalbeforetax itself ends by recomputing GST and net, so the GST call
                // before it does not decide the final figures.
                calculategstamount();
                calculatetotalbeforetax();
                calculatenetamount();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        goc_makingchargesvalue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                calculategstamount();
                calculatetotalbeforetax();
                calculatenetamount();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Example: 10 g gross plus 1.20 g wastage at a rate of 5000 gives (10 + 1.20) × 5000 =
     * 56000.00. Empty fields, and text that does not parse yet such as a lone ".", count as
     * zero.
     */
    public void calculategrosstotal() {

        Double val1, val2, val3, result;

        val1 = val2 = val3 = result = 0d;
        if (goc_grossweight.getText().toString() != null && !goc_grossweight.getText().toString().isEmpty())
            val1 = toDouble(goc_grossweight.getText().toString());

        if (goc_wastagepercentageweight.getText().toString() != null && !goc_wastagepercentageweight.getText().toString().isEmpty())
            val2 = toDouble(goc_wastagepercentageweight.getText().toString());

        if (goc_wastagepercentageweight.getText().toString() != null && !goc_wastagepercentageweight.getText().toString().isEmpty())
            val3 = toDouble(goc_wastagepercentageweight.getText().toString());
        else
            val3 = val2;

        if (goc_goldrate.getText().toString() != null && !goc_goldrate.getText().toString().isEmpty())
            result = toDouble(goc_goldrate.getText().toString());

        result = (val1 + val3) * result;
        goc_grosstotal.setText(String.format("%.2f", result));
        // goc_grosstotal has no watcher, so this method pushes the new figure downstream itself;
        // the making charge goes first because the total before tax reads the making-charge field.
        calculatemakingcharge();
        calculatetotalbeforetax();
        calculategstamount();
        calculatenetamount();
    }

    /**
     * Wastage weight is gross weight times the wastage percentage over 100: 10 g at 12 gives 1.20.
     * Empty fields count as zero.
     */
    public void calculatewastageweight() {

        Double val1, val2, result;
        val1 = val2 = result = 0d;
        if (goc_grossweight.getText().toString() != null && !goc_grossweight.getText().toString().isEmpty())
            val1 = toDouble(goc_grossweight.getText().toString());

        if (goc_wastagepercentage.getText().toString() != null && !goc_wastagepercentage.getText().toString().isEmpty())
            val2 = toDouble(goc_wastagepercentage.getText().toString());

        result = val1 * val2 / 100;
        // This setText fires the wastage weight watcher, which already recomputes gross total,
        // making charge, total, GST and net from the new value; the calls below repeat those steps
        // with the same inputs.
        goc_wastagepercentageweight.setText(String.format("%.2f", result));

        calculatetotalbeforetax();
        calculategstamount();
        calculatenetamount();
    }

    /**
     * Making charge is a percentage of the gross total as currently shown. For example, 56000.00
     * at 8 gives 4480.00. The making-charge percentage watcher and calculategrosstotal call this.
     */
    public void calculatemakingcharge() {
        Double result, val1, val2;
        result = val1 = val2 = 0d;

        if (goc_grosstotal.getText().toString() != null && !goc_grosstotal.getText().toString().isEmpty())
            val1 = toDouble(goc_grosstotal.getText().toString());

        if (goc_makingchargespercentage.getText().toString() != null && !goc_makingchargespercentage.getText().toString().isEmpty())
            val2 = toDouble(goc_makingchargespercentage.getText().toString());

        result = val1 * val2 / 100;
        // Writing this field fires its watcher, which recomputes GST, total and net before the two
        // calls below run.
        goc_makingchargesvalue.setText(String.format("%.2f", result));
        calculatetotalbeforetax();
        calculatenetamount();
    }

    /**
     * Total before tax adds gross total, making-charge value and stone charges: 56000.00 + 4480.00
     * + 500 gives 60980.00. Each empty addend counts as zero.
     */
    public void calculatetotalbeforetax() {
        Double val1, val2, val3, result;
        val1 = val2 = val3 = result = 0d;
        if (goc_grosstotal.getText().toString() != null && !goc_grosstotal.getText().toString().isEmpty())
            val1 = toDouble(goc_grosstotal.getText().toString());

        if (goc_makingchargesvalue.getText().toString() != null && !goc_makingchargesvalue.getText().toString().isEmpty())
            val2 = toDouble(goc_makingchargesvalue.getText().toString());


        if (goc_makingchargesvalue.getText().toString() != null && !goc_stonecharges.getText().toString().isEmpty())
            val3 = toDouble(goc_stonecharges.getText().toString());

        result = val1 + val2 + val3;
        goc_total.setText(String.format("%.2f", result));

        calculategstamount();
        calculatenetamount();
    }

    /**
     * GST is the total before tax times the GST percentage over 100: 60980.00 at 3 gives 1829.40.
     * It does not touch the net amount; that is left to calculatenetamount.
     */
    public void calculategstamount() {
        Double result, val1, val2;
        result = val1 = val2 = 0d;

        if (goc_total.getText().toString() != null && !goc_total.getText().toString().isEmpty())
            val1 = toDouble(goc_total.getText().toString());

        if (goc_gstpercentage.getText().toString() != null && !goc_gstpercentage.getText().toString().isEmpty())
            val2 = toDouble(goc_gstpercentage.getText().toString());

        result = val1 * val2 / 100;

        goc_gstvalue.setText(String.format("%.2f", result));
    }

    /**
     * Net amount is total before tax plus GST, shown rounded to whole units: 60980.00 + 1829.40 =
     * 62809.40 shows as 62,809.00, and since %.0f rounds half up, 62809.50 would show as
     * 62,810.00.
     */
    public void calculatenetamount() {
        Double result, val1, val2;
        val1 = val2 = result = 0d;

        if (goc_total.getText().toString() != null && !goc_total.getText().toString().isEmpty())
            val1 = toDouble(goc_total.getText().toString());

        if (goc_gstvalue.getText().toString() != null && !goc_gstvalue.getText().toString().isEmpty())
            val2 = toDouble(goc_gstvalue.getText().toString());

        result = val1 + val2;

        // DecimalFormat uses only the interval after the last comma, so this pattern groups in
        // threes: 1234567 formats as 1,234,567.00.
        DecimalFormat decimalFormat = new DecimalFormat("##,##,##0.00");
        goc_nettotal.setText(decimalFormat.format(result));

        // Rounds by formatting with no decimals and parsing back; the field ends up showing this
        // whole value followed by .00.
        double roundedOff = Double.parseDouble(String.format("%.0f", result));

        decimalFormat = new DecimalFormat("##,##,##0.00");
        goc_nettotal.setText(decimalFormat.format(roundedOff));
    }


    /** A field's number; text that does not parse yet, such as a lone ".", counts as zero. */
    private static Double toDouble(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0d;
        }
    }


    /**
     * Loads metal rates off the main thread into the activity's fields. doInBackground returns
     * null on success or a message on failure, and onPostExecute uses that to choose between a
     * toast and filling the rate field.
     */
    private class AsyncRates extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            publishProgress("Connecting...", "1");
            try {
                // If anything fails, onPostExecute tells it and leaves the rate field as it is.
                Class.forName(globalvars.driver).newInstance();
                // Connection string and credentials come from globalvars; the driver loaded by
                // name on the line above is what DriverManager resolves them against.
                conn = DriverManager.getConnection(globalvars.connString, globalvars.dbusername, globalvars.dbpassword);
                stmt = conn.createStatement();
                reset = stmt.executeQuery("GoldPriceAPP_GetPriceDetails @DeviceIMEI=1");

                // Each row maps MetalId to a rate: 1 to goldrate, 2 to silverrate, 1001 to
                // goldcoinrate; other ids are skipped, and a repeated id keeps its last row's
                // rate.
                while (reset.next()) {
                    Integer id = reset.getInt("MetalId");
                    Double rate = reset.getDouble("MetalRate");
                    if (id == 1) {
                        goldrate = rate;
                    } else if (id == 2) {
                        silverrate = rate;
                    } else if (id == 1001) {
                        goldcoinrate = rate;
                    }

                    // Read on every row, so lastupdate ends as the last row's Updatedat, whatever
                    // its MetalId.
                    lastupdate=reset.getString("Updatedat");


                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // Any exception, from loading the driver to reading a column, ends the task with
                // this message instead of null.
                return "Rate not loaded, please enter it";
            } finally {
                try {
                    if (conn != null) conn.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs in both outcomes, so the label takes lastupdate even after a failure.
            progressBar.setVisibility(View.INVISIBLE);
            lastupdatelabel.setText(lastupdate);
            if (result != null) {
                Toast.makeText(Goldornamentcalculater.this, result, Toast.LENGTH_LONG).show();
                return;
            }

            if (rateid == 1) {
                // Writing the rate fires its watcher, so every total recomputes with the loaded
                // rate.
                goc_goldrate.setText(String.format("%.2f", goldrate));
            }
            if (rateid == 2) {
                goc_goldrate.setText(String.format("%.2f", goldcoinrate));
            }
            if (rateid == 3) {
                goc_goldrate.setText(String.format("%.2f", silverrate));
            }


        }

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
        }
    }

    /**
     * Both screenshot types capture the same layout, rootContent; a null bitmap produces a failure
     * toast and nothing is stored or shared.
     */
    private void takeScreenshot(ScreenshotType screenshotType) {
        // Relax the VM policy so a file:// Uri can be shared
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Bitmap b = null;

        switch (screenshotType) {
            case FULL:
                b = ScreenshotUtils.getScreenShot(rootContent);
                break;
            case CUSTOM:
                b = ScreenshotUtils.getScreenShot(rootContent);
                break;
        }

        if (b != null) {
            showScreenShotImage(b);

            File savedFile = ScreenshotUtils.getMainDirectoryName(this);
            // The file name carries the enum constant, so FULL gives screenshotFULL.jpg, in the
            // directory ScreenshotUtils.getMainDirectoryName returns.
            File file = ScreenshotUtils.store(b, "screenshot" + screenshotType + ".jpg", savedFile);
            shareScreenshot(file);
        } else
            Toast.makeText(this, R.string.screenshot_take_failed, Toast.LENGTH_SHORT).show();
    }

    private void shareScreenshot(File file) {
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_text));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, getString(R.string.share_title)));
    }

    private void showScreenShotImage(Bitmap b) {
    }
}

package net.prilenor.venussolutions.SNKMarketting;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.Duration;
import java.util.UUID;

import standin.SmsGatewayStandIn;
import standin.SqlServerStandIn;

/**
 * Points the app at the stand-ins of stubs/, a fresh server for each test, as a fresh process
 * would start, and runs the app's tasks in line.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestBase {

    @Before
    public void pointAtStandIns() throws Exception {
        SmsGatewayStandIn.start();
        globalvars.driver = SqlServerStandIn.class.getName();
        Class.forName(globalvars.driver);
        globalvars.connString = SqlServerStandIn.PREFIX + UUID.randomUUID();
        Constants.LedgerId = 0;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Runs what the main looper holds, delayed handlers included. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Constants.preferncename, 0);
    }

    protected static SQLiteDatabase local() {
        return RuntimeEnvironment.getApplication().openOrCreateDatabase(globalvars.SQLDBName, 0, null);
    }

    protected static long localRows(String table) {
        return DatabaseUtils.queryNumEntries(local(), table);
    }

    /** The first column of the first row of a query on the server stand-in. */
    protected static String server(String sql) throws SQLException {
        try (Connection conn = DriverManager.getConnection(globalvars.connString, "", "")) {
            ResultSet rs = conn.createStatement().executeQuery(sql);
            return rs.next() ? rs.getString(1) : null;
        }
    }

    protected static void serverUpdate(String sql) throws SQLException {
        try (Connection conn = DriverManager.getConnection(globalvars.connString, "", "")) {
            conn.createStatement().executeUpdate(sql);
        }
    }

    /** A registered user's start: splash syncs the catalogue, then opens the home screen. */
    protected static void registeredStart() {
        prefs().edit().putBoolean("isreg", true).commit();
        Robolectric.buildActivity(splash.class).setup();
        idle();
    }
}

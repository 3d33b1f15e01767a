/*
 * Stand-in for the app's remote Microsoft SQL Server, which can't be had here.
 * A JDBC driver for URLs "jdbc:standin:sqlserver:<name>". Each name is its own in-memory H2
 * database (MSSQLServer mode), loaded from /sample-data.sql the first time it is connected to.
 * Plain SQL goes to H2; the stored procedures the app calls are H2 SQL in PROCS.
 */
package standin;

import java.io.InputStreamReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.RunScript;

public class SqlServerStandIn implements Driver {

    public static final String PREFIX = "jdbc:standin:sqlserver:";

    // Procedure name -> H2 SQL; :Name takes the procedure's @Name parameter (NULL when not given).
    static final Map<String, String> PROCS = Map.of(
            "GetAPPDataStatus",
            "select (select max(CatId) from KunthuCategories) as maxkCatId, (select max(DesignId) from ProductDesigns) as maxDesignId,"
                    + " (select max(KDId) from KunthuDetails) as NewmaxKDId, (select max(KDId) from AccumulatedKunthuDetails) as maxACkdid",
            "GetIndividualAPPUserInfo",
            "select LedgerName, ContactPerson, LedgerId, City, MobileNo1, AddLine1, AddLine2, Pincode, GSTNo, Email, MobileNo2"
                    + " from CustomerLedger where MobileNo1 = :MobileNo",
            "GoldPriceAPP_GetPriceDetails",
            "select MetalId, MetalRate, Updatedat, exists(select 1 from AdminDevices where DeviceIMEI = :DeviceIMEI) as isAdmin"
                    + " from MetalRates order by MetalId",
            "GoldPriceAPP_UpdatePriceDetails",
            "update MetalRates set Updatedat = localtimestamp(0), MetalRate = case MetalId when 1 then :GoldRate"
                    + " when 2 then :SilverRate when 1001 then :GoldCoinRate else MetalRate end",
            "InsertAPPInstalations",
            "select APPInsId, APPInsDateTime from final table (insert into APPInstalations(APPInsDateTime, JewelleryName, ContactNo, ContactPerson, City)"
                    + " values (localtimestamp(0), :JewelleryName, :ContactNo, :ContactPerson, :City))");

    // "[exec] Name @P=value, ..." or "{call dbo.Name(?,...)}"
    static final Pattern CALL = Pattern.compile("(?is)\\s*\\{?\\s*(?:(?:exec|call)\\s+)?(?:dbo\\.)?(\\w+)(.*?)\\}?\\s*");
    static final Pattern ARG = Pattern.compile("@(\\w+)\\s*=\\s*('(?:[^']|'')*'|\\?|[^\\s,]+)");
    static final Pattern PARAM = Pattern.compile(":(\\w+)");
    // A string literal, or a number run into a keyword ("CatId>0order by"), which SQL Server reads as two tokens.
    static final Pattern NUMBER_WORD = Pattern.compile("'(?:[^']|'')*'|(?<![\\w.])(\\d+)(?=[A-Za-z])");

    static final org.h2.Driver H2 = new org.h2.Driver();
    static final Set<String> loaded = new HashSet<>();

    static {
        try {
            DriverManager.registerDriver(new SqlServerStandIn());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) return null;
        String name = url.substring(PREFIX.length());
        // User, password and other connection properties are ignored here. Each database name gets
        // its own in-memory H2 database that lasts for the JVM's life, filled from
        // /sample-data.sql on first connect, whereas a SQL Server driver logs in to a running
        // server.
        Connection h2 = H2.connect("jdbc:h2:mem:" + name + ";MODE=MSSQLServer;DB_CLOSE_DELAY=-1", new Properties());
        synchronized (loaded) {
            if (loaded.add(name)) {
                RunScript.execute(h2, new InputStreamReader(
                        SqlServerStandIn.class.getResourceAsStream("/sample-data.sql"), StandardCharsets.UTF_8));
            }
        }
        return proxy(Connection.class, (p, m, a) -> {
            if (m.getName().equals("createStatement") && a == null) return statement(h2);
            if (m.getName().startsWith("prepare") && a.length == 1) {
                PreparedStatement call = procedure(h2, (String) a[0], m.getName().equals("prepareCall"));
                if (call != null) return call;
                a = new Object[]{translate((String) a[0])};
            }
            return pass(h2, m, a);
        });
    }

    static Statement statement(Connection h2) throws SQLException {
        Statement s = h2.createStatement();
        return proxy(Statement.class, (p, m, a) -> {
            if (m.getName().startsWith("execute") && a != null && a.length == 1) {
                PreparedStatement call = procedure(h2, (String) a[0], false);
                if (call != null) return pass(call, PreparedStatement.class.getMethod(m.getName()), null);
                a = new Object[]{translate((String) a[0])};
            }
            return pass(s, m, a);
        });
    }

    // The procedure's H2 statement with its literal arguments bound; the caller's own parameters,
    // by index ("@P=?") or by name (CallableStatement), are bound as the caller sets them.
    // Returns null when sql calls no procedure of PROCS.
    static PreparedStatement procedure(Connection h2, String sql, boolean callable) throws SQLException {
        Matcher c = CALL.matcher(sql);
        // Only the procedure names in PROCS are known, each a fixed H2 query. Any other call goes
        // to H2 as plain SQL, whereas SQL Server runs the procedures stored in the database.
        String template = c.matches() ? PROCS.get(c.group(1)) : null;
        if (template == null) return null;

        Map<String, Object> args = new HashMap<>();   // @P -> caller's index, or literal value
        int index = 0;
        for (Matcher a = ARG.matcher(c.group(2)); a.find(); ) {
            String v = a.group(2);
            args.put(a.group(1), v.equals("?") ? Integer.valueOf(++index)
                    : v.startsWith("'") ? v.substring(1, v.length() - 1).replace("''", "'") : v);
        }
        List<String> names = new ArrayList<>();
        Matcher p = PARAM.matcher(template);
        StringBuilder h2sql = new StringBuilder();
        while (p.find()) {
            names.add(p.group(1));
            p.appendReplacement(h2sql, "?");
        }
        p.appendTail(h2sql);

        PreparedStatement ps = callable ? h2.prepareCall(h2sql.toString()) : h2.prepareStatement(h2sql.toString());
        Map<Object, List<Integer>> targets = new HashMap<>();   // caller's index or name -> H2 indexes
        for (Object arg : args.values()) {
            if (arg instanceof Integer) targets.put(arg, new ArrayList<>());   // kept even when the SQL ignores it
        }
        for (int i = 1; i <= names.size(); i++) {
            Object arg = args.get(names.get(i - 1));
            ps.setString(i, arg instanceof String ? (String) arg : null);
            targets.computeIfAbsent(names.get(i - 1), k -> new ArrayList<>()).add(i);
            if (arg instanceof Integer) targets.get(arg).add(i);
        }
        ResultSet[] out = new ResultSet[1];
        return proxy(callable ? CallableStatement.class : PreparedStatement.class, (pr, m, a) -> {
            String n = m.getName();
            if (n.startsWith("set") && a.length == 2 && targets.containsKey(a[0])) {
                for (int i : targets.get(a[0])) ps.setObject(i, a[1]);
                return null;
            }
            // Output parameters are never registered here, unlike a real CallableStatement.
            if (n.equals("registerOutParameter")) return null;
            if (callable && n.equals("execute") && a == null) {
                boolean rows = ps.execute();
                out[0] = ps.getResultSet();
                out[0].next();
                return rows;
            }
            // Named getters on a call read columns of the first result row, where a real
            // CallableStatement returns the named output parameter.
            if (callable && n.startsWith("get") && a != null && a.length == 1 && a[0] instanceof String) {
                return pass(out[0], ResultSet.class.getMethod(n, String.class), a);
            }
            return pass(ps, m, a);
        });
    }

    static String translate(String sql) {
        return NUMBER_WORD.matcher(sql).replaceAll(m -> Matcher.quoteReplacement(m.group(1) == null ? m.group() : m.group(1) + " "));
    }

    static <T> T proxy(Class<? extends T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(SqlServerStandIn.class.getClassLoader(), new Class<?>[]{type}, handler));
    }

    static Object pass(Object target, Method m, Object[] a) throws Throwable {
        try {
            return m.invoke(target, a);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}

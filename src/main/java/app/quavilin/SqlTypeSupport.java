/*
 * Decides once, at class load, whether java.sql.Date can be loaded, and records the answer in
 * sqlTypesPresent. When it can, the three adapter fields take the date, timestamp and time
 * adapters from SqlTypeAdapters; otherwise all three stay null, so callers must check the flag or
 * test for null before use.
 */
package app.quavilin;

import typeadapters.TypeAdapterFactory;
import typeadapters.TypeAdapters;

import java.sql.Date;
import java.sql.Timestamp;

// The SQL adapters are only set when java.sql.Date can be loaded at runtime
public abstract class SqlTypeSupport {

	public static final boolean sqlTypesPresent;
    public static TypeAdapters dateAdapter;
	public static TypeAdapters timestampAdapter;
	public static TypeAdapters timeAdapter;

	static {
        boolean present = false;
        try {
            // Loading the class by name turns an absent class into a caught exception, which
            // leaves present false.
            Class.forName("java.sql.Date");
            present = true;
        } catch (ClassNotFoundException e) {
            // java.sql is not available
        }
        sqlTypesPresent = present;
        if (present) {
            new TypeAdapterFactory(Date.class);
            new TypeAdapterFactory(Timestamp.class);
            dateAdapter = SqlTypeAdapters.dateAdapter;
            timestampAdapter = SqlTypeAdapters.timestampAdapter;
            timeAdapter = SqlTypeAdapters.timeAdapter;
        } else {
            dateAdapter = null;
            timestampAdapter = null;
            timeAdapter = null;
        }
	}

}

/*
 * Factory interface that builds one T from the cursor's current row.
 */
package cs.orm;

import android.database.Cursor;

public interface ClassCreator<T> {
	 T newInstance(Cursor cursor);
}

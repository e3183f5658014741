/*
 * A Pair whose key is a String name and whose value is any Object.
 */
package cs.orm;

import android.util.Pair;

public class KeyPair extends Pair<String, Object> {

	public KeyPair(String key, Object value) {
		super(key, value);
	}

}

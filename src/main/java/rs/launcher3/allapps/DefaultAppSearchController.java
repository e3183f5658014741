package rs.launcher3.allapps;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rs.launcher3.AppInfo;

/**
 * Filters the apps by the typed text: an app stays when its label contains the text, ignoring case.
 */
public class DefaultAppSearchController {

    public List<AppInfo> search(String query, List<AppInfo> apps) {
        // Trimmed, and lowercased in the default locale, as each label is.
        String q = query.trim().toLowerCase(Locale.getDefault());
        // A blank query gives back the input list itself, not a copy.
        if (q.isEmpty()) return apps;
        ArrayList<AppInfo> result = new ArrayList<>();
        for (AppInfo app : apps) {
            if (app.title.toString().toLowerCase(Locale.getDefault()).contains(q)) result.add(app);
        }
        return result;
    }
}

/*
 * Shows a dialog for browsing external storage and for picking or naming a zip file, then passes
 * the chosen File to a listener. show resets the current folder to the primary external storage
 * directory and tries to find the root of a second, removable volume. It then builds the dialog
 * around a FileAdapter, which lists the writable subfolders and .zip files of the current folder
 * and also handles taps for navigation. State lives in static fields shared by every call, and
 * each show reassigns the current folder, the views and the adapter.
 */
package rs.launcher3.rs_settings.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.Objects;

import rs.launcher3.R;
import rs.launcher3.logger.Logger;

public class FileBrowseDialog {

    /**
     * The folder whose contents the adapter lists. update changes it, and the OK handler creates
     * the result file inside it.
     */
    private static File _folder;
    private static FileAdapter ADAPTER;
    private static TextView file;
    private static TextView path;

    private final static String TAG = "FileBrowseDialog";

    private final static String STORAGE_DIR = "/storage";
    private final static String ROOT = "/";
    private final static String STORAGE_EMULATED_DIR = "/storage/emulated";
    /**
     * Absolute path of the card root found in show. It stays null until a card is detected.
     */
    private static String STORAGE_SDCARD_DIR;
    private static File folder_0;   // storage of emulated directory
    private static File folder_sdcard;

    public static void show(final Context ctx, final OnFileSelectedListener listener, final boolean createNew) {

        folder_0 = _folder = Environment.getExternalStorageDirectory();

        // A mounted primary external storage is the condition for looking for a second storage
        // volume.
        boolean isSdCardAvailable = Objects.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED);

        Log.d(TAG, "ExternalStorageState: " + Environment.getExternalStorageState() + "; isSdCardAvailable: " + isSdCardAvailable);

        if (isSdCardAvailable) {
            File[] dirs = ctx.getExternalFilesDirs(null);
            // getExternalFilesDirs puts the primary volume first, so an entry at index 1 is taken
            // as the removable card.
            if (dirs.length > 1) {
                try {
                    File sdcardFolder_0 = dirs[1];

                    // get folder until folder parent is storage
                    // example: /storage/emulated/0/Android/data/rs.launcher3/files/appdata
                    //       -> /storage/sdcard1
                    String name = sdcardFolder_0.getParentFile().getName();

                    // Climbs until the parent's name is "storage", stopping at the child of
                    // /storage. For /storage/card/Android/data/pkg/files the walk goes through
                    // pkg, data and Android, and ends at /storage/card.
                    while (!("/"+name).equals(STORAGE_DIR)) {

                        // this is superFile of sdcardFolder_0
                        sdcardFolder_0 = sdcardFolder_0.getParentFile();
                        name = sdcardFolder_0.getParentFile().getName();
                    }

                    folder_sdcard = sdcardFolder_0;
                    STORAGE_SDCARD_DIR = sdcardFolder_0.getAbsolutePath();

                    Log.d(TAG, "folder_sdcard: " + folder_sdcard.getAbsolutePath());
                } catch (NullPointerException ex) {
                    Logger.e(TAG, "Exception of getting sdcard folder: ", ex);
                }
            }
        }

        // dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);

        View view = LayoutInflater.from(ctx).inflate(R.layout.file_browser, null);
        path =  view.findViewById(R.id.path);
        file =  view.findViewById(R.id.ed_filename);
        // The name field is editable only when creating a new file. In open mode it is filled by
        // tapping a zip entry.
        file.setEnabled(createNew);
        if (createNew) file.setText( ctx.getResources().getString(R.string.default_export_settings_name));
        builder.setView(view);
        // The listener is null here. The real OK handler is set in onShow so that it reads the
        // name field at click time.
        builder.setPositiveButton(android.R.string.ok, null);

        ListView listView = view.findViewById(R.id.lv_folders);
        // The constructor lists _folder as set above, and the same adapter also handles row taps.
        listView.setAdapter(ADAPTER = new FileAdapter(ctx));
        listView.setOnItemClickListener(ADAPTER);


        final AlertDialog alertDialog = builder.create();

        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {

                final Button ok = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        alertDialog.dismiss();

                        String fileName = file.getText().toString();
                        // In create mode ".zip" is appended, so a typed name "backup" gives
                        // backup.zip in the current folder. In open mode the name is used
                        // unchanged.
                        if (createNew) fileName += ".zip";
                        listener.onFileSelected(new File(_folder, fileName), createNew);
                    }
                });

                file.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // OK is enabled only while the name field is non-empty. The check runs
                        // after each edit, not when the dialog first shows.
                        ok.setEnabled(!editable.toString()
                                .isEmpty());
                    }
                });
            }
        });

        alertDialog.show();
    }

    private static class FileAdapter extends ArrayAdapter<File> implements AdapterView.OnItemClickListener {

        public FileAdapter(Context ctx) {
            super(ctx, android.R.layout.simple_list_item_1);
            update(_folder);
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            File f = getItem(i);
            // The ".." entry moves up to the parent of the current folder.
            if (f.getName()
                    .equals("..")) {
                update(_folder.getParentFile());
            } else {
                if (f.isDirectory()) {
                    update(f);
                } else {
                    // Tapping a file only fills the name field; the dialog stays open until OK is
                    // pressed.
                    file.setText(f.getName());
                }
            }
        }

        public void update(File f) {
            try {
                _folder = f;
                Logger.d(TAG, "update: _folder: " + _folder.getAbsolutePath());

                clear();

                // don't back to ROOT
                if (!STORAGE_DIR.equals(f.getAbsolutePath())) add(new File(".."));

                // listFiles returns null for a folder that cannot be read. In that case the known
                // storage paths get fixed entries instead.
                if (f.listFiles() != null) {
                    // Writable folders are added first, then files ending in .zip, each group in
                    // listFiles order.
                    for (File fi : f.listFiles()) if (fi.isDirectory() && fi.canWrite()) add(fi);
                    for (File fi : f.listFiles())
                        if (!fi.isDirectory() && fi.getName()
                                .endsWith(".zip")) add(fi);
                } else {
                    Logger.d(TAG, "f.getAbsolutePath(): " + f.getAbsolutePath());
                    if (f.getAbsolutePath().equals(STORAGE_DIR)) {
                        Logger.d(TAG, "STORAGE_DIR");
                        // At /storage this lists the parent of primary storage, such as
                        // /storage/emulated, and the card root if one was found.
                        add(folder_0.getParentFile());
                        if (folder_sdcard != null)
                            add(folder_sdcard);
                    } else if (f.getAbsolutePath().equals(STORAGE_EMULATED_DIR)) {
                        Logger.d(TAG, "STORAGE_EMULATED_DIR");
                        add(folder_0);
                    } else if ((STORAGE_SDCARD_DIR != null) && f.getAbsolutePath().equals(STORAGE_SDCARD_DIR)) {
                        Logger.d(TAG, "STORAGE_SDCARD_DIR");
                        add(folder_sdcard);
                    } else return;
                }
                notifyDataSetChanged();
                path.setText(f.getAbsolutePath());
            } catch (Exception ex) {
                // Any exception is only logged, such as a null folder when ".." is tapped at the
                // filesystem root.
                Logger.e(TAG, "update: ", ex);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Shows only the file name, not the full path that the File's toString would give.
            View view = super.getView(position, convertView, parent);
            ((TextView) view).setText(getItem(position).getName());
            return view;
        }
    }

    public interface OnFileSelectedListener {

        /**
         * Receives the chosen file inside the current folder and whether the dialog was opened to
         * create a new file.
         */
        void onFileSelected(File folder, boolean createNew);
    }
}

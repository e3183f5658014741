/*
 * Runs a small notes app the way a caller would. The activity points ORMHelper at a SQLite file
 * and adds a side-menu item. The item opens an editor fragment whose form UIBinder builds from a
 * Note's annotations, and the save button reads the form back into the note and stores it. The
 * test then expects one stored row holding the typed text with a positive id, an empty back stack
 * and a hidden save button.
 */
package cs.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import cs.orm.DBField;
import cs.orm.DBObject;
import cs.orm.DBTable;
import cs.orm.ORMHelper;
import cs.ui.MainActivity;
import cs.ui.UIBinder;
import cs.ui.annotations.BindTo;
import cs.ui.fragments.BaseEditor;
import cs.uilibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The README's example of the cs library, run as a caller runs it. */
@RunWith(RobolectricTestRunner.class)
public class NotesExampleTest {
    /**
     * Maps Note to the NOTES table. Its one field goes to the TEXT column and to a required form
     * input with view id 1, which the test later finds by that id.
     */
    @DBTable(name = "NOTES", unique = {})
    public static class Note extends DBObject {
        @DBField(name = "TEXT") @BindTo(ui = {1}, title = "Text", required = true)
        public String text;
    }

    public static class NoteEditor extends BaseEditor<Note> {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            LinearLayout form = new LinearLayout(getContext());
            form.setOrientation(LinearLayout.VERTICAL);
            // A fresh Note gives buildUI a value to render into a LinearLayout created in code
            // rather than inflated.
            setValue(new Note());
            UIBinder.buildUI(getValue(), form);
            return form;
        }

        @Override
        protected boolean doSave(Note note) {
            // The && short-circuits, so the note is stored only when obtain accepts the form. A
            // rejected form, such as a blank required text, leaves the database untouched, and the
            // boolean reports whether the save happened.
            return UIBinder.obtain(getView(), note) && note.store();
        }
    }

    public static class NotesActivity extends MainActivity {
        @Override
        protected void onCreate(Bundle state) {
            // The empty onCreate and onUpgrade leave table creation to ORMHelper, which the test
            // relies on when it stores a Note into a brand-new notes.db.
            ORMHelper.setSQLiteHelper(new SQLiteOpenHelper(this, "notes.db", null, 1) {
                @Override public void onCreate(SQLiteDatabase db) {}
                @Override public void onUpgrade(SQLiteDatabase db, int from, int to) {}
            });
            super.onCreate(state);
            setTitle("Notes");
            // The item is given view id 100, which is the id the test clicks to reach the editor.
            addSideMenuItem(0, 100, "New note", v -> showFragment(new NoteEditor()));
        }
    }

    @Test
    public void sideMenuOpensTheEditorWhoseSaveStoresTheNoteAndGoesBack() {
        NotesActivity activity = Robolectric.setupActivity(NotesActivity.class);
        // The iv_back button opens the side menu, as MainActivityTest shows, so the item with id
        // 100 is on screen to be clicked.
        activity.findViewById(R.id.iv_back).performClick();
        activity.findViewById(100).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_save).getVisibility());

        // The search is limited to the fragment container v_content, so it finds the EditText that
        // buildUI created for the Note field bound to id 1.
        EditText text = activity.findViewById(R.id.v_content).findViewById(1);
        text.setText("Milk");
        activity.findViewById(R.id.iv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<Note> notes = ORMHelper.loadAll(Note.class);
        assertEquals(1, notes.size());
        assertEquals("Milk", notes.get(0).text);
        assertTrue(notes.get(0).id() > 0);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(activity.findViewById(R.id.iv_save).isShown());
    }
}

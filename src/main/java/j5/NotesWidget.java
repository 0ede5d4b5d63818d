/*
 * Builds the notes views in the constructor and switches between three states by visibility: the
 * start button, the notes list and the edit dialog. openNote fills the dialog's fields and shows
 * only the dialog. save writes through LauncherDbHelper, reloads every note into NotesState.notes
 * and rebuilds the rows. listNotes makes one row per note under the fixed header. editedId carries
 * the edited note from openNote to save. The page must place an EditText inside each input box
 * before a note is opened or saved.
 */
package j5;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lw.trendylauncher3.R;

import java.util.ArrayList;

import launcher.db.LauncherDbHelper;
import util.NotesState;

/**
 * The notes page's views, kept across builds of the page, which lays them out: the add-note start
 * button, the list of notes with its add button, and the add-note dialog with its save button,
 * title and description fields. The buttons open the dialog, save a new or edited note and list
 * the notes.
 */
public class NotesWidget {
    public final Context context;
    public final RelativeLayout fullScreen, startButton, dialog, saveButton, showNotes, headingButton;
    public final RelativeLayout titleInput, descriptionInput;
    public final LinearLayout notesList;
    public TextView headerView;
    /** The note the dialog edits, or -1 for a new one. */
    public int editedId = -1;

    public NotesWidget(Context context) {
        this.context = context;
        fullScreen = new RelativeLayout(context);
        startButton = box(fullScreen);
        showNotes = box(fullScreen);
        headingButton = box(showNotes);
        dialog = box(fullScreen);
        saveButton = box(dialog);
        titleInput = box(dialog);
        descriptionInput = box(dialog);
        headerView = new TextView(context);
        headerView.setText(R.string.notes);
        headerView.setTextColor(Color.WHITE);
        notesList = new LinearLayout(context);
        notesList.setOrientation(LinearLayout.VERTICAL);
        // The header is child 0 of notesList, and listNotes keeps it while replacing every row
        // after it.
        notesList.addView(headerView);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(notesList);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Pushes the list down by a twelfth of the screen height, e.g. 200 pixels on a
        // 2400-pixel-tall screen.
        params.topMargin = context.getResources().getDisplayMetrics().heightPixels / 12;
        showNotes.addView(scroll, params);
        startButton.setOnClickListener(v -> openNote(null));
        // Both buttons open an empty dialog for a new note.
        headingButton.setOnClickListener(v -> openNote(null));
        saveButton.setOnClickListener(v -> save());
        // Lists whatever NotesState.notes already holds. Nothing is read from the database here.
        listNotes();
    }

    private RelativeLayout box(ViewGroup parent) {
        RelativeLayout layout = new RelativeLayout(context);
        // Direct children of fullScreen start hidden, so the start button, the list and the dialog
        // appear only once shown. Views nested inside them start visible.
        layout.setVisibility(parent == fullScreen ? View.GONE : View.VISIBLE);
        parent.addView(layout);
        return layout;
    }

    public EditText titleField() {
        // Relies on titleInput's first child being a RelativeLayout that holds the EditText first.
        // Calling this before the page adds them fails.
        return (EditText) ((RelativeLayout) titleInput.getChildAt(0)).getChildAt(0);
    }

    public EditText descriptionField() {
        return (EditText) ((RelativeLayout) descriptionInput.getChildAt(0)).getChildAt(0);
    }

    /** Shows the dialog with the note to edit, or empty for a new note. */
    public void openNote(Note note) {
        // -1 marks a new note, and it is set on every open so a save never reuses an earlier
        // note's id.
        editedId = note == null ? -1 : note.id;
        titleField().setText(note == null ? "" : note.title);
        descriptionField().setText(note == null ? "" : note.data);
        // Hiding the start button and the list leaves the dialog as the only visible state.
        startButton.setVisibility(View.GONE);
        showNotes.setVisibility(View.GONE);
        dialog.setVisibility(View.VISIBLE);
    }

    /** Stores the dialog's note, closes the dialog and shows the list. */
    public void save() {
        // editedId goes along with the texts: -1 for a note opened empty, or the id of the note
        // being edited.
        LauncherDbHelper.instance.saveNote(editedId, titleField().getText().toString(), descriptionField().getText().toString());
        // A fresh list is filled and replaces NotesState.notes, so the rows rebuilt below show the
        // stored notes, including the one just saved.
        ArrayList<Note> notes = new ArrayList<>();
        LauncherDbHelper.instance.loadNotes(notes);
        NotesState.notes = notes;
        listNotes();
        dialog.setVisibility(View.GONE);
        showNotes.setVisibility(View.VISIBLE);
    }

    /** Lists the notes, title and text, oldest first; a tap opens one in the dialog. */
    public void listNotes() {
        // Starts at 1 so the header stays. With only the header present, the count is 0 and
        // nothing is removed.
        notesList.removeViews(1, notesList.getChildCount() - 1);
        // When no notes were ever loaded, only the header remains.
        if (NotesState.notes == null) {
            return;
        }
        for (Note note : NotesState.notes) {
            TextView row = new TextView(context);
            row.setText(note.title + "\n" + note.data);
            row.setTextColor(Color.WHITE);
            row.setPadding(0, 16, 0, 16);
            // The row holds the Note object it was built from, so a tap opens that note's id,
            // title and text.
            row.setOnClickListener(v -> openNote(note));
            notesList.addView(row);
        }
    }

    /**
     * The page takes these views to lay them out. They stay the same instances for the widget's
     * life.
     */
    public View getNotesFullScreenBV() {
        return fullScreen;
    }

    public RelativeLayout getAddNoteStartButtonBV() {
        return startButton;
    }

    public RelativeLayout getAddNotesDialogBV() {
        return dialog;
    }

    public RelativeLayout getSaveNoteButtonBV() {
        return saveButton;
    }

    public RelativeLayout getTitleEditTextBV() {
        return titleInput;
    }

    public RelativeLayout getDescriptionEditTextBV() {
        return descriptionInput;
    }

    public RelativeLayout getShowNotesBV() {
        return showNotes;
    }

    public RelativeLayout getAddNoteHeadingButtonBV() {
        return headingButton;
    }
}

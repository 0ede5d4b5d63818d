package j5;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The notes page's views, kept across builds of the page, which lays them out: the add-note start
 * button, the list of notes with its add button, and the add-note dialog with its save button,
 * title and description fields.
 */
public class NotesWidget {
    public final Context context;
    public final RelativeLayout fullScreen, startButton, dialog, saveButton, showNotes, headingButton;
    public final RelativeLayout titleInput, descriptionInput;
    public TextView headerView;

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
    }

    private RelativeLayout box(ViewGroup parent) {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setVisibility(parent == fullScreen ? View.GONE : View.VISIBLE);
        parent.addView(layout);
        return layout;
    }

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

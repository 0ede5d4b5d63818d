/*
 * Copies the text of the currently selected quote to the clipboard and shows a short confirmation
 * toast.
 */
package quote.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lw.trendylauncher3.R;

import util.NotesState;
import util.Texts;

public final class CopyQuoteListener implements View.OnClickListener {
    public final QuotePresenter presenter;

    public CopyQuoteListener(QuotePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        // The stored index picks from the shared NotesState.quotes list, so it must lie inside
        // that list or the get call throws.
        int position = presenter.quoteStore.getQuoteIndex();
        // Get the Clipboard Manager
        ClipboardManager clipboard = (ClipboardManager) presenter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Create a new ClipData
        ClipData data = ClipData.newPlainText("message",
                Texts.builder("").append(NotesState.quotes.get(position).text).toString());
        // Set it as Clipboard content
        if (clipboard != null) {
            clipboard.setPrimaryClip(data);
        }
        // The toast is shown even when no clipboard service was returned, in which case nothing
        // was copied.
        Toast.makeText(presenter.context, presenter.context.getResources().getString(R.string.copied), Toast.LENGTH_SHORT).show();
    }
}

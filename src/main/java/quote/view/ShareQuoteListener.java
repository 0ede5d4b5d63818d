/*
 * Shares the current quote as plain text in the form "text - author" through the system chooser,
 * started from the presenter's context.
 */
package quote.view;

import android.content.Intent;
import android.view.View;

import util.NotesState;

public final class ShareQuoteListener implements View.OnClickListener {
    public final QuotePresenter presenter;

    public ShareQuoteListener(QuotePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        int position = presenter.quoteStore.getQuoteIndex();
        // Implicit intent to share quote
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The same stored index as the copy action selects the quote, so it must lie inside
        // NotesState.quotes.
        sendIntent.putExtra(Intent.EXTRA_TEXT, NotesState.quotes.get(position).text + " - " + NotesState.quotes.get(position).author);
        presenter.context.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }
}

/*
 * Moves the displayed quote back by one, wrapping from the first quote to the last, and writes the
 * new index to the presenter's quote store so copy and share then act on the shown quote. Each
 * layout passed in must have a RelativeLayout as its first child, whose own first child is the
 * view to update.
 */
package quote.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.NotesState;

public final class PreviousQuoteListener implements View.OnClickListener {
    public final QuotePresenter presenter;
    public final RelativeLayout imageLayout;
    public final RelativeLayout titleLayout;
    public final RelativeLayout authorLayout;

    public PreviousQuoteListener(QuotePresenter presenter, RelativeLayout imageLayout, RelativeLayout titleLayout, RelativeLayout authorLayout) {
        this.presenter = presenter;
        this.imageLayout = imageLayout;
        this.titleLayout = titleLayout;
        this.authorLayout = authorLayout;
    }

    @Override
    public void onClick(View view) {
        // These casts rely on the nesting described above; any other child type throws
        // ClassCastException.
        ImageView quoteAuthorImageView = (ImageView) ((RelativeLayout) imageLayout.getChildAt(0)).getChildAt(0);
        TextView quote = (TextView) ((RelativeLayout) titleLayout.getChildAt(0)).getChildAt(0);
        TextView quoteAuthor = (TextView) ((RelativeLayout) authorLayout.getChildAt(0)).getChildAt(0);
        int previousPosition = presenter.quoteStore.getQuoteIndex();

        // With 5 quotes, index 0 or below wraps to 4 and index 3 moves to 2; the list must not be
        // empty, since size minus one would then be -1.
        if (previousPosition <= 0) {
            previousPosition = NotesState.quotes.size() - 1;
            QuotePresenter.setAuthorImage(presenter, quoteAuthorImageView, NotesState.quotes.get(previousPosition).author);
            quote.setText(NotesState.quotes.get(previousPosition).text);
            quoteAuthor.setText(NotesState.quotes.get(previousPosition).author);
            // The index is saved only after the views are updated, so a failed lookup leaves the
            // stored position unchanged.
            presenter.quoteStore.setQuoteIndex(previousPosition);
        } else {
            final int i = previousPosition - 1;
            {
                QuotePresenter.setAuthorImage(presenter, quoteAuthorImageView, NotesState.quotes.get(i).author);
                quote.setText(NotesState.quotes.get(i).text);
                quoteAuthor.setText(NotesState.quotes.get(i).author);
                presenter.quoteStore.setQuoteIndex(i);
            }
        }
    }
}

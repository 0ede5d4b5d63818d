/*
 * Moves the displayed quote forward by one, wrapping from the last quote back to the first, and
 * writes the new index to the presenter's quote store so copy and share then act on the shown
 * quote. Each layout passed in must have a RelativeLayout as its first child, whose own first
 * child is the view to update.
 */
package quote.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.NotesState;

public final class NextQuoteListener implements View.OnClickListener {
    public final QuotePresenter presenter;
    public final RelativeLayout imageLayout;
    public final RelativeLayout titleLayout;
    public final RelativeLayout authorLayout;

    public NextQuoteListener(QuotePresenter presenter, RelativeLayout imageLayout, RelativeLayout titleLayout, RelativeLayout authorLayout) {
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
        int nextPosition = presenter.quoteStore.getQuoteIndex();

        // With 5 quotes, index 4 or higher wraps to 0 and index 2 moves to 3; the list must hold
        // at least one quote, since this branch reads index 0.
        if (nextPosition >= NotesState.quotes.size() - 1) {
            nextPosition = 0;
            QuotePresenter.setAuthorImage(presenter, quoteAuthorImageView, NotesState.quotes.get(nextPosition).author);
            quote.setText(NotesState.quotes.get(nextPosition).text);
            quoteAuthor.setText(NotesState.quotes.get(nextPosition).author);
            // The index is saved only after the views are updated, so a failed lookup leaves the
            // stored position unchanged.
            presenter.quoteStore.setQuoteIndex(nextPosition);
        } else {
            final int i = nextPosition + 1;
            {
                QuotePresenter.setAuthorImage(presenter, quoteAuthorImageView, NotesState.quotes.get(i).author);
                quote.setText(NotesState.quotes.get(i).text);
                quoteAuthor.setText(NotesState.quotes.get(i).author);
                presenter.quoteStore.setQuoteIndex(i);
            }
        }
    }
}

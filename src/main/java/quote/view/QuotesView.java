/*
 * Creates the quotes page's boxes once and wires their buttons. Each box is a RelativeLayout added
 * to fullScreen in creation order, so later boxes draw over earlier ones where they overlap. One
 * QuotePresenter is shared by all four button listeners, and the previous and next listeners also
 * get the author image, quote and name boxes to refill. Preferences.instance is read here, so it
 * must be set before construction. The getters hand back these same instances on every call.
 */
package quote.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import util.Preferences;

/**
 * The quotes page's views, kept across builds of the page, which lays them out: the heading, the
 * author's picture and name, the quote, and the previous, next, share and copy buttons, which
 * step through, share and copy the quotes.
 */
public class QuotesView {
    public final Context context;
    public final RelativeLayout fullScreen, heading, authorImage, authorName, quoteData;
    public final RelativeLayout previousButton, nextButton, shareButton, copyButton;

    public QuotesView(Context context) {
        this.context = context;
        fullScreen = new RelativeLayout(context);
        heading = box();
        authorImage = box();
        authorName = box();
        quoteData = box();
        previousButton = box();
        nextButton = box();
        shareButton = box();
        copyButton = box();
        QuotePresenter presenter = new QuotePresenter(context, Preferences.instance);
        previousButton.setOnClickListener(new PreviousQuoteListener(presenter, authorImage, quoteData, authorName));
        nextButton.setOnClickListener(new NextQuoteListener(presenter, authorImage, quoteData, authorName));
        shareButton.setOnClickListener(new ShareQuoteListener(presenter));
        copyButton.setOnClickListener(new CopyQuoteListener(presenter));
    }

    /**
     * Needs fullScreen to be assigned already, which is why the constructor creates it before any
     * box.
     */
    private RelativeLayout box() {
        RelativeLayout layout = new RelativeLayout(context);
        fullScreen.addView(layout);
        return layout;
    }

    public RelativeLayout getQuotesFullScreenBV() {
        return fullScreen;
    }

    /**
     * Typed as View, although the value is one of the RelativeLayout boxes.
     */
    public View getQuoteHeadingBV() {
        return heading;
    }

    public RelativeLayout getAuthorImageBV() {
        return authorImage;
    }

    public RelativeLayout getAuthorNameBV() {
        return authorName;
    }

    public RelativeLayout getQuoteDataBV() {
        return quoteData;
    }

    public RelativeLayout getPreviousButtonBV() {
        return previousButton;
    }

    public RelativeLayout getNextButtonBV() {
        return nextButton;
    }

    public RelativeLayout getShareButtonBV() {
        return shareButton;
    }

    public RelativeLayout getCopyButtonBV() {
        return copyButton;
    }
}

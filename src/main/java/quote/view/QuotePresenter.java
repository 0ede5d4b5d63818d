/*
 * Holds the context and preference store shared by the quote listeners, and maps an author name to
 * a portrait drawable. The store's quote index is the one piece of state that the next, previous,
 * copy and share listeners read or write, so they must all be given the same presenter to stay in
 * step with what is on screen.
 */
package quote.view;

import android.content.Context;
import android.widget.ImageView;

import com.lw.trendylauncher3.R;

import util.Preferences;
import launcher.db.LauncherDbHelper;

public final class QuotePresenter {
    public final Context context;
    /**
     * Its quote index is a position in NotesState.quotes, read by copy and share and written by
     * next and previous.
     */
    public final Preferences quoteStore;
    public LauncherDbHelper dbHelper;

    public QuotePresenter(Context context, Preferences quoteStore) {
        this.context = context;
        this.quoteStore = quoteStore;
        // The static instance is read once here, so a later change to LauncherDbHelper.instance is
        // not seen by this presenter.
        dbHelper = LauncherDbHelper.instance;
    }

    /**
     * Checks the name against a fixed list of author names in order, ignoring letter case, and
     * sets the drawable of the first match. Apart from case the name must match exactly, so
     * "buddha" matches while "Buddha " with a trailing space falls through to the default. A null
     * name matches nothing, because equalsIgnoreCase returns false for null, and also gets the
     * default image. Adding an author needs both a new branch here and a matching drawable
     * resource.
     */
    public static void setAuthorImage(QuotePresenter presenter, ImageView imageView, String name) {
        if ("A. P. J. Abdul Kalam".equalsIgnoreCase(name)) {
            imageView.setImageResource(R.drawable.quote_apj);
        } else if ("William Shakespeare".equalsIgnoreCase(name)) {
            imageView.setImageResource(R.drawable.quote_william_shakespeare);
        } else if ("Swami Vivekananda".equalsIgnoreCase(name)) {
            imageView.setImageResource(R.drawable.quote_swami_vivekanand);
        } else if ("Abraham Lincoln".equalsIgnoreCase(name)) {
            imageView.setImageResource(R.drawable.quote_abraham_lincoln);
        } else if ("Buddha".equalsIgnoreCase(name)) {
            imageView.setImageResource(R.drawable.quote_buddha);
        } else if ("Nelson Mandela".equalsIgnoreCase(name)) {
            imageView.setImageResource(R.drawable.quote_nelson_mandela);
        } else if ("Albert Einstein".equalsIgnoreCase(name)) {
            imageView.setImageResource(R.drawable.quote_albert_einstein);
        } else if ("Aristotle".equalsIgnoreCase(name)) {
            imageView.setImageResource(R.drawable.quote_aristotle);
        } else if ("Henry Ford".equalsIgnoreCase(name)) {
            imageView.setImageResource(R.drawable.quote_henry_ford);
        } else if ("Plato".equalsIgnoreCase(name)) {
            imageView.setImageResource(R.drawable.quote_plato);
        } else if ("Thomas Edison".equalsIgnoreCase(name)) {
            imageView.setImageResource(R.drawable.quote_thomas_edison);
        } else if ("Oscar Wilde".equalsIgnoreCase(name)) {
            imageView.setImageResource(R.drawable.quote_oscar_wilde);
        } else if ("Martin Luther King Jr".equalsIgnoreCase(name)) {
            imageView.setImageResource(R.drawable.quote_martin_luther);
        } else if ("Mahatma Gandhi".equalsIgnoreCase(name)) {
            imageView.setImageResource(R.drawable.quote_gandhi);
        } else if ("Mother Teresa".equalsIgnoreCase(name)) {
            imageView.setImageResource(R.drawable.quote_mother_teresa);
        } else if ("Walt Whitman".equalsIgnoreCase(name)) {
            imageView.setImageResource(R.drawable.quote_walt_whitman);
        } else if ("Stephen King".equalsIgnoreCase(name)) {
            imageView.setImageResource(R.drawable.quote_stephen_king);
        } else if ("Napoleon Hill".equalsIgnoreCase(name)) {
            imageView.setImageResource(R.drawable.quote_napoleon_hill);
        } else if ("Jim Rohn".equalsIgnoreCase(name)) {
            imageView.setImageResource(R.drawable.quote_jim_rohn);
        } else if ("Robert Frost".equalsIgnoreCase(name)) {
            imageView.setImageResource(R.drawable.quote_robert_frost);
        } else if ("Steve Jobs".equalsIgnoreCase(name)) {
            imageView.setImageResource(R.drawable.quote_steve_jobs);
        } else if ("Benjamin Franklin".equalsIgnoreCase(name)) {
            imageView.setImageResource(R.drawable.quote_benjamin_franklin);
        } else if ("Bruce Lee".equalsIgnoreCase(name)) {
            imageView.setImageResource(R.drawable.quote_bruce_lee);
        } else if ("Elon Musk".equalsIgnoreCase(name)) {
            imageView.setImageResource(R.drawable.quote_elon_musk);
        } else {
            // This fallback covers any unmatched or null name, so the image view never keeps the
            // previous author's portrait.
            imageView.setImageResource(R.drawable.contacts);
        }
    }
}

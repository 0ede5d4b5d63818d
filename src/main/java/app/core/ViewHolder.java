package app.core;

import android.content.Context;

import i5.MusicPlayerView;
import j5.NotesWidget;
import quote.view.QuotesView;

/** The home page's views that outlive a build: the music layer, the notes and the quotes. */
public final class ViewHolder {
    public final MusicPlayerView musicView;
    public final NotesWidget notesView;
    public final QuotesView quotesView;

    public ViewHolder(Context context) {
        musicView = new MusicPlayerView(context);
        notesView = new NotesWidget(context);
        quotesView = new QuotesView(context);
    }
}

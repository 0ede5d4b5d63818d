package i5;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The music layer of the home page. Its controls live here across builds of the page, which lays
 * them out: a base view with the buttons, seek bar, times and song labels, and the song list
 * shown over it.
 */
public class MusicPlayerView extends RelativeLayout {
    public final Context context;
    public final RelativeLayout musicBaseView, songListBackView;
    public final RelativeLayout albumButton, previousButton, playButton, nextButton, songsListButton, repeatButton, shuffleButton;
    public final SeekBar seekBar;
    public final TextView songStartTime, songEndTime, songName, singerName;
    public TextView emptyListLabel;

    public MusicPlayerView(Context context) {
        super(context);
        this.context = context;
        musicBaseView = box(this);
        songListBackView = box(this);
        songListBackView.setVisibility(View.GONE);
        albumButton = box(musicBaseView);
        previousButton = box(musicBaseView);
        playButton = box(musicBaseView);
        nextButton = box(musicBaseView);
        songsListButton = box(musicBaseView);
        repeatButton = box(musicBaseView);
        shuffleButton = box(musicBaseView);
        seekBar = new SeekBar(context);
        musicBaseView.addView(seekBar);
        songStartTime = text(musicBaseView);
        songEndTime = text(musicBaseView);
        songName = text(musicBaseView);
        singerName = text(musicBaseView);
    }

    private RelativeLayout box(ViewGroup parent) {
        RelativeLayout layout = new RelativeLayout(context);
        parent.addView(layout);
        return layout;
    }

    private TextView text(ViewGroup parent) {
        TextView view = new TextView(context);
        parent.addView(view);
        return view;
    }

    public View getMusicBaseView() {
        return musicBaseView;
    }

    public View getMusicSongListBackView() {
        return songListBackView;
    }

    public RelativeLayout getAlbumButtonView() {
        return albumButton;
    }

    public RelativeLayout getPreviousButtonView() {
        return previousButton;
    }

    public RelativeLayout getPlayButtonView() {
        return playButton;
    }

    public RelativeLayout getNextButtonView() {
        return nextButton;
    }

    public RelativeLayout getSongsListButtonView() {
        return songsListButton;
    }

    public RelativeLayout getRepeatButtonView() {
        return repeatButton;
    }

    public RelativeLayout getShuffleButtonView() {
        return shuffleButton;
    }

    public View getSeekBarView() {
        return seekBar;
    }

    public TextView getSongStartTimeView() {
        return songStartTime;
    }

    public TextView getSongEndTimeView() {
        return songEndTime;
    }

    public TextView getSongNameView() {
        return songName;
    }

    public TextView getSingerNameView() {
        return singerName;
    }
}

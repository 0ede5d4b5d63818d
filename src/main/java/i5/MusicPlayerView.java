/*
 * Builds the music layer's views in its constructor and wires their clicks, leaving the page only
 * to size and place them. On attach, loadSongs reads the device's music into songs and into list
 * rows. show fills the labels for the index in current, and play opens a MediaPlayer and starts a
 * runnable that moves the seek bar every half second while playing. A song's completion goes to
 * onSongEnd, which picks the next index from the repeat and shuffle choices. Only one MediaPlayer
 * exists at a time, because every path to a new song releases the old one first.
 */
package i5;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lw.trendylauncher3.Launcher;
import com.lw.trendylauncher3.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import util.Preferences;

/**
 * The music layer of the home page. Its controls live here across builds of the page, which lays
 * them out: a base view with the buttons, seek bar, times and song labels, and the song list
 * shown over it. It plays the device's audio files.
 */
public class MusicPlayerView extends RelativeLayout {
    /** The permission that reading the device's music needs. */
    public static final String AUDIO_PERMISSION = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
    public final Context context;
    public final RelativeLayout musicBaseView, songListBackView;
    public final RelativeLayout albumButton, previousButton, playButton, nextButton, songsListButton, repeatButton, shuffleButton;
    public final SeekBar seekBar;
    public final TextView songStartTime, songEndTime, songName, singerName;
    public TextView emptyListLabel;
    public final LinearLayout songRows;
    /**
     * Sorted by title by the query in loadSongs. The indexes taken by current, show, play and step
     * point into this list.
     */
    public final List<Song> songs = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Random random = new Random();
    /**
     * Null when no song is loaded. play sets it, and release frees it and sets it back to null.
     */
    public MediaPlayer player;
    /**
     * Index of the song shown in the labels. loadSongs resets it to 0 when a reload leaves it past
     * the end of the list.
     */
    public int current;

    /** An audio file of the device. */
    public static final class Song {
        public final Uri uri;
        public final String title, artist;
        public final long duration;

        public Song(Uri uri, String title, String artist, long duration) {
            this.uri = uri;
            this.title = title;
            this.artist = artist;
            this.duration = duration;
        }
    }

    /**
     * Reposts itself every 500 ms only while the player is playing. A pause or release therefore
     * ends the chain at its next run.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                seekBar.setProgress(player.getCurrentPosition());
                songStartTime.setText(time(player.getCurrentPosition()));
                handler.postDelayed(this, 500);
            }
        }
    };

    public MusicPlayerView(Context context) {
        super(context);
        this.context = context;
        musicBaseView = box(this);
        // Added after musicBaseView, so when visible it is drawn above the base view and receives
        // the taps first.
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

        songListBackView.setBackgroundColor(Color.parseColor("#E6000000"));
        // A tap on the dark area closes the list. A tap on a row is handled by the row instead.
        songListBackView.setOnClickListener(v -> songListBackView.setVisibility(View.GONE));
        songRows = new LinearLayout(context);
        songRows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(songRows);
        // As tall as its rows: a tap below them reaches the list's back, which closes it.
        songListBackView.addView(scroll, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Always child 0 of songRows. loadSongs removes only the rows after it and toggles its
        // visibility.
        emptyListLabel = new TextView(context);
        emptyListLabel.setText(R.string.no_song_in_the_list);
        emptyListLabel.setTextColor(Color.WHITE);
        songRows.addView(emptyListLabel);

        playButton.setOnClickListener(v -> playOrPause());
        previousButton.setOnClickListener(v -> step(-1));
        nextButton.setOnClickListener(v -> step(1));
        songsListButton.setOnClickListener(v -> songListBackView.setVisibility(View.VISIBLE));
        repeatButton.setOnClickListener(v -> toggle("repeat", repeatButton));
        shuffleButton.setOnClickListener(v -> toggle("shuffle", shuffleButton));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int position, boolean fromUser) {
                // Only drags by the user seek the player. The runnable's own setProgress calls
                // arrive with fromUser false, so they don't seek back into the song.
                if (fromUser && player != null) {
                    player.seekTo(position);
                    songStartTime.setText(time(position));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /** The songs are read again each time the layer is shown, after the page set its labels. */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reloading on every attach means songs added while the layer was away appear when it
        // returns.
        loadSongs();
    }

    /** Reads the device's music, when the audio permission is granted, and lists it. */
    public void loadSongs() {
        // The list is cleared before the permission check. Without the permission, songs stays
        // empty and the empty label shows.
        songs.clear();
        if (ContextCompat.checkSelfPermission(context, AUDIO_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            // The query returns only entries marked as music, ordered by title. cursor is null
            // when the query can't run, and then no songs are added.
            Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION},
                    MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
            while (cursor != null && cursor.moveToNext()) {
                // Columns are read by position, matching the projection order: id, title, artist,
                // duration. Each song's Uri is built by appending its id to the audio content Uri.
                songs.add(new Song(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)),
                        cursor.getString(1), cursor.getString(2), cursor.getLong(3)));
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        // Starts at 1 so emptyListLabel stays. With only the label present, the count is 0 and
        // nothing is removed.
        songRows.removeViews(1, songRows.getChildCount() - 1);
        emptyListLabel.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
        for (int i = 0; i < songs.size(); i++) {
            // A copy of i is needed because the lambda can capture only an effectively final
            // value.
            int index = i;
            TextView row = new TextView(context);
            row.setText(songs.get(i).title + " - " + songs.get(i).artist);
            row.setTextColor(Color.WHITE);
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(v -> {
                play(index);
                songListBackView.setVisibility(View.GONE);
            });
            songRows.addView(row);
        }
        // Keeps the shown song across reloads while it still exists. On an empty list this calls
        // show(0), which only sets the unknown texts.
        show(current < songs.size() ? current : 0);
    }

    private static String time(long millis) {
        // Minutes, then seconds within the minute: 245000 ms gives "04:05". Past 99 minutes the
        // minutes take more digits.
        return String.format(Locale.US, "%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    /** Shows a song's title, artist and length, or the unknown text when there is none. */
    public void show(int index) {
        // current is updated even on an empty list, so the next play or step starts from here.
        current = index;
        if (songs.isEmpty()) {
            songName.setText(R.string.Unknown);
            singerName.setText(R.string.Unknown);
            return;
        }
        Song song = songs.get(index);
        songName.setText(song.title);
        singerName.setText(song.artist);
        songEndTime.setText(time(song.duration));
        songStartTime.setText(time(0));
        // The bar's range is the song's length in milliseconds, the same unit as
        // getCurrentPosition, so progress maps directly onto it.
        seekBar.setMax((int) song.duration);
        seekBar.setProgress(0);
    }

    /** Plays the song at index from its start; songs that cannot be opened are skipped. */
    public void play(int index) {
        // Allows one try per song, so a whole list of files that won't open ends after one pass
        // instead of looping forever.
        play(index, songs.size());
    }

    /**
     * songs must not be empty and index must be in range, because songs.get reads it before any
     * check.
     */
    private void play(int index, int tries) {
        // Releasing first frees the old player and its updates, even when the new song then fails
        // to open.
        release();
        show(index);
        // MediaPlayer.create returns null when the file can't be prepared, and that case moves on
        // to the next song.
        player = MediaPlayer.create(context, songs.get(index).uri);
        if (player == null) {
            if (tries > 1) {
                // Wraps to the start. With 3 songs, a failure at index 2 with 3 tries goes to 0
                // with 2 tries, then to 1 with 1 try, and stops there if that also fails.
                play((index + 1) % songs.size(), tries - 1);
            }
            return;
        }
        player.setOnCompletionListener(p -> onSongEnd());
        player.start();
        // Starts the seek-bar updates. release removed any earlier chain, so only one runs.
        handler.post(progress);
    }

    /** Stops and frees the player, and its seek-bar updates. */
    public void release() {
        // Removing the callbacks first keeps a pending update from reading a player that is being
        // freed.
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Three cases: with no player it plays current from its start, a playing song pauses, and a
     * paused song resumes where it stopped.
     */
    public void playOrPause() {
        if (songs.isEmpty()) {
            return;
        }
        if (player == null) {
            play(current);
        } else if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
            // A pause less than 500 ms ago can leave an update still pending. Removing it before
            // posting keeps two chains from running at once.
            handler.removeCallbacks(progress);
            handler.post(progress);
        }
    }

    /** The previous (-1) or next (1) song, wrapping; it plays when the current one was playing. */
    public void step(int direction) {
        if (songs.isEmpty()) {
            return;
        }
        // Adding the size keeps the sum non-negative before the modulo. From index 0 going back in
        // 5 songs, (0 - 1 + 5) % 5 = 4.
        int index = (current + direction + songs.size()) % songs.size();
        if (player != null && player.isPlaying()) {
            play(index);
        } else {
            // When not playing, the old player is freed so that playOrPause then opens the newly
            // shown song from its start, instead of resuming the old one.
            release();
            show(index);
        }
    }

    /** At a song's end: repeat replays it, shuffle picks another at random, else the next plays. */
    public void onSongEnd() {
        Preferences store = Preferences.instance;
        if (store.isRepeatOn()) {
            play(current);
        } else if (store.isShuffleOn() && songs.size() > 1) {
            // Picks from size - 1 values and skips over current, so the same song never repeats
            // and the others are equally likely. With 4 songs and current 1, the draws 0, 1, 2
            // become 0, 2, 3.
            int index = random.nextInt(songs.size() - 1);
            play(index >= current ? index + 1 : index);
        } else {
            // After the last song, the next index wraps to the first.
            play((current + 1) % songs.size());
        }
    }

    /** Turns the stored repeat or shuffle choice over and tints its icon to match. */
    private void toggle(String choice, RelativeLayout button) {
        // A missing key reads as off, so the first tap turns the choice on. The button's second
        // child must be an ImageView, which is cast and tinted in the theme colour when on and in
        // white when off.
        boolean on = !Preferences.instance.store.getBoolean(choice, false);
        Preferences.instance.store.edit().putBoolean(choice, on).apply();
        ((ImageView) button.getChildAt(1)).setColorFilter(Color.parseColor("#" + (on ? Launcher.instance.getThemeColor() : "FFFFFF")));
    }

    /**
     * Children are added in call order, so the constructor's order fixes each view's child index
     * and drawing order.
     */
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

    /**
     * The page takes these views to lay them out. They stay the same instances for the life of
     * this layer.
     */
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

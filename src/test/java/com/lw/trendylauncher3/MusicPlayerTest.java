/*
 * Tests for the home page's music widget against two fixed songs. The nested Songs provider
 * answers any MediaStore query with the same two rows. The @Before method grants the audio
 * permission, registers the provider under the MediaStore authority and makes every media source a
 * 100 s track that prepares at once, all before any test starts the Launcher. Each test then
 * drives HomeScreenPage.viewHolder.musicView through its buttons, seek bar and song list, and
 * through the Launcher's back, home and lifecycle calls. It checks the labels, the shadow player's
 * state and the stored settings.
 */
package com.lw.trendylauncher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import app.launcher.widgets.HomeScreenPage;
import i5.MusicPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h700dp-port-xxhdpi")
public class MusicPlayerTest {
    /** The device's audio files: two songs. */
    public static class Songs extends ContentProvider {
        /**
         * No setup is needed; returning true reports the provider as loaded.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores the uri, selection and sort order. Each row holds an id, title, artist and
         * duration in ms, so the caller's projection must name four columns in that order;
         * MatrixCursor rejects a row whose length differs from its column count. 125000 ms shows
         * as 02:05 and 61000 ms as 01:01.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1L, "Alpha", "Ann", 125000L});
            cursor.addRow(new Object[]{2L, "Beta", "Bob", 61000L});
            return cursor;
        }

        /**
         * The type and write methods return null or 0, because the tests only read from this
         * provider.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The widget under test, read from the static view holder after each start.
     */
    private MusicPlayerView music;

    @Before
    public void twoSongsOnTheDevice() {
        // The permission is granted before any start, so a Launcher started by a test reads the
        // songs at once; the permission test denies it again first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        Songs provider = new Songs();
        provider.onCreate();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, provider);
        // MediaInfo(100000, 0) gives every data source a duration of 100000 ms and no preparation
        // delay, so prepare succeeds for any song. The shown lengths still come from the cursor,
        // since 02:05 is not 100 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100000, 0));
    }

    /**
     * Re-reads the widget after each start, so the field refers to the widget of the Launcher just
     * started.
     */
    private Launcher start() {
        Launcher launcher = Launch.start();
        music = HomeScreenPage.viewHolder.musicView;
        return launcher;
    }

    /**
     * The manifest must request READ_MEDIA_AUDIO. With the permission denied at start, both labels
     * read "Unknown", the empty-list label shows, and the launcher asks for the permission.
     * Granting it in the shadow and passing the grant result back loads the list and shows the
     * first song.
     */
    @Test
    public void theDeclaredAudioPermissionIsAskedAtStartAndItsGrantListsTheSongs() throws Exception {
        assertTrue(Arrays.asList(RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions)
                .contains(Manifest.permission.READ_MEDIA_AUDIO));
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        Launcher launcher = start();
        assertEquals("Unknown", music.getSongNameView().getText().toString());
        assertEquals("Unknown", music.getSingerNameView().getText().toString());
        assertEquals(View.VISIBLE, music.emptyListLabel.getVisibility());

        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_AUDIO, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Alpha", music.getSongNameView().getText().toString());
        assertEquals(View.GONE, music.emptyListLabel.getVisibility());
    }

    /**
     * Play toggles playback. Next moves to the second song and its artist, with a length of 01:01,
     * and next again wraps to Alpha. Previous from the first song wraps to the last one, Beta.
     */
    @Test
    public void playPausesAndStepsWrapShowingTitleArtistAndLength() {
        start();
        assertEquals("Alpha", music.getSongNameView().getText().toString());
        assertEquals("02:05", music.getSongEndTimeView().getText().toString());
        music.getPlayButtonView().performClick();
        assertTrue(music.player.isPlaying());
        music.getPlayButtonView().performClick();
        assertFalse(music.player.isPlaying());
        music.getNextButtonView().performClick();
        assertEquals("Bob", music.getSingerNameView().getText().toString());
        assertEquals("01:01", music.getSongEndTimeView().getText().toString());
        music.getNextButtonView().performClick();
        assertEquals("Alpha", music.getSongNameView().getText().toString());
        music.getPreviousButtonView().performClick();
        assertEquals("Beta", music.getSongNameView().getText().toString());
    }

    /**
     * Two seconds of idling must move the seek bar to at least 1000, so its progress counts
     * milliseconds. A user change to 30000 seeks the player there, and after 100 ms of idling the
     * start time reads 00:30.
     */
    @Test
    public void seekBarFollowsPlaybackAndDraggingSeeks() {
        start();
        music.getPlayButtonView().performClick();
        Launch.idle(2000);
        assertTrue(music.seekBar.getProgress() >= 1000);
        // Calling the listener with fromUser true acts as a drag; setProgress would report the
        // change with that flag false.
        shadowOf(music.seekBar).getOnSeekBarChangeListener().onProgressChanged(music.seekBar, 30000, true);
        Launch.idle(100);
        assertTrue(music.player.getCurrentPosition() >= 30000);
        assertEquals("00:30", music.getSongStartTimeView().getText().toString());
    }

    /**
     * With repeat on, completion replays index 0. With repeat off and shuffle on, completion moves
     * from index 0 to 1, the only other song. With both off, completion steps on from 1 and wraps
     * to 0, and playback continues. Each toggle stores its state in HomeScreenPage.settings and
     * tints the button's second child: the theme color when on, white when off.
     */
    @Test
    public void repeatAndShuffleAreStoredRetintedAndDecideTheNextSong() {
        start();
        music.getPlayButtonView().performClick();
        music.getRepeatButtonView().performClick();
        assertTrue(HomeScreenPage.settings.isRepeatOn());
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#" + HomeScreenPage.settings.getThemeColor()), PorterDuff.Mode.SRC_ATOP),
                ((ImageView) music.getRepeatButtonView().getChildAt(1)).getColorFilter());
        // invokeCompletionListener fires the player's completion callback as if the song had
        // ended.
        shadowOf(music.player).invokeCompletionListener();
        assertEquals(0, music.current);
        music.getRepeatButtonView().performClick();
        music.getShuffleButtonView().performClick();
        assertTrue(HomeScreenPage.settings.isShuffleOn());
        shadowOf(music.player).invokeCompletionListener();
        assertEquals(1, music.current);
        music.getShuffleButtonView().performClick();
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) music.getShuffleButtonView().getChildAt(1)).getColorFilter());
        shadowOf(music.player).invokeCompletionListener();
        assertEquals(0, music.current);
        assertTrue(music.player.isPlaying());
    }

    /**
     * Opening the list hides the empty label. Child 2 is Beta, the second song, so one view comes
     * before the song rows. A tap on it plays that song and closes the list.
     */
    @Test
    public void tappingASongInTheListPlaysItAndClosesTheList() {
        start();
        music.getSongsListButtonView().performClick();
        assertEquals(View.VISIBLE, music.getMusicSongListBackView().getVisibility());
        assertEquals(View.GONE, music.emptyListLabel.getVisibility());
        ((TextView) music.songRows.getChildAt(2)).performClick();
        assertEquals("Beta", music.getSongNameView().getText().toString());
        assertTrue(music.player.isPlaying());
        assertEquals(View.GONE, music.getMusicSongListBackView().getVisibility());
    }

    /**
     * With the list open, a tap at y 1900 of the 2100 px screen, below the songs, closes it; the
     * back key and a home intent delivered to onNewIntent do the same. The 100 ms idle runs the
     * work pending after the list opens, before the tap arrives.
     */
    @Test
    public void aTapBelowTheSongsBackAndHomeCloseTheSongList() {
        Launcher launcher = start();
        music.getSongsListButtonView().performClick();
        Launch.idle(100);
        Launch.touchScreen(launcher, 500, 1900, 500, 1900);
        assertEquals(View.GONE, music.getMusicSongListBackView().getVisibility());
        music.getSongsListButtonView().performClick();
        launcher.onBackPressed();
        assertEquals(View.GONE, music.getMusicSongListBackView().getVisibility());
        music.getSongsListButtonView().performClick();
        launcher.onNewIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        assertEquals(View.GONE, music.getMusicSongListBackView().getVisibility());
    }

    @Test
    public void aSongThatCannotBeOpenedIsSkipped() {
        // The failing source is Alpha's content URI, the external audio URI with id 1 appended,
        // and opening it throws IOException. Pressing play must move on to Beta and play it.
        ShadowMediaPlayer.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1)), new IOException("unreadable"));
        start();
        music.getPlayButtonView().performClick();
        assertEquals("Beta", music.getSongNameView().getText().toString());
        assertTrue(music.player.isPlaying());
    }

    @Test
    public void theSeekBarIsUpdatedOnceAtATimeAndThePlayerEndsWithTheLauncher() {
        // Five presses of next while playing start song after song. Afterwards, 100 ms of idling
        // must change the start-time text exactly once, so only one seek-bar update is pending
        // however many songs were started.
        start();
        music.getPlayButtonView().performClick();
        for (int i = 0; i < 5; i++) {
            music.getNextButtonView().performClick();
        }
        int[] updates = {0};
        music.getSongStartTimeView().addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                updates[0]++;
            }
        });
        Launch.idle(100);
        assertEquals(1, updates[0]);

        // The player is captured before destroy. Ending the Launcher through the kept controller
        // must leave that player in the END state, which a MediaPlayer reaches only after release.
        MediaPlayer player = music.player;
        Launch.controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}

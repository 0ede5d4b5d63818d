/*
 * Stores the launcher's home screen tiles, folder members, hidden and locked app lists, notes,
 * quotes, wallpaper lock flags and widget styles in one SQLite database, and converts rows to and
 * from AppInfo, Note and Quote objects. A single shared instance is built during class
 * initialization. Building it opens the writable handle at once, which runs onCreate on a new file
 * or onUpgrade when the stored version is older than 172. onCreate makes eight tables and fills
 * the wallpaper, quote and widget seed rows, and onUpgrade drops the tables and repeats that. All
 * readers and writers then share the one handle held in the db field.
 */
package launcher.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lw.trendylauncher3.Launcher;
import com.lw.trendylauncher3.utils.MyApplication;

import j5.Note;
import j5.Quote;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import util.Preferences;
import u4.AppInfo;
import util.Texts;

/**
 * SQLiteOpenHelper subclass whose schema version is fixed at 172 in the constructor. Raising that
 * number sends existing installs through onUpgrade, which wipes and reseeds every table, so any
 * version bump discards stored layouts, notes and app lists. The class exposes one shared helper
 * through a static field.
 */
public final class LauncherDbHelper extends SQLiteOpenHelper {
    /**
     * Database file name, assigned in the static initializer from the launcher configuration
     * rather than at its declaration. It must hold its value before instance is built, because the
     * constructor passes it to the superclass.
     */
    public static final String databaseName;
    /**
     * Shared helper created once when the class is first initialized. Creating it opens the
     * database, so the first access can run table creation and seeding on the calling thread.
     */
    public static final LauncherDbHelper instance;
    /**
     * Writable handle opened once in the constructor and reused by every query and write in this
     * class. No method in this class closes it, so it stays open for the life of the instance.
     */
    public final SQLiteDatabase db;

    /**
     * The null cursor factory argument selects the platform's default cursor type.
     */
    public LauncherDbHelper(Context context) {
        // The version 172 is compared with the version stored in the file. A new file goes through
        // onCreate, and a file with an older stored version goes through onUpgrade.
        super(context,databaseName,null,172);
        // getWritableDatabase opens or creates the file right away, so onCreate or onUpgrade has
        // already run before the constructor returns. Those callbacks therefore cannot use this
        // field, which is still unassigned while they run.
        db = getWritableDatabase();
    }

    /**
     * Rewrites the TAB_APP_INFO row whose ICON_NO equals info.iconNo with the given app's label,
     * package, activity and type, then deletes every TAB_APP_FOLDER row under folderId. For
     * example, a folder tile at icon number 4 with id f1 becomes a plain tile at the same
     * position, and the member rows of f1 are removed. If no row has that icon number, the update
     * changes nothing, but the folder rows are still deleted.
     */
    public final void updateAppInfo(AppInfo info, String folderId) {
        ContentValues content = new ContentValues();
        content.put("APP_NAME", info.label);
        content.put("PACKAGE_NAME", info.packageName);
        content.put("COL_ACTIVITY_NAME", info.activityName);
        content.put("TILE_TYPE", info.type);
        // The tile's FOLDER_ID is cleared to an empty string whatever it held before, while every
        // other column comes from info.
        content.put("FOLDER_ID", "");
        // The int icon number is appended after the ICON_NO= text, so it needs no quoting. An icon
        // number of 4 yields a clause that matches rows whose ICON_NO is 4.
        StringBuilder query = Texts.builder("ICON_NO=").append(info.iconNo);
        // Null whereArgs are passed because the clause has no ? placeholders. The count of changed
        // rows that update returns is not read.
        db.update("TAB_APP_INFO", content, query.toString(), null);
        // The folder rows are deleted after the tile update, so the delete runs even when no tile
        // matched.
        deleteFolder(folderId);
    }

    /**
     * Deletes every TAB_APP_FOLDER row with the given id. The id is bound as a parameter, so
     * quotes inside it need no escaping. An id with no rows removes nothing and raises no error. A
     * null id binds SQL NULL, and = never matches NULL, so no rows are removed in that case
     * either.
     */
    public final void deleteFolder(String folderId) {
        db.execSQL("delete from TAB_APP_FOLDER where FOLDER_ID  =?", new Object[]{folderId});
    }

    /**
     * Fills freshly created tables with 40 wallpaper rows, 200 quotes and 3 widget style rows. It
     * uses the handle that onCreate receives rather than the db field, because db is assigned only
     * after getWritableDatabase returns. The helper opens a transaction around onCreate, so these
     * inserts commit together with the table creation.
     */
    public final void seedDefaultData(SQLiteDatabase sqLiteDatabase) {
        // Wallpaper numbers 1 through 40 each get a row with IS_WALLPAPER_LOCKED set to NO. SEQ_NO
        // is left out, so on a newly created table AUTOINCREMENT numbers the rows 1 to 40 in
        // insert order.
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 1,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 2,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 3,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 4,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 5,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 6,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 7,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 8,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 9,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 10,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 11,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 12,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 13,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 14,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 15,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 16,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 17,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 18,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 19,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 20,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 21,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 22,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 23,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 24,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 25,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 26,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 27,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 28,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 29,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 30,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 31,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 32,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 33,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 34,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 35,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 36,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 37,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 38,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 39,'NO');");
        // The wallpaper block ends at number 40. A new wallpaper number needs its own row here,
        // and existing installs receive it only after onUpgrade recreates the tables.
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 40,'NO');");
        // Quote rows take QUOTES_SEQ values 1 to 200, and loadQuotes sorts by this column. The
        // table has no key, so nothing checks these numbers for uniqueness, and a new quote should
        // take the next unused number, 201.
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(1,'Albert Einstein','I am thankful to all who said no to me. It is because of them that I’m doing it myself.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(2,'A. P. J. Abdul Kalam','We should not give up and we should not allow the problem to defeat us.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(3,'William Shakespeare','Love all, trust a few, do wrong to none.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(4,'Swami Vivekananda','You cannot believe in God until you believe in yourself.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(5,'Oscar Wilde','Anyone who lives within their means suffers from a lack of imagination.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(6,'Aristotle','It is during our darkest moments that we must focus to see the light.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(7,'Napoleon Hill','Our only limitations are those we set up in our own minds.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(8,'Abraham Lincoln','All that I am, or hope to be, I owe to my angel mother.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(9,'Plato','Human behavior flows from three main sources: desire, emotion, and knowledge.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(10,'Buddha','Health is the greatest gift, contentment the greatest wealth, faithfulness the best relationship.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(11,'Thomas Edison','Your worth consists in what you are and not in what you have.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(12,'Nelson Mandela','Education is the most powerful weapon which you can use to change the world.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(13,'Albert Einstein','Look deep into nature, and then you will understand everything better.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(14,'Henry Ford','Failure is simply the opportunity to begin again, this time more intelligently.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(15,'Martin Luther King Jr','Forgiveness is not an occasional act; it is a constant attitude.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(16,'A. P. J. Abdul Kalam','Let us sacrifice our today so that our children can have a better tomorrow.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(17,'William Shakespeare','A fool thinks himself to be wise, but a wise man knows himself to be a fool.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(18,'Napoleon Hill','Effort only fully releases its reward after a person refuses to quit.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(19,'Swami Vivekananda','Arise! Awake! and stop not until the goal is reached.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(20,'Abraham Lincoln','Most folks are as happy as they make up their minds to be.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(21,'Buddha','Do not dwell in the past, do not dream of the future, concentrate the mind on the present moment.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(22,'Nelson Mandela','After climbing a great hill, one only finds that there are many more hills to climb.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(23,'Albert Einstein','Life is like riding a bicycle. To keep your balance, you must keep moving.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(24,'Aristotle','It is the mark of an educated mind to be able to entertain a thought without accepting it.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(25,'Mother Teresa','God doesn’t require us to succeed, he only requires that you try.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(26,'Henry Ford','Thinking is the hardest work there is, which is probably the reason why so few engage in it.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(27,'Plato','Opinion is the medium between knowledge and ignorance.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(28,'Oscar Wilde','Always forgive your enemies; nothing annoys them so much.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(29,'Napoleon Hill','The starting point of all achievement is desire');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(30,'Abraham Lincoln','I am a slow walker, but I never walk back.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(31,'Thomas Edison','Just because something does not do what you planned it to do does not mean it is useless');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(32,'Nelson Mandela','As long as poverty, injustice and gross inequality persist in our world, none of us can truly rest.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(33,'William Shakespeare','God has given you one face, and you make yourself another.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(34,'Albert Einstein','Try not to become a man of success, but rather try to become a man of value.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(35,'Henry Ford','Obstacles are those frightful things you see when you take your eyes off your goal.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(36,'Martin Luther King Jr','We must accept finite disappointment but never lose infinite hope.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(37,'A. P. J. Abdul Kalam','You have to dream before your dreams can come true.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(38,'Swami Vivekananda','In one word, this ideal is that you are divine.');");
        // Inside these single-quoted SQL literals, an apostrophe is written as a backtick or a
        // typographic apostrophe. A plain ' would end the literal and break the statement, so a
        // plain apostrophe has to be doubled as ''.
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(39,'Napoleon Hill','If you can`t do great things, do small things in a great way.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(40,'Abraham Lincoln','Be sure you put your feet in the right place, then stand firm.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(41,'Buddha','You will not be punished for your anger, you will be punished by your anger.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(42,'Nelson Mandela','There is no passion to be found playing small - in settling for a life that is less than the one you are capable of living.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(43,'Albert Einstein','Pure mathematics is, in its way, the poetry of logical ideas.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(44,'Aristotle','Education is an ornament in prosperity and a refuge in adversity.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(45,'Thomas Edison','Our greatest weakness lies in giving up. The most certain way to succeed is always to try just one more time.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(46,'Henry Ford','Most people spend more time and energy going around problems than in trying to solve them.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(47,'Oscar Wilde','You can never be overdressed or overeducated.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(48,'Plato','Love is a serious mental disease.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(49,'Mother Teresa','Do not wait for leaders; do it alone, person to person.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(50,'A. P. J. Abdul Kalam','To become unique the challenge is to fight the hardest battle which anyone can imagine until you reach your destination.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(51,'William Shakespeare','Suspicion always haunts the guilty mind.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(52,'Napoleon Hill','The man who does more than he is paid for will soon be paid for more than he does.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(53,'Swami Vivekananda','Where can we go to find God if we cannot see Him in our own hearts and in every living being.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(54,'Abraham Lincoln','Give me six hours to chop down a tree and I will spend the first four sharpening the axe.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(55,'Buddha','Those who are free of resentful thoughts surely find peace.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(56,'Thomas Edison','If we did all the things we are capable of, we would literally astound ourselves.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(57,'Nelson Mandela','There is nothing like returning to a place that remains unchanged to find the ways in which you yourself have altered.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(58,'Albert Einstein','Anyone who has never made a mistake has never tried anything new.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(59,'Aristotle','Wishing to be friends is quick work, but friendship is a slow ripening fruit.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(60,'Oscar Wilde','Every saint has a past, and every sinner has a future.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(61,'Henry Ford','There is no man living that can not do more than he thinks he can.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(62,'Plato','No evil can happen to a good man, either in life or after death.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(63,'Martin Luther King Jr','You don’t need to see the whole staircase, just take the first step.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(64,'William Shakespeare','We know what we are, but know not what we may be.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(65,'Mahatma Gandhi','You must be the change you wish to see in the world.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(66,'Albert Einstein','If you want to live a happy life, tie it to a goal, not to people or things.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(67,'Mother Teresa','I alone cannot change the world, but I can cast a stone across the water to create many ripples.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(68,'Walt Whitman','Keep your face always toward the sunshine and shadows will fall behind you.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(69,'Thomas Edison','Many of life`s failures are people who did not realize how close they were to success when they gave up.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(70,'A. P. J. Abdul Kalam','If you want to shine like a sun, first burn like a sun.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(71,'Mahatma Gandhi','In a gentle way, you can shake the world.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(72,'Stephen King','The scariest moment is always just before you start.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(73,'Oscar Wilde','Experience is simply the name we give our mistakes.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(74,'Napoleon Hill','If you do not conquer self, you will be conquered by self.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(75,'Jim Rohn','You cannot change your destination overnight, but you can change your direction overnight.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(76,'Aristotle','The worst form of inequality is to try to make unequal things equal.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(77,'Napoleon Hill','Don`t wait. The time will never be just right.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(78,'William Shakespeare','There is nothing either good or bad but thinking makes it so.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(79,'Robert Frost','Education is the ability to listen to almost anything without losing your temper or your self-confidence.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(80,'Nelson Mandela','Live life as though nobody is watching, and express yourself as though everyone is listening.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(81,'Buddha','Just as a candle cannot burn without fire, men cannot live without a spiritual life.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(82,'Bruce Lee','The most dangerous person is the one who listens, thinks and observes.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(83,'Steve Jobs','The only way to do great work is to love what you do. If you have not found it yet, keep looking.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(84,'Elon Musk','When something is important enough, you do it even if the odds are not in your favor.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(85,'Albert Einstein','The measure of intelligence is the ability to change.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(86,'Plato','Honesty is for the most part less profitable than dishonesty.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(87,'Napoleon Hill','It is literally true that you can succeed best and quickest by helping others to succeed.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(88,'Martin Luther King Jr','Nothing in the world is more dangerous than sincere ignorance and conscientious stupidity.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(89,'Benjamin Franklin','By failing to prepare, you are preparing to fail.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(90,'Steve Jobs','If you really look closely, most overnight successes took a long time.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(91,'Napoleon Hill','Whatever the mind of man can conceive and believe, it can achieve.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(92,'Oscar Wilde','The only thing to do with good advice is to pass it on. It is never of any use to oneself.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(93,'Mother Teresa','If you judge people, you have no time to love them.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(94,'Thomas Edison','Opportunity is missed by most people because it is dressed in overalls and looks like work.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(95,'Albert Einstein','A ship is always safe at shore but that is not what it’s built for.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(96,'Martin Luther King Jr','Intelligence plus character, that is the goal of true education.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(97,'Robert Frost','Don`t ever take a fence down until you know why it was put up.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(98,'Elon Musk','It’s OK to have your eggs in one basket as long as you control what happens to that basket.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(99,'Walt Whitman','Re-examine all that you have been told, dismiss that which insults your soul.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(100,'Benjamin Franklin','Either write something worth reading or do something worth writing.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(101,'A. P. J. Abdul Kalam','One best book is equal to a hundred good friends, but one good friend is equal to a library.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(102,'William Shakespeare','Ignorance is the curse of God; knowledge is the wing wherewith we fly to heaven.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(103,'Swami Vivekananda','Truth can be stated in a thousand different ways, yet each one can be true.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(104,'Abraham Lincoln','Character is like a tree and reputation like a shadow. The shadow is what we think of it; the tree is the real thing.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(105,'Buddha','If you light a lamp for somebody, it will also brighten your path.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(106,'Nelson Mandela','One of the most difficult things is not to change society but to change yourself.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(107,'Aristotle','The energy of the mind is the essence of life.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(108,'Henry Ford','Whether you think you can, or you think you can not you are right.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(109,'Plato','Wise men speak because they have something to say; Fools because they have to say something.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(110,'Thomas Edison','Just because something doesn’t do what you planned it to do doesn’t mean it’s useless.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(111,'Oscar Wilde','To live is the rarest thing in the world. Most people exist, that is all.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(112,'Martin Luther King Jr','He who is devoid of the power to forgive is devoid of the power to love.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(113,'Mahatma Gandhi','A man is but a product of his thoughts. What he thinks he becomes.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(114,'Mother Teresa','Be faithful in small things because it is in them that your strength lies.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(115,'Walt Whitman','If you want me again look for me under your boot-soles.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(116,'Stephen King','Monsters are real, and ghosts are real too. They live inside us, and sometimes, they win.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(117,'Jim Rohn','The more you care, the stronger you can be.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(118,'Robert Frost','Never be bullied into silence. Never allow yourself to be made a victim. Accept no one’s definition of your life; define yourself.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(119,'Benjamin Franklin','Tell me and I forget, teach me and I may remember, involve me and I learn.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(120,'Elon Musk','The first step is to establish that something is possible; then probability will occur.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(121,'A. P. J. Abdul Kalam','Life is a difficult game. You can win it only by retaining your birthright to be a person.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(122,'William Shakespeare','Some are born great, some achieve greatness, and some have greatness thrust upon them.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(123,'Swami Vivekananda','The more we come out and do good to others, the more our hearts will be purified, and God will be in them.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(124,'Abraham Lincoln','If there is anything that a man can do well, I say let him do it. Give him a chance.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(125,'Buddha','To be angry is to let others’ mistakes punish yourself.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(126,'Nelson Mandela','As we are liberated from our own fear, our presence automatically liberates others.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(127,'Aristotle','Pleasure in the job puts perfection in the work.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(128,'Henry Ford','Anyone who stops learning is old, whether at twenty or eighty. Anyone who keeps learning stays young.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(129,'Plato','He who is not a good servant will not be a good master.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(130,'Thomas Edison','When you have exhausted all possibilities, remember this: you have not.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(131,'Oscar Wilde','I am so clever that sometimes I do not understand a single word of what I am saying.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(132,'Martin Luther King Jr','Love is the only force capable of transforming an enemy into friend.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(133,'Mahatma Gandhi','I will not let anyone walk through my mind with their dirty feet.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(134,'Mother Teresa','Spread love everywhere you go. Let no one ever come to you without leaving happier.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(135,'Walt Whitman','Battles are lost in the same spirit in which they are won.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(136,'Stephen King','Good books do not give up all their secrets at once.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(137,'Jim Rohn','If you don’t like how things are, change it! You’re not a tree.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(138,'Robert Frost','If we could not laugh we would all go insane.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(139,'Benjamin Franklin','In wine there is wisdom, in beer there is Freedom, in water there is bacteria.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(140,'Albert Einstein','All religions, arts and sciences are branches of the same tree.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(141,'A. P. J. Abdul Kalam','We have no ability to be equal to all have opportunities equal to their ability lane.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(142,'William Shakespeare','Things done well and with a care, exempt themselves from fear.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(143,'Swami Vivekananda','All the powers in the universe are already ours. It is we who have put our hands before our eyes and cry that it is dark.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(144,'Abraham Lincoln','Books serve to show a man that those original thoughts of his are not very new at all.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(145,'Buddha','One moment can change a day, one day can change a life and one life can change the world.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(146,'Nelson Mandela','Everyone can rise above their circumstances and achieve success if they are dedicated to and passionate about what they do.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(147,'Aristotle','Men create gods after their own image, not only with regard to their form but with regard to their mode of life.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(148,'Henry Ford','The only real mistake is the one from which we learn nothing.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(149,'Plato','There are two things a person should never be angry at, what they can help, and what they cannot.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(150,'Thomas Edison','Genius is one percent inspiration and ninety-nine percent perspiration.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(151,'Oscar Wilde','Never love anyone who treats you like you are ordinary.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(152,'Martin Luther King Jr','It is not enough to say we must not wage war. It is necessary to love peace and sacrifice for it.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(153,'Mahatma Gandhi','Happiness is when what you think, what you say, and what you do are in harmony.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(154,'Mother Teresa','Not all of us can do great things. But we can do small things with great love.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(155,'Walt Whitman','The real war will never get in the books.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(156,'Stephen King','We lie best when we lie to ourselves.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(157,'Jim Rohn','Discipline has within it the potential for creating future miracles.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(158,'Robert Frost','Home is the place where, when you have to go there, they have to take you in.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(159,'Benjamin Franklin','Never ruin an apology with an excuse.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(160,'Albert Einstein','he important thing is to not stop questioning. Curiosity has its own reason for existing.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(161,'A. P. J. Abdul Kalam','Man needs difficulties because to enjoy the success that they need to.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(162,'William Shakespeare','The empty vessel makes the loudest sound.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(163,'Swami Vivekananda','External nature is only internal nature writ large.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(164,'Abraham Lincoln','The leading rule for the lawyer, as for the man of every calling, is diligence.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(165,'Buddha','To keep the body in good health is a duty; otherwise, we shall not be able to keep our mind strong and clear.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(166,'Nelson Mandela','To be free is not merely to cast off one’s chains, but to live in a way that respects and enhances the freedom of others.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(167,'Aristotle','There was never a genius without a tincture of madness.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(168,'Henry Ford','You can’t build a reputation on what you are going to do.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(169,'Plato','Knowledge without justice ought to be called cunning rather than wisdom.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(170,'Thomas Edison','I have not failed. I’ve just found 10,000 ways that won’t work.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(171,'Oscar Wilde','The books that the world calls immoral are books that show the world its own shame.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(172,'Martin Luther King Jr','A man who won’t die for something is not fit to live.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(173,'Mahatma Gandhi','The weak can never forgive. Forgiveness is an attribute of the strong.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(174,'Mother Teresa','The hunger for love is much more difficult to remove than the hunger for bread.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(175,'Walt Whitman','I swear to you, there are divine things more beautiful than words can tell.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(176,'Stephen King','When all else fails, give up and go to the library.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(177,'Jim Rohn','Life is not just the passing of time. Life is the collection of experiences and their intensity.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(178,'Robert Frost','Do not ever take a fence down until you know why it was put up.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(179,'Benjamin Franklin','Well done is better than well said.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(180,'Albert Einstein','Life is like riding a bicycle. To keep your balance you must keep moving.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(181,'A. P. J. Abdul Kalam','Excellence is a continuous process and not an accident.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(182,'Swami Vivekananda','When an idea exclusively occupies the mind, it is transformed into an actual physical or mental state.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(183,'Abraham Lincoln','You have to do your own growing no matter how tall your grandfather was.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(184,'Buddha','Your purpose in life is to find your purpose and give your whole heart and soul to it.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(185,'Albert Einstein','Imagination is more important than knowledge. Knowledge is limited. Imagination encircles the world.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(186,'Aristotle','The greatest virtues are those which are most useful to other persons.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(187,'Henry Ford','Don’t find fault, find a remedy; anybody can complain.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(188,'Plato','Poetry is nearer to vital truth than history.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(189,'Martin Luther King Jr','We must accept finite disappointment, but never lose infinite hope.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(190,'Mahatma Gandhi','Live as if you were to die tomorrow. Learn as if you were to live forever.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(191,'Mother Teresa','The most terrible poverty is loneliness, and the feeling of being unloved.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(192,'Walt Whitman','My words itch at your ears till you understand them.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(193,'Stephen King','Only enemies speak the truth; friends and lovers lie endlessly, caught in the web of duty.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(194,'Napoleon Hill','If you can not do great things, do small things in a great way.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(195,'Jim Rohn','Happiness is not something you postpone for the future; it is something you design for the present.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(196,'Robert Frost','I am not confused. I am just well mixed.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(197,'Benjamin Franklin','Instead of cursing the darkness, light a candle.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(198,'Elon Musk','I think it is possible for ordinary people to choose to be extraordinary.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(199,'Nelson Mandela','May your choices reflect your hopes, not your fears.');");
        // Number 200 is the last quote. loadQuotes returns every row, so each row added here also
        // lengthens the list it fills.
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(200,'William Shakespeare','My words fly up, my thoughts remain below; Words without thoughts never to heaven go.');");
        // Each widget id gets one row naming its default style id. These three rows are the only
        // TABLE_WIDGET writes in this class, and on a new table AUTOINCREMENT gives them
        // COL_WIDGET_SNO values 1, 2 and 3 in the order shown.
        sqLiteDatabase.execSQL("insert into TABLE_WIDGET(COL_WIDGET_ID,COL_WIDGET_STYLE_ID) values('CALENDER','CALENDER2');");
        sqLiteDatabase.execSQL("insert into TABLE_WIDGET(COL_WIDGET_ID,COL_WIDGET_STYLE_ID) values('WEATHER','WEATHER2');");
        sqLiteDatabase.execSQL("insert into TABLE_WIDGET(COL_WIDGET_ID,COL_WIDGET_STYLE_ID) values('BATTERY','BATTERY2');");
    }

    // Returns null when no tiles are stored; tiles of unknown type are added as null entries.
    public final List getAppInfoList() {
        // This column order sets the cursor indexes read below: 0 icon number, 1 name, 2 package,
        // 3 activity, 4 tile type and 5 folder id.
        String[] columns = {"ICON_NO", "APP_NAME", "PACKAGE_NAME", "COL_ACTIVITY_NAME", "TILE_TYPE", "FOLDER_ID"};
        // The true first argument makes the query DISTINCT, so fully identical rows come back only
        // once. Ordering by ICON_NO returns tiles in the positions saveAppLayout gave them,
        // counting up from 0.
        Cursor cursor = db.query(true, "TAB_APP_INFO", columns, null, null, null, null, "ICON_NO ASC", null);

        // The cursor is closed on this early return too, since the close at the end of the method
        // is not reached on this path.
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }

        // Each cursor row adds exactly one element, so a tile's index in the list equals its rank
        // in ICON_NO order. With saveAppLayout's numbering, that rank is also the stored ICON_NO.
        List<AppInfo> appInfoList = new ArrayList<>();
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            AppInfo appInfo = null;
            int iconNo = cursor.getInt(0);
            String appName = cursor.getString(1);
            String packageName = cursor.getString(2);
            String activityName = cursor.getString(3);
            String tileType = cursor.getString(4);
            String folderId = cursor.getString(5);

            // String.equals is case sensitive, so texts such as folder or Icon match neither
            // branch and leave appInfo null.
            if (tileType.equals("FOLDER")) {
                // folderData stays null when the folder has no stored rows. A folder tile
                // therefore carries either a non-empty list or null, never an empty list.
                ArrayList<AppInfo> folderData = null;
                String[] folderColumns = {"SEQ_NO", "APP_NAME", "PACKAGE_NAME", "COL_ACTIVITY_NAME"};
                // The tile's FOLDER_ID is bound as the argument, and the rows are sorted by
                // SEQ_NO, which saveAppLayout writes as each member's position in the folder
                // starting at 0.
                Cursor folderCursor = db.query(true, "TAB_APP_FOLDER", folderColumns, "FOLDER_ID= ?", new String[]{folderId}, null, null, "SEQ_NO ASC", null);

                if (folderCursor.getCount() != 0) {
                    folderData = new ArrayList<>();
                    folderCursor.moveToFirst();

                    while (!folderCursor.isAfterLast()) {
                        int seqNo = folderCursor.getInt(0);
                        String folderAppName = folderCursor.getString(1);
                        String folderPackageName = folderCursor.getString(2);
                        String folderActivityName = folderCursor.getString(3);
                        // Each folder member is rebuilt as type ICON with its folder id and no
                        // child list. Its SEQ_NO is passed first, in the place where a top-level
                        // tile's icon number goes.
                        AppInfo folderAppInfo = new AppInfo(seqNo, folderAppName, folderPackageName, folderActivityName, "ICON", folderId, null);
                        folderData.add(folderAppInfo);
                        folderCursor.moveToNext();
                    }
                }
                // The inner cursor is closed once per folder tile inside the outer loop, so no
                // folder query stays open until the end of the method.
                folderCursor.close();
                // The folder tile is built with empty package and activity texts whatever those
                // columns held, and keeps the tile type read from the row.
                appInfo = new AppInfo(iconNo, appName, "", "", tileType, folderId, folderData);
            } else if (tileType.equals("ICON")) {
                // Plain app tiles carry their package and activity, but get a null folder id and a
                // null child list even when the row's FOLDER_ID column holds text.
                appInfo = new AppInfo(iconNo, appName, packageName, activityName, tileType, null, null);
            }

            appInfoList.add(appInfo);
            cursor.moveToNext();
        }
        cursor.close();
        return appInfoList;
    }


    /**
     * Creates the eight tables and then seeds them. Bracketed names are SQLite's accepted
     * identifier quoting. SQLite gives VARCHAR2(n) columns text affinity and does not enforce the
     * length, so a value longer than 200 characters is still stored whole. Any failure is caught,
     * which means tables created before the failing statement remain and seeding is skipped.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        try {
            Log.i("create sql tables: ", "create");

            // TAB_APP_INFO has no primary key, so the database does not stop two tiles from
            // sharing an ICON_NO. saveAppLayout keeps the numbers unique by deleting every row
            // before it writes positions 0 to n-1.
            db.execSQL("CREATE TABLE [TAB_APP_INFO] ([ICON_NO] Integer,[APP_NAME] VARCHAR2(200), [PACKAGE_NAME] VARCHAR2(200), [COL_ACTIVITY_NAME] VARCHAR2(400),[TILE_TYPE] VARCHAR2(200),[FOLDER_ID] VARCHAR2(200));");
            // AUTOINCREMENT numbers the hidden entries, but setAppListed finds and deletes rows by
            // package and activity, not by this sequence.
            db.execSQL("CREATE TABLE [TAB_HIDDEN_APPS] ([COL_HIDDEN_APPS_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, [COL_HIDDEN_APP_NAME] VARCHAR2(200),[COL_HIDDEN_APPS_PACKG] VARCHAR2(200),[COL_HIDDEN_APPS_ACTIVITY] VARCHAR2(200));");
            // Folder members link to their tile only through the FOLDER_ID text, and there is no
            // foreign key. Changing a tile alone leaves its member rows in place until
            // deleteFolder or saveAppLayout's full delete removes them.
            db.execSQL("CREATE TABLE [TAB_APP_FOLDER]([FOLDER_ID] VARCHAR2(200),[SEQ_NO] INTEGER, [APP_NAME] VARCHAR2(200), [PACKAGE_NAME] VARCHAR2(200), [COL_ACTIVITY_NAME] VARCHAR2(400));");
            // TAB_LOCKED_APPS reuses the column name COL_HIDDEN_APP_NAME for the label. This lets
            // setAppListed write the label under the same key whichever table it targets.
            db.execSQL("CREATE TABLE [TAB_LOCKED_APPS] ([COL_LOCKED_APPS_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, [COL_HIDDEN_APP_NAME] VARCHAR2(200),[COL_ALL_APPS_PACKG] VARCHAR2(200),[COL_ALL_APPS_ACTIVITY] VARCHAR2(200));");
            db.execSQL("CREATE TABLE [TAB_WALLPAPER]([SEQ_NO] INTEGER PRIMARY KEY AUTOINCREMENT,[WALLPAPER_NO] INTEGER,[IS_WALLPAPER_LOCKED] VARCHAR2(200) );");
            // NOTES_SEQ is the id that loadNotes puts on each Note and that saveNote uses to find
            // the row to update. AUTOINCREMENT never reuses an id, even after its row is deleted.
            db.execSQL("CREATE TABLE [TAB_NOTES] ([NOTES_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, [NOTES_TITLE] VARCHAR2(200), [NOTES_DATA] VARCHAR2(400) );");
            // TAB_QUOTES is written only by seedDefaultData in this class, and it is read by
            // loadQuotes.
            db.execSQL("CREATE TABLE [TAB_QUOTES] ([QUOTES_SEQ] Integer,[QUOTES_AUTHOR] VARCHAR2(200), [QUOTES_DATA] VARCHAR2(400));");
            // None of these CREATE TABLE statements uses IF NOT EXISTS, so each one throws if its
            // table already exists. Any table added here must also be dropped in onUpgrade for the
            // rebuild to succeed.
            db.execSQL("CREATE TABLE [TABLE_WIDGET] ([COL_WIDGET_SNO] INTEGER PRIMARY KEY AUTOINCREMENT, [COL_WIDGET_ID] VARCHAR2(200),[COL_WIDGET_STYLE_ID] VARCHAR2(200));");
            // Seeding runs after the last CREATE, so every table it fills already exists. A
            // failure in any CREATE jumps to the catch and skips seeding entirely.
            seedDefaultData(db);
        } catch (Exception e) {
            // The exception is printed to standard output and not rethrown. SQLiteOpenHelper
            // therefore treats onCreate as finished and records version 172 even if the schema is
            // incomplete.
            System.out.println(e.getMessage());
        }
    }

    /**
     * Ignores oldVersion and newVersion: every upgrade drops all tables and rebuilds them through
     * onCreate. The home layout, folders, hidden and locked lists, notes and widget choices are
     * lost, and the seed rows return. For example, an upgrade from 171 to 172 ends with 40
     * wallpaper rows, 200 quotes, 3 widget rows and every other table empty.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // IF EXISTS lets each drop succeed even when its table is missing, for example after an
        // onCreate that stopped partway.
        String drop_app_info = "DROP TABLE IF EXISTS TAB_APP_INFO";
        String drop_hidden_apps = "DROP TABLE IF EXISTS TAB_HIDDEN_APPS";
        String drop_app_folder = "DROP TABLE IF EXISTS TAB_APP_FOLDER";
        String drop_wallpaper = "DROP TABLE IF EXISTS TAB_WALLPAPER";
        String drop_notes = "DROP TABLE IF EXISTS TAB_NOTES";
        String drop_quotes = "DROP TABLE IF EXISTS TAB_QUOTES";
        String drop_locked_apps = "DROP TABLE IF EXISTS TAB_LOCKED_APPS";
        // TAB_THEME is dropped here although onCreate does not create it. IF EXISTS means this
        // drop does nothing when the table is absent.
        String drop_theme = "DROP TABLE IF EXISTS TAB_THEME";
        // The drop order does not matter, because the schema has no foreign keys between tables.
        sqLiteDatabase.execSQL(drop_app_info);
        sqLiteDatabase.execSQL(drop_hidden_apps);
        sqLiteDatabase.execSQL(drop_app_folder);
        sqLiteDatabase.execSQL(drop_wallpaper);
        sqLiteDatabase.execSQL(drop_notes);
        sqLiteDatabase.execSQL(drop_quotes);
        sqLiteDatabase.execSQL(drop_locked_apps);
        sqLiteDatabase.execSQL(drop_theme);

        // TABLE_WIDGET has to be dropped before onCreate runs. Otherwise its CREATE TABLE, the
        // last of the eight, would throw, the catch in onCreate would swallow the error, and
        // seedDefaultData would not run, leaving the wallpaper and quote tables empty.
        String drop_widget = "DROP TABLE IF EXISTS TABLE_WIDGET";
        sqLiteDatabase.execSQL(drop_widget);
        // onCreate receives the upgrade's handle and runs inside the transaction the helper opened
        // for the upgrade, so the drops and the rebuild commit together.
        onCreate(sqLiteDatabase);
    }

    // Entries are "activity##package"; returns null when none are hidden.
    public final HashSet<String> getHiddenApps() {
        // The query is DISTINCT over package and activity, so duplicate rows for one app yield a
        // single entry. Column 0 is the package and column 1 is the activity, and the label is not
        // read.
        Cursor cur = this.db.query(true, "TAB_HIDDEN_APPS", new String[]{"COL_HIDDEN_APPS_PACKG", "COL_HIDDEN_APPS_ACTIVITY"}, null, null, null, null, null, null);

        if (cur.getCount() == 0) {
            cur.close();
            return null;
        } else {
            // A raw HashSet is built and returned through the HashSet<String> return type; only
            // strings are added to it.
            HashSet hiddenAppsList = new HashSet();
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                String temp = cur.getString(0);
                // For example, package com.example.app with activity com.example.app.Main gives
                // com.example.app.Main##com.example.app. A NULL column reads as null, and string
                // concatenation turns it into the text null.
                hiddenAppsList.add(cur.getString(1) + "##" + temp);
                cur.moveToNext();
            }
            cur.close();
            return hiddenAppsList;
        }
    }

    // Entries are "activity##package"; returns an empty set when none are locked.
    public final HashSet<String> getLockedApps() {
        // DISTINCT on package and activity removes duplicate rows, so each locked app appears
        // once, and the label column is not read.
        Cursor cur = db.query(true, "TAB_LOCKED_APPS", new String[]{"COL_ALL_APPS_PACKG", "COL_ALL_APPS_ACTIVITY"}, null, null, null, null, null, null);
        // The set is created before the emptiness check so that the empty case can return it
        // directly.
        HashSet<String> lockedAppsList = new HashSet<String>();
        if (cur.getCount() == 0) {
            cur.close();
            return lockedAppsList;
        }
        cur.moveToFirst();
        while (!cur.isAfterLast()) {
            String temp = cur.getString(0);
            // The key is built the same way as in getHiddenApps, so the two sets can be compared
            // with the same activity##package strings.
            lockedAppsList.add(cur.getString(1) + "##" + temp);
            cur.moveToNext();
        }
        cur.close();
        return lockedAppsList;
    }

    /** Adds the app to TAB_HIDDEN_APPS (hidden) or TAB_LOCKED_APPS, or takes it out. */
    public final void setAppListed(boolean hidden, AppInfo app, boolean listed) {
        // The hidden flag picks the table and both of its key columns together, so the delete and
        // the insert below always touch the same table.
        String table = hidden ? "TAB_HIDDEN_APPS" : "TAB_LOCKED_APPS";
        String packageColumn = hidden ? "COL_HIDDEN_APPS_PACKG" : "COL_ALL_APPS_PACKG";
        String activityColumn = hidden ? "COL_HIDDEN_APPS_ACTIVITY" : "COL_ALL_APPS_ACTIVITY";
        // Deleting first means listing an app twice still leaves one row, and unlisting an app
        // that is not stored deletes nothing. For example, setAppListed(false, app, true) removes
        // any locked row with app's package and activity, then inserts one fresh row.
        db.delete(table, packageColumn + "=? AND " + activityColumn + "=?", new String[]{app.packageName, app.activityName});
        if (listed) {
            ContentValues row = new ContentValues();
            // COL_HIDDEN_APP_NAME exists in both tables, so this one key serves either branch.
            row.put("COL_HIDDEN_APP_NAME", app.label);
            row.put(packageColumn, app.packageName);
            row.put(activityColumn, app.activityName);
            // insert reports failure by returning -1 instead of throwing, and that value is not
            // read here.
            db.insert(table, null, row);
        }
    }

    /**
     * Empties the caller's list and refills it with one Note per TAB_NOTES row in NOTES_SEQ order.
     * An empty table leaves the list empty rather than producing null.
     */
    public final void loadNotes(ArrayList<Note> arrayList) {
        Cursor cursor = db.query(true, "TAB_NOTES", new String[]{"NOTES_SEQ", "NOTES_TITLE", "NOTES_DATA"}, null, null, null, null, "NOTES_SEQ ASC", null);
        // The list is cleared after the query and before any rows are read, so it ends up empty
        // even when the table has no rows.
        arrayList.clear();
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Note note = new Note();
                int seq = cursor.getInt(0);
                String title = cursor.getString(1);
                String data = cursor.getString(2);
                // note.id holds NOTES_SEQ, the value saveNote needs back to update this note
                // instead of inserting a new one.
                note.id = seq;
                note.title = title;
                note.data = data;
                arrayList.add(note);
                cursor.moveToNext();
            }
        }
        cursor.close();
    }

    /** Replaces the contents of the caller's list with every seeded quote, lowest QUOTES_SEQ first. */
    public final void loadQuotes(ArrayList<Quote> arrayList) {
        // The query is not DISTINCT, so every stored row appears, including rows with equal texts.
        // Only author and text are read, and QUOTES_SEQ is used only for ordering.
        Cursor cursor = db.query("TAB_QUOTES", new String[]{"QUOTES_AUTHOR", "QUOTES_DATA"}, null, null, null, null, "QUOTES_SEQ ASC");
        arrayList.clear();
        // moveToNext starts from the position before the first row, so it steps through every row
        // and returns false at the end. An empty table skips the loop and leaves the list cleared.
        while (cursor.moveToNext()) {
            // The author is passed first and the quote text second, matching the column order
            // requested above.
            arrayList.add(new Quote(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
    }

    // Replaces the stored home screen layout, including the contents of every folder.
    public final void saveAppLayout(List<AppInfo> list, Context context, Preferences preferences) {
        // Two multi-row INSERT statements are built as text, one for tiles and one for folder
        // members, and both run after the two tables are emptied. Every text value goes through
        // DatabaseUtils.sqlEscapeString, which wraps it in single quotes and doubles any inner
        // quote, so a label It's becomes 'It''s'.
        StringBuilder insert_icons_query = new StringBuilder();
        StringBuilder insert_folder_query = new StringBuilder();
        insert_icons_query.append("INSERT INTO TAB_APP_INFO(ICON_NO,APP_NAME,PACKAGE_NAME, COL_ACTIVITY_NAME, TILE_TYPE,FOLDER_ID) VALUES ");
        insert_folder_query.append("INSERT INTO ");
        insert_folder_query.append("TAB_APP_FOLDER");
        insert_folder_query.append("(");
        insert_folder_query.append("FOLDER_ID");
        insert_folder_query.append(",");
        insert_folder_query.append("SEQ_NO");
        insert_folder_query.append(",");
        insert_folder_query.append("APP_NAME");
        insert_folder_query.append(",");
        insert_folder_query.append("PACKAGE_NAME");
        insert_folder_query.append(",");
        insert_folder_query.append("COL_ACTIVITY_NAME");
        insert_folder_query.append(") VALUES ");
        // This flag is set once any folder member is appended. When no folder contributes a row,
        // the folder statement would end at VALUES with nothing after it, so it is never run.
        boolean is_folder_present = false;

        // The loop index becomes ICON_NO, so tiles are stored at positions 0 to size-1 in list
        // order, the order getAppInfoList reads them back in.
        for (int listItr = 0; listItr < list.size(); listItr++) {

            String label = DatabaseUtils.sqlEscapeString(list.get(listItr).label);
            String pkg = DatabaseUtils.sqlEscapeString(list.get(listItr).packageName);
            String activity = DatabaseUtils.sqlEscapeString(list.get(listItr).activityName);
            String type = DatabaseUtils.sqlEscapeString(list.get(listItr).type);
            // Every tile starts with an escaped empty string, two single quotes, as its FOLDER_ID.
            // Only a folder tile with both a child list and an id replaces it.
            String folderId = DatabaseUtils.sqlEscapeString("");

            // A folder tile whose child list or id is null is still saved as a tile, but with an
            // empty FOLDER_ID and no member rows written for it.
            if (list.get(listItr).type.equals("FOLDER")) {

                List<AppInfo> folderList = list.get(listItr).folderItems;

                if (folderList != null && list.get(listItr).folderId != null) {

                    // The escaped id goes into each member row and also into the tile's own
                    // FOLDER_ID below. That shared value is what links the tile to its members
                    // when getAppInfoList reloads the layout.
                    folderId = DatabaseUtils.sqlEscapeString(list.get(listItr).folderId);

                    // An empty child list appends no rows and leaves is_folder_present unchanged,
                    // but the tile still gets the folder id.
                    for (int folderListItr = 0; folderListItr < folderList.size(); folderListItr++) {

                        String folderAppName = DatabaseUtils.sqlEscapeString(folderList.get(folderListItr).label);
                        String folderPkg = DatabaseUtils.sqlEscapeString(folderList.get(folderListItr).packageName);
                        String folderActivity = DatabaseUtils.sqlEscapeString(folderList.get(folderListItr).activityName);

                        insert_folder_query.append("(");
                        insert_folder_query.append(folderId);
                        insert_folder_query.append(",");
                        // SEQ_NO is the member's index within its own folder and restarts at 0 for
                        // each folder. A folder of three apps writes 0, 1 and 2.
                        insert_folder_query.append(folderListItr);
                        insert_folder_query.append(",");
                        insert_folder_query.append(folderAppName);
                        insert_folder_query.append(",");
                        insert_folder_query.append(folderPkg);
                        insert_folder_query.append(",");
                        insert_folder_query.append(folderActivity);
                        insert_folder_query.append(")");
                        // Every member row ends with a comma and a newline. After the loop, the
                        // last two characters are removed.
                        insert_folder_query.append(",\n");
                        is_folder_present = true;
                    }
                }
            }

            insert_icons_query.append("(");
            // Numbers are appended unquoted as integers, while the escaped strings already carry
            // their own quotes.
            insert_icons_query.append(listItr);
            insert_icons_query.append(" , ");
            insert_icons_query.append(label);
            insert_icons_query.append(" , ");
            insert_icons_query.append(pkg);
            insert_icons_query.append(", ");
            insert_icons_query.append(activity);
            insert_icons_query.append(" , ");
            insert_icons_query.append(type);
            insert_icons_query.append(" , ");
            insert_icons_query.append(folderId);
            insert_icons_query.append(")");

            // The last tile row ends with a semicolon and every other row with a comma and a
            // newline. For a three-tile list the statement ends (0,...),\n(1,...),\n(2,...);
            if (listItr == list.size() - 1) {
                insert_icons_query.append(";");
            } else {
                insert_icons_query.append(",\n");
            }
        }
        String folder_query = insert_folder_query.toString();

        if (is_folder_present) {
            // Drop the trailing ",\n" of the last folder row.
            String query = folder_query.substring(0, folder_query.length() - 2);
            folder_query = Texts.join(query, ";");
        }

        // Neither table has a key that would reject repeated numbers, so emptying both tables
        // first keeps ICON_NO and SEQ_NO unique.
        this.db.execSQL("delete from TAB_APP_INFO");
        this.db.execSQL("delete from TAB_APP_FOLDER");
        // An empty layout has no rows after VALUES, so it only empties the tables.
        if (!list.isEmpty())
            this.db.execSQL(insert_icons_query.toString());

        // The folder statement runs only when at least one member row was appended.
        if (is_folder_present)
            this.db.execSQL(folder_query);

        // The launcher's dockApps field receives the caller's list object itself, not a copy, so
        // later changes to that list show there. It is assigned only after both statements
        // succeed, because a thrown SQL error ends the method first.
        Launcher.instance.dockApps = list;
    }


    // An id of -1 inserts a new note; any other id updates that note.
    public final void saveNote(int id, String title, String text) {
        // NOTES_SEQ is never put into the values. An insert therefore gets a new AUTOINCREMENT id,
        // and an update keeps the existing one.
        ContentValues newNote = new ContentValues();
        if (id == -1) {
            newNote.put("NOTES_TITLE", title);
            newNote.put("NOTES_DATA", text);
            // insert returns the new row id, but it is not passed back, so callers learn the new
            // note's id only by reloading with loadNotes.
            this.db.insert("TAB_NOTES", null, newNote);
            return;
        }
        newNote.put("NOTES_TITLE", title);
        newNote.put("NOTES_DATA", text);
        SQLiteDatabase sQLiteDatabase = this.db;
        // The where clause is built from NOTES_SEQ= and the id. An id that matches no row updates
        // nothing, and no insert follows.
        String stringBuilder = Texts.join("NOTES_SEQ=", id, "");
        sQLiteDatabase.update("TAB_NOTES", newNote, stringBuilder, null);
    }

    static {
        Launcher.LauncherState launcherState = Launcher.state;
        // The name must be set before the shared instance is created.
        databaseName = Launcher.config.databaseName;
        // Creating the instance here runs the constructor during class initialization. The
        // database is therefore opened, and created or upgraded if needed, the first time any
        // static member of this class is used. MyApplication.appContext must already hold a
        // context at that moment, because the helper uses it to locate the database file.
        instance = new LauncherDbHelper(MyApplication.appContext);
    }

}

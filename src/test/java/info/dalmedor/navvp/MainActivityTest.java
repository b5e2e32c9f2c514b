/*
 * Robolectric tests that launching MainActivity leaves a database file named translation on disk.
 * They also check that installing again keeps a favourite stored earlier, whether the install is
 * called directly or comes from a relaunch.
 */
package info.dalmedor.navvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import info.dalmedor.navvp.WordModel.WordModel;
import info.dalmedor.navvp.database.DataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The test application, used both to locate the database file and to build DataBase instances.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launchInstallsTheBundledDatabase() {
        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(app.getDatabasePath("translation").exists());
        DataBase dataBase = new DataBase(app);
        // Right after launch the test expects checker to return yes and toclean to return no, both
        // given null.
        assertEquals("yes", dataBase.checker(null));
        assertEquals("no", dataBase.toclean(null));
    }

    @Test
    public void installingAgainKeepsStoredWords() {
        Robolectric.buildActivity(MainActivity.class).setup();
        DataBase dataBase = new DataBase(app);
        WordModel model = new WordModel();
        model.setWord("water");
        model.setMeaning("biyo");
        dataBase.addFavourite(model);

        // The test installs twice more, once directly and once through a new activity, before
        // checking that water and its meaning are still there.
        dataBase.createDatabase();
        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals(1, dataBase.checkerInDb("water"));
        assertEquals("biyo", dataBase.getAllFavouriteWord().get(0).getMeaning());
    }
}

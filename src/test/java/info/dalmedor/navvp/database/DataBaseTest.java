/*
 * Robolectric tests for the recent and favourite word lists of DataBase. Each test gets a fresh
 * DataBase on the test application and builds entries with the word helper. The tests check list
 * order, duplicate handling, lookups, deletions and clearing. They also check that opening and
 * closing the installed database keeps stored rows.
 */
package info.dalmedor.navvp.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import info.dalmedor.navvp.WordModel.WordModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBaseTest {

    private DataBase dataBase;

    @Before
    public void setUp() {
        dataBase = new DataBase(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a WordModel from a word and its meaning so an entry can be added in one call.
     */
    private static WordModel word(String word, String meaning) {
        WordModel model = new WordModel();
        model.setWord(word);
        model.setMeaning(meaning);
        return model;
    }

    @Test
    public void recentWordsKeepOrderIgnoreDuplicatesAndClear() {
        assertTrue(dataBase.addRecent(word("water", "biyo")));
        assertTrue(dataBase.addRecent(word("house", "guri")));
        // Adding water again still returns true, yet the list below holds it once and keeps its
        // first position.
        assertTrue(dataBase.addRecent(word("water", "biyo")));

        List<WordModel> recent = dataBase.getAllRecentWord();
        assertEquals(2, recent.size());
        assertEquals("water", recent.get(0).getWord());
        assertEquals("biyo", recent.get(0).getMeaning());
        assertEquals("house", recent.get(1).getWord());
        assertEquals("guri", recent.get(1).getMeaning());

        dataBase.deleteAllRecent();
        assertTrue(dataBase.getAllRecentWord().isEmpty());
    }

    @Test
    public void favouritesAreListedCheckedAndDeletedOneByOne() {
        dataBase.addFavourite(word("water", "biyo"));
        dataBase.addFavourite(word("house", "guri"));
        assertEquals(2, dataBase.getAllFavouriteWord().size());

        // checkerInDb gives 1 for a stored favourite such as water and 0 for one never added, such
        // as fire.
        assertEquals(1, dataBase.checkerInDb("water"));
        assertEquals(0, dataBase.checkerInDb("fire"));

        // deleteFromFavourite returns 1 when a row matched and 0 when none did; the deleted word
        // then checks as 0.
        assertEquals(1, dataBase.deleteFromFavourite("water"));
        assertEquals(0, dataBase.deleteFromFavourite("fire"));
        List<WordModel> favourites = dataBase.getAllFavouriteWord();
        assertEquals(1, favourites.size());
        assertEquals("house", favourites.get(0).getWord());
        assertEquals(0, dataBase.checkerInDb("water"));
    }

    @Test
    public void openAndCloseTheInstalledDatabaseKeepsWords() {
        // Installs before adding, so the recent word must survive openDatabase and closeDataBase
        // and still be read back afterwards.
        dataBase.createDatabase();
        dataBase.addRecent(word("water", "biyo"));

        dataBase.openDatabase();
        dataBase.closeDataBase();

        assertEquals("biyo", dataBase.getAllRecentWord().get(0).getMeaning());
        assertEquals("yes", dataBase.checker(null));
    }
}

/*
 * Each time this activity is created, it calls createDatabase on a new DataBase bound to itself.
 */
package info.dalmedor.navvp;

import android.app.Activity;
import android.os.Bundle;

import info.dalmedor.navvp.database.DataBase;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new DataBase(this).createDatabase();
    }
}

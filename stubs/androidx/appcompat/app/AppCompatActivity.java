// Stand-in for androidx.appcompat.app AppCompatActivity: the FragmentActivity the app's screens
// extend; the home button of the action bar arrives as onOptionsItemSelected(android.R.id.home)
// as with the framework.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public AppCompatActivity() {
    }

    public boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}

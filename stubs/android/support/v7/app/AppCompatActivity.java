package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity, whose registry can't be reached here:
 * a plain Activity.
 */
public class AppCompatActivity extends Activity {
}

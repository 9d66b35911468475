// Adapter: the minified name of androidx AppCompatActivity.
package h.b.a;

import androidx.appcompat.app.AppCompatActivity;

public class i_2 extends AppCompatActivity {
}

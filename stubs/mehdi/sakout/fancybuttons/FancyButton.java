// Stand-in for mehdi.sakout.fancybuttons.FancyButton (Fancybuttons library):
// a plain AppCompat button usable in layouts; the library's styling attributes are not read.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;

public class FancyButton extends AppCompatButton {
    public FancyButton(Context context) {
        super(context);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

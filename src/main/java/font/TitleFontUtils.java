package font;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The typeface of screen titles.
 */
public class TitleFontUtils {

    /** Titles are set in the medium weight of the system sans-serif. */
    public static void applyTitleFont(TextView titleView) {
        if (titleView != null) {
            titleView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        }
    }
}

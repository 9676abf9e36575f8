// Stand-in for util.xgway.utillibrary.ResouceUtil (xgway util library, not served by any registry): resource lookups.
package util.xgway.utillibrary;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class ResouceUtil {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}

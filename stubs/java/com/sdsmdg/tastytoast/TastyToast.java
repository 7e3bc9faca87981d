// Stand-in for the styled toast library, which no registry serves: the text shows as an
// android.widget.Toast; the type is not drawn.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public class TastyToast {

    public static final int LENGTH_LONG = Toast.LENGTH_LONG;
    public static final int ERROR = 3;

    public static Toast makeText(Context context, String text, int length, int type) {
        Toast toast = Toast.makeText(context, text, length);
        toast.show();
        return toast;
    }
}

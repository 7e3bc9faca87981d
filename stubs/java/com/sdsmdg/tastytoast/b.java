// Stand-in for the styled toast library's renamed entry point; shows the text as TastyToast does.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public class b {

    public static Toast a(Context context, String text, int length, int type) {
        return TastyToast.makeText(context, text, length, type);
    }
}

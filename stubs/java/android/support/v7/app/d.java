// Stand-in for the support library's alert dialog and its builder, under the renamed names the
// player calls; hands on to android.app.AlertDialog.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class d extends AlertDialog {

    protected d(Context context) {
        super(context);
    }

    public static class a {

        private final d dialog;

        public a(Context context) {
            // Made once here, so b() always gives this one dialog; the library's builder makes a
            // new dialog on each create.
            dialog = new d(context);
        }

        /** The title. */
        public a a(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        /** The message. */
        public a b(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        /** The positive button. */
        public a a(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        /** The dialog, ready to show. */
        public d b() {
            return dialog;
        }
    }
}

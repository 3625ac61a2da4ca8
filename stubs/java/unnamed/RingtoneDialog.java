// Stand-in for AppCompat's AlertDialog and its Builder, over the framework AlertDialog.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class RingtoneDialog {
    public final AlertDialog dialog;

    public RingtoneDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public static class Params {
        public CharSequence title, message, positiveText, negativeText;
        public DialogInterface.OnClickListener positiveListener, negativeListener, itemListener;
        public View view;
        public boolean cancelable = true;
        public CharSequence[] items;
        public int checkedItem = -1;
        public boolean singleChoice;
    }

    public static class Builder {
        public final Context context;
        public final int theme;
        public final Params params = new Params();

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public Builder setView(View view) {
            params.view = view;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.positiveText = text;
            params.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.negativeText = text;
            params.negativeListener = listener;
            return this;
        }

        public RingtoneDialog create() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, theme)
                    .setTitle(params.title)
                    .setMessage(params.message)
                    .setView(params.view)
                    .setPositiveButton(params.positiveText, params.positiveListener)
                    .setNegativeButton(params.negativeText, params.negativeListener)
                    .setCancelable(params.cancelable);
            if (params.items != null && params.singleChoice) {
                builder.setSingleChoiceItems(params.items, params.checkedItem, params.itemListener);
            } else if (params.items != null) {
                builder.setItems(params.items, params.itemListener);
            }
            return new RingtoneDialog(builder.create());
        }
    }
}

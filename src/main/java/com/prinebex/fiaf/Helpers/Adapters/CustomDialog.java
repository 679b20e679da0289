/*
 * Shows a dialog with a fixed title resource, the caller's string resource as its message, and a
 * single positive button.
 */
package com.prinebex.fiaf.Helpers.Adapters;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prinebex.fiaf.R;

public class CustomDialog {

    public static void showDialoge(int content, Context c){

        new MaterialDialog.Builder(c)
                .title(R.string.festival_fujairah)
                .content(content)
                .positiveText(R.string.okS)
                .show();

    }
}

/*
 * Declares a DialogFragment with no members of its own.
 */
package com.garralix.gogosuandroid.util;

import android.support.v4.app.DialogFragment;

public class PromotionDialog extends DialogFragment {
}

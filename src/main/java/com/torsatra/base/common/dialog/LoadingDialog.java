package com.torsatra.base.common.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A progress spinner with an optional message, shown as a dialog fragment.
 */
public class LoadingDialog extends DialogFragment {

    private static final String KEY_MESSAGE = "message";

    public static LoadingDialog newInstance(CharSequence message) {
        LoadingDialog dialog = new LoadingDialog();
        Bundle args = new Bundle();
        args.putCharSequence(KEY_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    public LoadingDialog setOutCancel(boolean outCancel) {
        setCancelable(outCancel);
        return this;
    }

    public LoadingDialog show(FragmentManager manager) {
        show(manager, "LoadingDialog");
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(requireContext()));
        CharSequence message = getArguments() == null ? null : getArguments().getCharSequence(KEY_MESSAGE);
        if (!TextUtils.isEmpty(message)) {
            TextView textView = new TextView(requireContext());
            textView.setText(message);
            textView.setTextColor(Color.WHITE);
            layout.addView(textView);
        }
        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}

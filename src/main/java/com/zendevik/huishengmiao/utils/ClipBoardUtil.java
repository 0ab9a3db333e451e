/*
 * Wraps the system ClipboardManager with static helpers that write a labeled plain-text clip, read
 * the text of the first item in the current clip, and blank the clipboard. paste and clear guard
 * against a null manager and catch exceptions, so they return "" or do nothing instead of
 * throwing.
 */
package com.zendevik.huishengmiao.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipBoardUtil {

    /**
     * 复制内容到剪贴板
     */
    public static void copyData(Context context, String data, String lable) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label becomes the clip description's label, which paste checks so it can skip clips
        // labeled HMS_COPY.
        cmb.setPrimaryClip(ClipData.newPlainText(lable, data));
    }


    /**
     * 获取剪贴板内容
     */
    public static String paste(Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb == null) {
            return "";
        }

        try {
            if (!cmb.hasPrimaryClip()) {
                return "";
            }

            if (cmb.getPrimaryClip() == null) {
                return "";
            }

            if (cmb.getPrimaryClip().getItemCount() <= 0) {
                return "";
            }

            CharSequence description = null;
            if (cmb.getPrimaryClip().getDescription() != null) {
                if (cmb.getPrimaryClip().getDescription().getLabel() != null) {
                    description = cmb.getPrimaryClip().getDescription().getLabel().toString();
                }
            }

            // A clip labeled HMS_COPY counts as empty, so paste never returns text that was copied
            // under that label.
            if (description != null && String.valueOf(description).equals("HMS_COPY")) {
                return "";
            }

            // Only the first item is read; any further items in the clip are ignored.
            String content = String.valueOf(cmb.getPrimaryClip().getItemAt(0).getText());
            if (TextUtils.isEmpty(content)) {
                return "";
            }

            return content;
        } catch (Exception e) {
        }

        // This line is reached only after an exception inside the try block, since every other
        // path returns earlier.
        return "";
    }


    /**
     * 清空剪贴板内容
     */
    public static void clear(Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb == null) {
            return;
        }

        try {
            ClipData clip = cmb.getPrimaryClip();
            cmb.setPrimaryClip(clip);
            // Blanking means installing a clip whose text is "", which paste then reports as empty
            // through its isEmpty check.
            cmb.setPrimaryClip(ClipData.newPlainText("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

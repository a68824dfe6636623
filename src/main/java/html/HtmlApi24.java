package html;

import android.text.Html;
import android.text.Spanned;

/**
 * Html.fromHtml with the flags argument, available from API 24.
 */
public final class HtmlApi24 {
    public static Spanned fromHtml(String source) {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
    }
}

/*
 * Stand-in for us.feras.mdv.MarkdownView (the MarkdownView library), which no registry here
 * serves: a WebView that shows markdown text. Only the member the app calls (TermsFragment):
 * loadMarkdown(String). The text is rendered plainly: HTML-escaped, blank lines separate
 * paragraphs, other line breaks are kept.
 */
package us.feras.mdv;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MarkdownView extends WebView {

    public MarkdownView(Context context) {
        super(context);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadMarkdown(String txt) {
        StringBuilder html = new StringBuilder("<html><body>");
        if (txt != null) {
            for (String paragraph : txt.trim().split("\\n\\s*\\n")) {
                html.append("<p>")
                        .append(TextUtils.htmlEncode(paragraph.trim()).replace("\n", "<br/>"))
                        .append("</p>");
            }
        }
        html.append("</body></html>");
        loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
    }
}

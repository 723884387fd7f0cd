// Stand-in for the UMP consent SDK's form WebView provider (obfuscated h6.s_2): a_7() = the form's WebView, whose
// page calls consent.answer(consented) when the user answers.
package h6;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public final class s_2 {
    public static final class FormView extends WebView {
        @SuppressLint("JavascriptInterface")
        FormView(l_2 form) {
            super(form.a);
            addJavascriptInterface(new Object() {
                @JavascriptInterface
                public void answer(boolean consented) {
                    k0_2.a.post(() -> form.answered(consented));
                }
            }, "consent");
            this.form = form;
        }

        private final l_2 form;

        /** Passes a form event to the page. */
        public void a(String event, String args) {
            evaluateJavascript("window.dispatchEvent(new CustomEvent('" + event + "'))", null);
        }

        /** The page is local, so the form is ready as soon as it is handed over. */
        @Override
        public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            k0_2.a.post(form::loaded);
        }
    }

    private final l_2 form;

    s_2(l_2 form) {
        this.form = form;
    }

    public FormView a_7() {
        return new FormView(form);
    }
}

// Stand-in for Google's native-ad templates module (com.google.android.ads.nativetemplates, not served): a style
// for TemplateView; the app builds the default one, which changes nothing.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
